package com.fenlator.space.common;

import java.net.URI;
import java.rmi.RemoteException;
import java.sql.SQLException;

import net.jini.core.transaction.TransactionException;

/**
 * an Interface that all Ontodaptors must implement in order to perform reading
 * and writing over the containing Spaces.
 * 
 * 
 */
public interface DataAcquisitionInterface {

	/**
	 * a modified write of the Java Spaces that supports SemanticSpace features
	 * 
	 * @param taskID
	 *            the task ID (process execution id) to be written
	 * @param plugLeftPort
	 *            the outgoing endpoint to be written
	 * @param plugRightPort
	 *            the incoming endpoint to be written
	 * @param leaseTime
	 *            the lease time to be inserted in the SemanticSpace for this
	 *            tuple
	 * @param semType
	 *            the semantic type of the Ontology to be used in the
	 *            SemanticSpaces
	 * @param syntaxType
	 *            the syntactic type of the input data
	 * @return the result of the write
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws TransactionException
	 */
	public long write(String taskID, long plugLeftPort, URI plugRightPort,
			String syntaxType, String semType, final long leaseTime, long layer,
			String scope) throws RemoteException, TransactionException,
			SQLException;

	/**
	 * a modified read of the Java Spaces that supports SemanticSpace features
	 * 
	 * @param syntaxType
	 *            the syntactic type (if known)
	 * @param leaseTime
	 *            the lease time defined to search in the SemanticSpaces
	 * @param txn
	 *            the JavaSpaces transaction
	 * @return the retrieved tuple
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws TransactionException
	 */
	public ListOfResults read(final URI category, final Float threshold,
			String syntaxType, boolean insideOnly, String scope,
			long leaseTime, long txn, String fromURI) throws RemoteException,
			TransactionException, SQLException;

	/**
	 * a modified take of the Java Spaces that supports SemanticSpace features
	 * 
	 * @param leaseTime
	 *            the lease time defined to search in the SemanticSpaces
	 * @param txn
	 *            the JavaSpaces transaction
	 * @return the retrieved tuple
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws TransactionException
	 * @throws InterruptedException
	 */
	public ListOfResults take(final URI category, String syntaxType,
			String semType, long leaseTime, long txn, String fromURI)
			throws RemoteException, InterruptedException, TransactionException,
			SQLException;

	/**
	 * same as
	 * {@link #read(URI, Float, String, boolean, String, long, long, String)}
	 * but for subscription
	 * 
	 * @throws RemoteException
	 * @throws TransactionException
	 * @throws SQLException
	 */
	public Integer subscribe(URI category, final Float threshold,
			String syntaxType, boolean insideOnly, String scope,
			long leaseTime, long txn, String fromURI) throws RemoteException,
			TransactionException, SQLException;

	/**
	 * Returns the results for a subscription ID obtained from subscribe.
	 */
	public ListOfResults readIfExists(Integer id) throws RemoteException,
			InterruptedException, TransactionException;

}
