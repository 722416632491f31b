/*
 * Keeps one HSQLDB table, URI, that maps path values to concept URIs through the inherited
 * Datastore connection. setupConfig reads the installation directory from the Jini configuration,
 * and it must run before the first AccessSdiceDatastore call for that directory to be used;
 * otherwise a fixed fallback path is taken. Once openConnection has created the table,
 * fillInTableURI copies each concept and its BigInteger paths from the shared
 * MapConceptBigIntegerList map, and the select methods look concepts up by path or list them all.
 * clear drops the table, and deleteDirectorySDice removes the database files from disk.
 */
package com.fenlator.space.database;

import com.fenlator.space.struct.impl.wsml.BigIntegerList;
import com.fenlator.space.struct.impl.wsml.MapConceptBigIntegerList;
import com.fenlator.space.utils.SemanticSpaceUtil;
import com.sun.jini.config.Config;

import java.io.File;
import java.math.BigInteger;
import java.net.URI;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import net.jini.config.Configuration;
import net.jini.config.ConfigurationException;

/**
 * General database mechanics to prepare, interrupt and clean SDICE.
 * The schema of the database consists of a concept URI and its path value.
 *
 */

public class SdiceURIdb extends Datastore {

  /**
   * Created on the first AccessSdiceDatastore call and reused after that. Its database directory
   * is fixed at that moment.
   */
  private static SdiceURIdb sharedInstance = null;

  private static final String COMPONENT_NAME = "com.sun.jini.outrigger.semanticspaceserver.jini_server";
  private static String SDICE_JINI;
  private static final String SDICE_INSTALLATION_DIR = "installation_dir";
  
  /**
   * These statics hide the inherited home and name fields. The static home is what
   * AccessSdiceDatastore passes to the constructor, and it is also what clear prints and
   * deleteDirectorySDice deletes.
   */
  private static String home;
  private static String name;

  /*
   * For debugging
   */
  private boolean print = false;
  private int count = 0;
  
  
  private SdiceURIdb(String home, String name) {
    super(home, name);
  }  

  public static void setupConfig(Configuration config) throws ConfigurationException {
    // getNonNullEntry throws ConfigurationException when the entry is missing or null, so home
    // changes only when a directory is configured. For example, "/opt/sdice" gives "/opt/sdice"
    // plus the separator plus "SDICE_DB".
    SDICE_JINI = (String) Config.getNonNullEntry(config, COMPONENT_NAME,
    		SDICE_INSTALLATION_DIR, String.class);
    home = SDICE_JINI + File.separator + "SDICE_DB";
  }
  
  /**
   * Returns the shared instance. A setupConfig call made after the instance exists changes the
   * static home but not the instance's database path, because Datastore copied the value at
   * construction.
   */
  public static SdiceURIdb AccessSdiceDatastore() {	  
	  
	  if(home == null) home = "C:\\SCSEngine\\SDICE_DB";
	  
	  if(sharedInstance == null) {
		  sharedInstance = new SdiceURIdb(home, "SDICE_URI");
	  }
	  
	  return sharedInstance;
  }

    
  /**
   * Create a table URI containing URI and integers
   * @return
   */
  private boolean createTableURI() {
	  
	  if(print)	SemanticSpaceUtil.QUERY_LOG.log(Level.FINER, "createTable_URI");
	  
	  boolean success = false;
	  PreparedStatement preparedStatement = null;

	  // PATH is the primary key, so each path maps to at most one concept while one concept can
	  // own many paths. CACHED keeps rows on disk rather than holding the whole table in memory.
	  String ps = "CREATE CACHED TABLE URI "
			  + "(CONCEPT VARCHAR(100), "
			  + "PATH VARCHAR(100), "
			  + "PRIMARY KEY (PATH));";
		
  	try {			
  		
  		preparedStatement = this.connection.prepareStatement(ps);
  		preparedStatement.executeUpdate();
  		success = true;

	  } catch (SQLException e) {		
		  // the table may already exist
	  } finally{
		  try {
			if(preparedStatement != null) preparedStatement.close();
			preparedStatement = null;
		  } catch (SQLException e) {
			e.printStackTrace();
		  }
	  }
  	
	  // Returns false on any SQL failure, and createTables ignores the result, so opening against
	  // existing files still goes on.
	  return success;
	}
  
  /**
   * Delete the table URI
   * @return
   */
  private boolean deleteTableURI() {

	  if(print)	SemanticSpaceUtil.QUERY_LOG.log(Level.FINER, "deleteTable_URI");

	  boolean success = false;
	  PreparedStatement preparedStatement = null;

	  String sql = "DROP TABLE URI";
	  
	  try {

		  preparedStatement = this.connection.prepareStatement(sql);
		  preparedStatement.executeUpdate();
		  success = true;

	  } catch (SQLException e) {
		  // A failure, such as the table not existing, is logged and printed, and false is
		  // returned. clear ignores the result.
		  SemanticSpaceUtil.QUERY_LOG.log(Level.FINER, "Exception in deleting database");
		  System.out.println("ex1="+e);
	  } finally{
		  try {
			  if(preparedStatement != null) preparedStatement.close();
			  preparedStatement = null;
		  } catch (SQLException e) {
			  e.printStackTrace();
			  System.out.println("ex2="+e);
		  }
	  }

	  return success;
  }

  /**
   * Select
   */
  public String selectConceptFromPathInTableURI(String path){
	  
	  String concept = null;
	  
	  ResultSet rs  = null;
	  PreparedStatement preparedStatement = null;

	  String sql = "SELECT CONCEPT FROM URI WHERE PATH = ?";
	  
	  try {

		  preparedStatement = this.connection.prepareStatement(sql);
		  
		  preparedStatement.setString(1, path);
		  rs = preparedStatement.executeQuery();
		  
		  // Because PATH is the key, at most one row matches. The method returns null when nothing
		  // matches or the query fails.
		  while (rs.next()) {
			  concept = rs.getString("CONCEPT");
		  }
		  
		  
	  } catch (SQLException e) {
		  SemanticSpaceUtil.QUERY_LOG.log(Level.FINER, "ex= "+e);
		  e.printStackTrace();
	  } finally{
		  try {
			  if(rs != null) rs.close();
	    	  rs = null;
			  if(preparedStatement != null) preparedStatement.close();
			  preparedStatement = null;
		  } catch (SQLException e) {
			  SemanticSpaceUtil.QUERY_LOG.log(Level.FINER, "ex= "+e);
			  e.printStackTrace();
		  }
	  }

	  return concept;
  }

  /**
   * Select
   */
  public List<String> selectAllConceptsInTableURI(){

	  List<String> listOfAllConcepts = new ArrayList<String>();
	  
	  String concept;
	  
	  ResultSet rs  = null;
	  PreparedStatement preparedStatement = null;

	  // DISTINCT lists each concept once even though it may own many paths. On SQLException,
	  // whatever was gathered so far is returned, and that may be an empty list.
	  String sql = "SELECT DISTINCT CONCEPT FROM URI";
	  
	  try {

		  preparedStatement = this.connection.prepareStatement(sql);
		  rs = preparedStatement.executeQuery();

		  int miCount = 1;
		  
		  while (rs.next()) {
			  
			  concept = rs.getString("CONCEPT");
			  
			  if(print)	SemanticSpaceUtil.QUERY_LOG.log(Level.FINER, miCount+"---> CONCEPT= "+concept);
			  
			  
			  
			  listOfAllConcepts.add(concept);
			  miCount++;
			  
		  }
		  
		  
	  } catch (SQLException e) {
		  e.printStackTrace();
	  } finally{
		  try {
			  if(rs != null) rs.close();
	    	  rs = null;
			  if(preparedStatement != null) preparedStatement.close();
			  preparedStatement = null;
		  } catch (SQLException e) {
			  e.printStackTrace();
		  }
	  }

	  return listOfAllConcepts;
  }
  
  
  /**
   * Insert one row
   */
  public void insertInTableURI(String concept, BigInteger path){
	  
	  System.out.println("concept = "+concept+" path = "+path);
	  
	  PreparedStatement preparedStatement = null;

	  String sql = "INSERT INTO URI (CONCEPT,PATH) VALUES(?,?)";
	  
	  try {
		  preparedStatement = this.connection.prepareStatement(sql);

		  preparedStatement.setString(1, concept);
		  // The path is stored as its decimal string, so path must be non-null. A duplicate path
		  // breaks the primary key; the SQLException is printed and the row is skipped without
		  // telling the caller.
		  preparedStatement.setString(2, path.toString());
		  
		  preparedStatement.executeUpdate();
 
	  } catch (SQLException e) {
			  e.printStackTrace();
	  } finally{
		  try {
			  if(preparedStatement != null) preparedStatement.close();
			  preparedStatement = null;
			  
		  } catch (SQLException e) {
			  e.printStackTrace();
		  }
	  }
  }
  
  
  public void fillInTableURI() {
	 
	  // Reads the shared map on each call. Calling this twice tries to insert the same paths
	  // again, and those rows fail on the primary key and are skipped.
	  Map<URI, BigIntegerList> map = MapConceptBigIntegerList.AccessMapConceptBigInteger();
	  
	  /*
	   * For insert in DB
	   */
	  URI key = null;
	  BigIntegerList biList = null;
	  
	  Iterator<Map.Entry<URI, BigIntegerList>> iterator;
	  Map.Entry<URI, BigIntegerList> mapEntry;
	  /*
	   * For debugging
	   */
	  int miCount = 0;
	 

	  /*
	   * get Iterator
	   */
	  iterator = map.entrySet().iterator();
	  
	  while (iterator.hasNext()) {
		  miCount++;
		  mapEntry = iterator.next();
		  
		  key = mapEntry.getKey();
		  biList = mapEntry.getValue();
		  
		  for(BigInteger bi: biList.getBigIntegerList()) {
			  insertInTableURI(key.toString(), bi);
		  }
		  
		  // A concept with no paths still gets one row, keyed by the absolute value of its URI
		  // hash code, so it still appears in selectAllConceptsInTableURI. For example, a hash
		  // code of -42 is stored as path "42".
		  if(biList.getBigIntegerList().isEmpty()) {
			  /*
			   * If List is Empty, enlist the Hascode of the URI Concept
			   */
			  Integer newIntForList = Math.abs(key.hashCode());
			  
			  /*
			   * Insert one row into the DB
			   */
			  BigInteger biOfConcept = new BigInteger(newIntForList.toString());
			  insertInTableURI(key.toString(), biOfConcept );
		  }
	  }
	  // miCount counts map entries, meaning concepts, not rows inserted.
	  System.out.println("sizeOfURI_BigIntegerList = " + miCount);
	  
  }
  
  
  /**
   * Call every time space comes up (Create Tables)
   */
  @Override
  public void createTables() {
    // Datastore calls this on every openConnection. An existing table is kept as it is.
    createTableURI();
  }

  /**
   * Clear every time space goes down to ensure schema pristine situation in
   * tables
   */
  @Override
  public void clear() {
    // Only drops the table. The files on disk stay until deleteDirectorySDice runs.
    deleteTableURI();
    System.out.println("home= "+home);
  }

  public void deleteDirectorySDice(){
    // Uses the static home, which after a later setupConfig may differ from the directory that the
    // open database was built in.
    deleteDir(new File(home));    
  }
  
  /**
   * Deletes depth-first, removing the contents before the directory itself. The first failure
   * stops the walk and returns false, leaving the remaining entries in place. For a plain file it
   * simply returns File.delete().
   */
  static public boolean deleteDir(File dir) {
	  if (dir.isDirectory()) {
		  System.out.println("Delete dir " + dir.toString());
		  String[] children = dir.list();
		  for (int i=0; i<children.length; i++) {
			  boolean success = deleteDir(new File(dir, children[i]));
			  if (!success) {
				  return false;
			  }
		  }
	  }

	  return dir.delete();
  }
}
