package com.fenlator.space.common;

import com.fenlator.scsobserver.ObserverInterface;
import com.fenlator.space.actions.SpaceQuery;
import com.fenlator.space.actions.query.semantic.RDFS_WSMLQuery;
import com.fenlator.space.spatial_database.TemporalFeature;
import com.fenlator.space.subscribe_notify.NotifierIF;

import java.rmi.MarshalledObject;
import java.rmi.RemoteException;

import javax.management.Query;

import net.jini.core.entry.Entry;
import net.jini.core.event.EventRegistration;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.lease.Lease;
import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionException;

import org.postgis.MultiPolygon;

/**
 * This interface defines all Space read, write, take and event notify methods
 * 
 * @see ScopeManagment
 * 
 */
public interface SemanticJavaSpace extends ScopeManagment {

	/**
	 * adds (writes) a meta information instance to the SemanticSpace
	 * 
	 * @param e
	 *            the entry that holds the MetaInformation
	 * @param txn
	 *            a JavaSpaces transaction
	 * @param leaseTime
	 *            the lease time period to be used by the SemanticSpace for
	 *            matching
	 * @param mi
	 *            the MetaInformation instance to be written to the
	 *            SemanticSpace
	 * @return returns a Lease instance defines the lease time of the written
	 *         the entry
	 * @throws RemoteException
	 */
	public Lease writeMetaInfo(Entry e, Transaction txn,
			long leaseTime, MetaInformation mi) throws TransactionException,
			RemoteException;

	/**
	 * Same as writeMetaInfo, but the item is placed in the named scope.
	 */
	public Lease writeMetaInfoScope(Entry e,
			Transaction txn, long leaseTime, MetaInformation mi, String scope)
			throws RemoteException, TransactionException;

	/**
	 * Returns an array of longs rather than a Lease.
	 */
	public long[] write(Entry e, Transaction txn, long timeout)
			throws TransactionException, RemoteException;

	/**
	 * reads an entry that matches a template, if one exists
	 * 
	 * @param tmpl
	 *            the template to be matched.
	 * @param txn
	 *            a JavaSpaces transaction
	 * @param timeout
	 *            the lease time period to be used by the SemanticSpace for
	 *            matching
	 * @param realQ
	 *            the query
	 * @return the matching entry
	 * @throws TransactionException
	 * @throws RemoteException
	 */
	public Object readIfExists(Entry tmpl, Transaction txn, long timeout,
			Query realQ) throws TransactionException,
			RemoteException, InterruptedException;

	/**
	 * Reads matches without removing them, and takes no timeout.
	 */
	public ResultsList readMetaInfo(Entry tmpl, Transaction txn,
			SpaceQuery semQuery) throws TransactionException, RemoteException;

	/**
	 * Removes the matched entries. The matching is driven by a MetaInformation rather than a
	 * SpaceQuery.
	 */
	public ResultsList takeMetaInfo(Entry tmpl, Transaction txn, long timeout,
			MetaInformation mi) throws RemoteException, InterruptedException,
			TransactionException;

	public ResultsList takeMetaInfoScope(Entry tmpl, Transaction txn,
			long timeout, MetaInformation mi, String scope)
			throws RemoteException, InterruptedException, TransactionException;

	/**
	 * If insideScope is set, matching is limited to the given scope.
	 */
	public ResultsList readMetaInfoScope(Entry tmpl, Transaction txn,
			SpaceQuery semQuery, String scope, boolean insideScope)
			throws TransactionException, RemoteException;

	public EventRegistration notify(Entry tmpl,
			Transaction txn,
			RemoteEventListener listener, long leaseTime,
			MarshalledObject handback) throws TransactionException,
			RemoteException;

	/**
	 * Registers an observer with the space.
	 */
	public void myAddObserver(ObserverInterface observer) throws RemoteException;

	/**
	 * same as
	 * {@link #writeMetaInfo(Entry, Transaction, long, MetaInformation)} but
	 * includes spatio - temporal restrictions
	 * 
	 */
	public Lease writeMetaInfoSpatioTemp(Entry e, Transaction txn,
			long leaseTime, MetaInformation mi, MultiPolygon area,
			TemporalFeature temporalFeature) throws TransactionException,
			RemoteException;

	/**
	 * same as {@link #readMetaInfo(Entry, Transaction, SpaceQuery)} but
	 * includes spatio - temporal restrictions
	 * 
	 */
	public ResultsList readMetaInfoSpatioTemp(Entry tmpl, Transaction txn,
			SpaceQuery semQuery, MultiPolygon area,
			TemporalFeature temporalFeature) throws TransactionException,
			RemoteException;

	/**
	 * same as {@link #takeMetaInfo(Entry, Transaction, long, MetaInformation)}
	 * but includes spatio - temporal restrictions
	 * 
	 */
	public ResultsList takeMetaInfoSpatioTemp(Entry tmpl, Transaction txn,
			long timeout, MetaInformation mi, MultiPolygon area,
			TemporalFeature temporalFeature) throws RemoteException,
			InterruptedException, TransactionException;

	/**
	 * same as
	 * {@link #writeMetaInfoScope(Entry, Transaction, long, MetaInformation, String)}
	 * but includes spatio - temporal restrictions
	 * 
	 */
	public Lease writeMetaInfoScopeSpatioTemp(Entry e, Transaction txn,
			long leaseTime, MetaInformation mi, String scope,
			MultiPolygon area, TemporalFeature temporalFeature)
			throws TransactionException, RemoteException;

	/**
	 * same as
	 * {@link #readMetaInfoScope(Entry, Transaction, SpaceQuery, String, boolean)
	 * } but includes spatio - temporal restrictions
	 * 
	 */
	public ResultsList readMetaInfoScopeSpatioTemp(Entry tmpl, Transaction txn,
			SpaceQuery semQuery, String scope, boolean insideScope,
			MultiPolygon area, TemporalFeature temporalFeature)
			throws RemoteException, TransactionException;

	/**
	 * same as
	 * {@link #takeMetaInfoScope(Entry, Transaction, long, MetaInformation, String)}
	 * but includes spatio - temporal restrictions
	 * 
	 */
	public ResultsList takeMetaInfoScopeSpatioTemp(Entry tmpl, Transaction txn,
			long timeout, MetaInformation mi, String scope, MultiPolygon area,
			TemporalFeature temporalFeature) throws RemoteException,
			InterruptedException, TransactionException;

	/**
	 * Create wsdl files
	 */
	public void createWSDLs() throws RemoteException;

	/**
	 * this method creates the connection to the DB on the backend of the
	 * SemanticSpace
	 * 
	 * @throws RemoteException
	 */
	public void openConnectionSdiceDB() throws RemoteException;

	/**
	 * Counterpart of openConnectionSdiceDB.
	 */
	public void closeConnectionSdiceDB() throws RemoteException;

	/**
	 * this method initializes the DBs in the current backend of the
	 * SemanticSpace
	 * 
	 * @throws RemoteException
	 */
	public void initializeDBs() throws RemoteException;

	/**
	 * Counterpart of initializeDBs.
	 */
	public void finalizeDBs() throws RemoteException;

	/**
	 * 
	 * subscribes to the SemanticSpace a handback that matches a query, as also
	 * spatio - temporal restrictions.
	 * 
	 * @param q
	 *            the query
	 * @param semSpace
	 *            the scope where the query will be executed
	 * @param deepScope
	 *            if TRUE the query is to be executed on the child scopes also.
	 * @param area
	 *            the spatial restriction
	 * @param temporalFeature
	 *            the temporal restriction
	 * @param notifier
	 *            the remote notifier instance that may pass the handback object
	 * @return the notifier ID
	 * @throws RemoteException
	 * @throws TransactionException
	 */
	public Integer subscribe(RDFS_WSMLQuery q, String semSpace,
			boolean deepScope, MultiPolygon area,
			TemporalFeature temporalFeature, NotifierIF notifier)
			throws RemoteException, TransactionException;

	/**
	 * 
	 * the read operation that checks if an element exists immediatly.
	 * 
	 * @param notifierID
	 *            the notifier id
	 * @return the elements that matched the query
	 * @throws TransactionException
	 * @throws RemoteException
	 * @throws InterruptedException
	 */
	public ResultsList readIfExists(Integer notifierID)
			throws TransactionException, RemoteException, InterruptedException;

}
