package com.fenlator.space.common;

import com.fenlator.space.actions.query.semantic.RDFS_WSMLQuery;
import com.fenlator.space.spatial_database.TemporalFeature;

import java.net.URI;
import java.rmi.RemoteException;

import net.jini.core.entry.Entry;
import net.jini.core.lease.Lease;
import net.jini.core.transaction.TransactionException;

import org.postgis.MultiPolygon;

/**
 * Interface to provide an overview of the functionality to manipulate meta
 * information. This interface defines assorted operations that can be
 * carried out in the Semantic Matching Space including writing, reading and 
 * taking the meta information. These operations define the core functionality
 * for meta-data management lifecycle as well as for clients retrieval of 
 * meta-information.
 */
public interface SemanticJavaSpaceReleased {

  /**
   * This method is used by DpSA for meta-data advertisement, it reserves
   * space for a semantic entry and writes it to the Semantic Matching Space 
   * at the same time.
   * 
   * @param entry
   *          is an instance of {@link Entry}, which
   *          contains the meta-data itself.
   * @param lease
   *          defined in {@link net.jini.space.JavaSpace} operations, a long
   *          field used to set the desired lease.
   * @param scope
   *          is the URI representing the service for which meta-data has been
   *          provided.
   * @return an instance of {@link Lease} for
   *         renewing the entry.
   * @throws RemoteException
   * @throws TransactionException
   */
  public Lease writeMetaInfo(Entry entry, long lease, URI scope)
      throws TransactionException, RemoteException;

  
  /**
   * This method is used by DpSA for meta-data advertisement, it reserves
   * space for a scoped semantic entry and writes it to the Semantic Matching Space 
   * at the same time. Each filtering attibute relates to a certain scope (Entity),
   * so filtering applies further inside the scope
   * @param entry
   * @param lease
   * @param scope
   * @throws RemoteException
   * @throws TransactionException
   */
  public Lease writeMetaInfoScope(Entry entry, long lease, URI scope, String entity)
      throws RemoteException, TransactionException;

  /**
   * This method is invoked by CSA providing it with the semantic query.
   * The return could be a list of results holding all relevant matches of
   * services defined in an instance of ResultsList, or a single result, Service
   * Canonical URI, defined in an instance of ResultEntry.
   * 
   * @param query
   *          an instance of {@link RDFS_WSMLQuery}
   * @return an instance of {@link ResultsList}
   * @throws RemoteException
   * @throws TransactionException
   */
  public ResultsList readMetaInfo(RDFS_WSMLQuery query)
      throws TransactionException, RemoteException;

  /**
   * This method is typically used for invocation of service instance by
   * providing consumer with unique service scope access identifier.
   * 
   * @return ResultsList
   * @throws RemoteException
   * @throws InterruptedException
   * @throws TransactionException
   */
  public ResultsList takeMetaInfo(URI scope)
      throws RemoteException, InterruptedException, TransactionException;
  
  /**
   * Removes the entries written under the given scope that carry the given filtering entity, so
   * the taken result is narrowed inside the scope rather than covering every entry of it.
   */
  public ResultsList takeMetaInfoScope(URI scope, String entity)
      throws RemoteException, InterruptedException, TransactionException;

  /**
   * Reads matches for the query inside the given entity; the flag selects whether entries must
   * have that filtering attribute or must lack it, as in the spatio-temporal variant.
   */
  public ResultsList readMetaInfoScope(RDFS_WSMLQuery query, String entity,
      boolean entityFlag) throws TransactionException, RemoteException;

  /**
   * This method is used by DpSA for meta-data advertisement, it reserves
   * space for a semantic+spatio-temporal entry and writes it to the Spatio Semantic Matching Space 
   * at the same time.
   * 
   * @param entry
   *          is an instance of {@link Entry}, which
   *          contains the meta-data itself.
   * @param lease
   *          defined in {@link net.jini.space.JavaSpace} operations, a long
   *          field used to set the desired lease.
   * @param scope
   *          is the URI representing the service for which meta-data has been
   *          provided.
   * @return an instance of {@link Lease} for
   *         renewing the entry.
   * @throws RemoteException
   * @throws TransactionException
   */
  public Lease writeMetaInfoSpatioTemp(Entry entry, long lease, URI scope, MultiPolygon mpolyGeom, TemporalFeature mpolyTemp)
      throws TransactionException, RemoteException;

  /**
   * This method is invoked by CSA providing it with the semantic+spatio-temporal query.
   * The return could be a list of results holding all relevant matches of
   * services defined in an instance of ResultsList, or a single result, Service
   * Canonical URI, defined in an instance of ResultEntry.
   * 
   * @param query
   *          an instance of {@link RDFS_WSMLQuery}
   * @return an instance of {@link ResultsList}
   * @throws RemoteException
   * @throws TransactionException
   */
  public ResultsList readMetaInfoSpatioTemp(RDFS_WSMLQuery query, MultiPolygon mpolyGeom , TemporalFeature mpolyTemp)
      throws TransactionException, RemoteException;

  /**
   * This method is typically used for invocation of spatio-temporal semantic service instance by
   * providing consumer with unique service scope access identifier.
   * 
   * @return ResultsList
   * @throws RemoteException
   * @throws InterruptedException
   * @throws TransactionException
   */
  public ResultsList takeMetaInfoSpatioTemp(URI scope, MultiPolygon mpolyGeom, TemporalFeature mpolyTemp)
      throws RemoteException, InterruptedException, TransactionException;
    
  /**
   * This method is used by DpSA for meta-data advertisement, it reserves
   * space for a scoped spatio-temporal -semantic Entry
   * and writes it to the Spatio-Semantic Matching Space at the same time.
   * Each filtering attribute relates to a certain scope (e.g. provided service 
   * in the realworld) so filtering applies further inside the scope.
   * @param entry
   * @param lease
   * @param scope
   * @param mpolyGeom
   * @param mpolyTemp
   * @return
   * @throws RemoteException
   * @throws TransactionException
   */
  public Lease writeMetaInfoScopeSpatioTemp(Entry entry, long lease, URI scope, String entity, MultiPolygon mpolyGeom, TemporalFeature mpolyTemp)
      throws TransactionException, RemoteException;
 
  /**
   * This method is used by CSA for meta-data retrieval and ranking from the Spatio-Semantic Matching Space,
   * it searches against entities, an existential restriction could be made upon 
   * missing values dynamically. Also the space time position is taken into consideration 
   * by Space time ranking (spatio-temporal sorting) of meta-data entries.
   * @param query
   * @param entity - the piece of filtering information we want to retrieve meta-data against
   * @param entityExists - flag whether this attribute should exist or not (existence and non-existance of a value)
   * @param mpolyGeom
   * @param mpolyTemp
   * @return
   * @throws RemoteException
   * @throws TransactionException
   */
  public ResultsList readMetaInfoScopeSpatioTemp(RDFS_WSMLQuery query, String entity,
          boolean entityExists, MultiPolygon mpolyGeom, TemporalFeature mpolyTemp) throws RemoteException, TransactionException;
  
  /**
   * This method is typically used for invocation of service instance by
   * providing consumer with unique service scope access identifier in a spatio-temporal framework.
   * Filtering attributes, space and time should all match in the same entry.
   * @param scope
   * @param entity
   * @param mpolyGeom
   * @param mpolyTemp
   * @return
   * @throws RemoteException
   * @throws InterruptedException
   * @throws TransactionException
   */
  public ResultsList takeMetaInfoScopeSpatioTemp(URI scope, String entity, MultiPolygon mpolyGeom, TemporalFeature mpolyTemp)
      throws RemoteException, InterruptedException, TransactionException;
  
  /**
   * Declared as a remote operation, so every implementation must be able to report failure through
   * RemoteException.
   */
  public void createWSDLs()
      throws RemoteException;
  
  /**
   * Start SDICE and PostGIS connections.
   */
  public void openConnectionSdiceDB() throws RemoteException;
  
  /**
   * Stop SDICE and PostGIS connections.
   */
  public void closeConnectionSdiceDB() throws RemoteException;
  
  /**
   * Initialize SDICE DB and PostGIS DB.
   */
  public void initializeDBs() throws RemoteException;
  
  /**
   * Finalize SDICE DB and PostGIS DB.
   */
  public void finalizeDBs() throws RemoteException;
}
