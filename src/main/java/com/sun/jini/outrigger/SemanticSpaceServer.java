/*
 * Declares the remote calls of the semantic space server on top of OutriggerServer and
 * ScopeManagment. Writes come in four variants that attach meta information and optionally a
 * scope, a spatio-temporal footprint or both to an EntryRepExt, each returning a Lease. Reads take
 * a SpaceQuery and takes a MetaInformation, with the same four variants, each returning a
 * ResultsList. Subscriptions register a query and its filters under an Integer id that
 * readIfExists later reruns. The remaining calls register remote observers, generate WSDLs and
 * manage the SDICE and PostGIS databases.
 */
package com.sun.jini.outrigger;

import com.fenlator.scsobserver.ObserverInterface;
import com.fenlator.space.actions.SpaceQuery;
import com.fenlator.space.actions.query.semantic.RDFS_WSMLQuery;
import com.fenlator.space.common.MetaInformation;
import com.fenlator.space.common.ResultsList;
import com.fenlator.space.common.ScopeManagment;
import com.fenlator.space.spatial_database.TemporalFeature;
import com.fenlator.space.subscribe_notify.NotifierIF;

import java.rmi.RemoteException;

import net.jini.core.entry.Entry;
import net.jini.core.lease.Lease;
import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionException;

import org.postgis.MultiPolygon;

/**
 * Remote interface of the semantic space server behind SemanticSpaceProxy: the
 * Outrigger server calls plus the meta information, scope, spatio-temporal,
 * subscription and database calls.
 */
public interface SemanticSpaceServer extends OutriggerServer, ScopeManagment {

	public Lease writeMetaInfo(EntryRepExt e, Transaction txn, long leaseTime, MetaInformation mi)
			throws TransactionException, RemoteException;

	public Lease writeMetaInfoScope(EntryRepExt e, Transaction txn, long leaseTime, MetaInformation mi,
			String scope) throws TransactionException, RemoteException;

	public Lease writeMetaInfoSpatioTemp(EntryRepExt e, Transaction txn, long leaseTime, MetaInformation mi,
			MultiPolygon area, TemporalFeature temporalFeature) throws TransactionException, RemoteException;

	public Lease writeMetaInfoScopeSpatioTemp(EntryRepExt e, Transaction txn, long leaseTime,
			MetaInformation mi, String scope, MultiPolygon area, TemporalFeature temporalFeature)
			throws TransactionException, RemoteException;

	public ResultsList readMetaInfo(Entry tmpl, Transaction txn, SpaceQuery semQuery)
			throws TransactionException, RemoteException;

	/**
	 * With includeChilds the scope is widened to every scope reachable from it through
	 * affiliations.
	 */
	public ResultsList readMetaInfoScope(Entry tmpl, Transaction txn, SpaceQuery semQuery, String scope,
			boolean includeChilds) throws TransactionException, RemoteException;

	public ResultsList readMetaInfoSpatioTemp(Entry tmpl, Transaction txn, SpaceQuery semQuery,
			MultiPolygon area, TemporalFeature temporalFeature) throws TransactionException, RemoteException;

	public ResultsList readMetaInfoScopeSpatioTemp(Entry tmpl, Transaction txn, SpaceQuery semQuery,
			String scope, boolean includeChilds, MultiPolygon area, TemporalFeature temporalFeature)
			throws TransactionException, RemoteException;

	public ResultsList takeMetaInfo(Entry tmpl, Transaction txn, long timeout, MetaInformation mi)
			throws TransactionException, RemoteException, InterruptedException;

	public ResultsList takeMetaInfoScope(Entry tmpl, Transaction txn, long timeout, MetaInformation mi,
			String scope) throws TransactionException, RemoteException, InterruptedException;

	public ResultsList takeMetaInfoSpatioTemp(Entry tmpl, Transaction txn, long timeout, MetaInformation mi,
			MultiPolygon area, TemporalFeature temporalFeature)
			throws TransactionException, RemoteException, InterruptedException;

	public ResultsList takeMetaInfoScopeSpatioTemp(Entry tmpl, Transaction txn, long timeout,
			MetaInformation mi, String scope, MultiPolygon area, TemporalFeature temporalFeature)
			throws TransactionException, RemoteException, InterruptedException;

	/**
	 * deepScope plays the part of includeChilds for the subscription; the returned id is the key
	 * readIfExists expects.
	 */
	public Integer subscribe(RDFS_WSMLQuery q, String scope, boolean deepScope, MultiPolygon area,
			TemporalFeature temporalFeature, NotifierIF notifier) throws TransactionException, RemoteException;

	/**
	 * In SemanticSpaceServerImpl an unknown id gives null; a known one reruns the stored query
	 * against the live entries without removing them.
	 */
	public ResultsList readIfExists(Integer subscriptionId)
			throws TransactionException, RemoteException, InterruptedException;

	/**
	 * One trailing '#' or '/' is stripped before the lookup, so a namespace matches with or
	 * without it.
	 */
	public boolean containsNamespace(String namespace) throws RemoteException;

	/**
	 * Each registered observer is told "write" or "take" after those operations.
	 */
	public void myAddObserver(ObserverInterface observer) throws RemoteException;

	public void createWSDLs() throws RemoteException;

	/**
	 * Opens both the SDICE store and the PostGIS connection; the close call shuts both, and
	 * PostGIS calls fail while the connection is closed.
	 */
	public void openConnectionSdiceDB() throws RemoteException;

	public void closeConnectionSdiceDB() throws RemoteException;

	/**
	 * Creates the SDICE tables and the footprint table if absent.
	 */
	public void initializeDBs() throws RemoteException;

	/**
	 * Clears SDICE and drops the footprint table, so footprint writes fail until initializeDBs
	 * runs again.
	 */
	public void finalizeDBs() throws RemoteException;
}
