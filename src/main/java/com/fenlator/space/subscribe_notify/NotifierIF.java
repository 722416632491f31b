package com.fenlator.space.subscribe_notify;

import com.fenlator.space.common.ResultEntry;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote callback interface, so every call may cross the network and can fail with
 * RemoteException; the subscription ID tells the subscriber which subscription produced the
 * result.
 */
public interface NotifierIF extends Remote {

    /**
     * This functions is used to notify the corresponding subscriber of a result
     *
     * Callback function
     *
     * @param id            The subscription ID
     * @param resultEntry   The result entry to be notified
     *
     * @throws RemoteException
     */
    public void _notify(String id, ResultEntry resultEntry) throws RemoteException;

}
