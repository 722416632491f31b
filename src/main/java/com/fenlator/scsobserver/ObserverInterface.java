package com.fenlator.scsobserver;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote observer of a semantic space, called back when the content of the
 * space changes.
 */
public interface ObserverInterface extends Remote {

	/**
	 * @param event
	 *            the space operation that changed the content
	 */
	public void update(String event) throws RemoteException;

}
