package com.fenlator.space.common;

import com.fenlator.space.struct.core.AffiliationType;
import com.fenlator.space.struct.core.Bond;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;

/**
 * This interface defines all scope manipulation methods
 * 
 * 
 */
public interface ScopeManagment extends Remote {

	/**
	 * creates a new scope
	 * 
	 * @param name
	 *            the scope name to create
	 * @param mi
	 *            the meta information of the joined node
	 * @param bondLID
	 *            the bond id of the joined node
	 * @throws RemoteException
	 */
	public void createScope(String name, MetaInformation mi,
			long bondLID) throws RemoteException;

	/**
	 * 
	 * @return the Collection of scope names of the Space
	 * @throws RemoteException
	 */
	public Collection<String> getScopes() throws RemoteException;

	/**
	 * find child scopes under the give scope
	 * 
	 * @param name
	 *            the parent scope name
	 * @return the names of child scopes under the parent scope
	 * @throws RemoteException
	 */
	public Collection<String> findScope(String name)
			throws RemoteException;

	/**
	 * remove a specified scope from the SemanticSpace
	 * 
	 * @param name
	 *            the scope to be removed
	 * @throws RemoteException
	 */
	public void removeScope(String name) throws RemoteException;

	/**
	 * adds an afiliation to the SemanticSpace
	 * 
	 * @param source
	 *            the bond of the source
	 * @param target
	 *            the bonds of the targets
	 * @param afType
	 *            the type of the affiliation
	 * @throws RemoteException
	 */
	public void addAffiliation(Bond source,
			Collection<Bond> target, AffiliationType afType)
			throws RemoteException;

	/**
	 * removes the specified affiliation between the source and the target
	 * 
	 * @param source
	 *            the bond of the source
	 * @param target
	 *            the bond of the target
	 * @param afType
	 *            the type of the affiliation
	 * @throws RemoteException
	 */
	public void removeAffiliation(Bond source,
			Bond target, AffiliationType afType)
			throws RemoteException;
}
