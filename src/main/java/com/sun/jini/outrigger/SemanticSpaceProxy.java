/*
 * Client-side proxy that forwards each space operation to the SemanticSpaceServer held in its one
 * field, adding input checks, entry wrapping, result unwrapping and timing logs around the call.
 * Writes and notify reject a null entry and, when the entry is also a DOM node, require a
 * registered namespace or a schema location via checkForXMLConformance before wrapping it in
 * EntryRep or EntryRepExt and delegating. The ResultsList read and take calls forward their
 * arguments and then rebuild the server's ResultsList, keeping only results held as EntryRep and
 * replacing each with its unwrapped Entry. Short overloads build an RDFS_WSMLMetaInformation from
 * a category URI and supply a null transaction, a null template or a take timeout of 1. The write,
 * read and take dispatchers pick one of four variants from which of scope, footprint and temporal
 * feature are non-null, while scope, affiliation, subscription, admin and database calls are plain
 * delegations.
 */
package com.sun.jini.outrigger;

import com.fenlator.scsobserver.ObserverInterface;
import com.fenlator.space.actions.SpaceQuery;
import com.fenlator.space.actions.query.semantic.RDFS_WSMLQuery;
import com.fenlator.space.common.MetaInformation;
import com.fenlator.space.common.ResultEntry;
import com.fenlator.space.common.ResultsList;
import com.fenlator.space.common.SemanticJavaSpace;
import com.fenlator.space.common.SemanticJavaSpaceReleased;
import com.fenlator.space.common.XMLEntryNode;
import com.fenlator.space.common.exc.XMLEntryException;
import com.fenlator.space.spatial_database.TemporalFeature;
import com.fenlator.space.struct.core.AffiliationType;
import com.fenlator.space.struct.core.Bond;
import com.fenlator.space.struct.wsml.RDFS_WSMLMetaInformation;
import com.fenlator.space.subscribe_notify.NotifierIF;
import com.fenlator.space.utils.SemanticSpaceUtil;

import java.rmi.MarshalledObject;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;

import javax.management.Query;

import net.jini.admin.Administrable;
import net.jini.core.entry.Entry;
import net.jini.core.entry.UnusableEntryException;
import net.jini.core.event.EventRegistration;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.lease.Lease;
import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionException;

import org.postgis.MultiPolygon;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The class is both Remote and Serializable; semSpace is not transient, so Java serialization
 * writes the server reference together with the proxy. The print flag starts as true and, in the
 * code here, only decides whether some log lines run; it never changes what a method returns.
 */
public class SemanticSpaceProxy implements Administrable,SemanticJavaSpace,SemanticJavaSpaceReleased,
                                           java.rmi.Remote,java.io.Serializable{


	/**
	 * Latency mode variable
	 */
	private boolean print = true;
	
    /**
     * Reference to the SemanticSpace
     */
    private SemanticSpaceServer semSpace;

	
    /**
     * Proxy Contructor
     */
	SemanticSpaceProxy(SemanticSpaceServer semSpace){

        // Construction only logs and stores the reference; the argument is not checked for null,
        // so a null server would show up later as a NullPointerException on the first delegated
        // call.
        if(print){SemanticSpaceUtil.OPERATION_LOG.entering(SemanticSpaceProxy.class.getCanonicalName(),
                                 "[SemanticSpaceProxy] 1.initialization");}
        
        
        this.semSpace = semSpace;
	            
        if(print){SemanticSpaceUtil.OPERATION_LOG.entering(SemanticSpaceProxy.class.getCanonicalName(),
                                 "[SemanticSpaceProxy] 2.initialization");}
        
	}
    
    /* ***********************************************************************
     * JavaSpaceAbs - Sematic Space Client methods
     * ***********************************************************************/
	   
	/**
	 * @see JavaSpace.write(Entry, Transaction, long)
     */
    public Lease writeMetaInfo(Entry entry,Transaction txn,long lease,MetaInformation mi) 
	throws TransactionException,RemoteException {
	
		// The start time is taken before validation, so the logged duration covers the checks, the
		// wrapping and the remote call together.
		long start = System.currentTimeMillis();

        // check input domain 
        if (entry == null) {
            // A null entry is rejected locally, before any wrapper is built or any remote call is
            // made.
            throw new NullPointerException("Cannot write null Entry");
        }
        
        // Only entries that also implement a DOM Node are tested; a plain Entry skips the
        // conformance check entirely, while a Node entry that fails it aborts the write with
        // XMLEntryException and nothing is sent.
        if (isXMLType(entry) && !checkForXMLConformance(entry)){
            throw new XMLEntryException("XML Entry doesn't have a valid schema or the schema location can't be found.");
        }        
        
        //propagate to semantic space. EntryRep is a wrapper or proxy to entry that
        //needs to be transfered.    
        EntryRepExt entryRep = new EntryRepExt(entry);    
	
       // The wrapped entry, transaction, lease time and meta information go to the server
       // unchanged, and the Lease it grants is returned to the caller as is.
       Lease semSpLease = semSpace.writeMetaInfo(entryRep,txn,lease,mi);

       // The duration is computed from a fresh currentTimeMillis call, separate from the one
       // printed in the message, so the two printed values can differ by a millisecond.
       if(print){SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO,"[SemanticSpaceProxy::write] end time:"+start+ " end time:"+System.currentTimeMillis()+" duration is: "+(System.currentTimeMillis()-start),new Object[]{entry, mi});}
       
       return semSpLease;
	}
      
	/**
	 * Write without meta information: it applies the same null and XML checks as writeMetaInfo but
	 * wraps the entry in EntryRep rather than EntryRepExt, logs nothing, and returns the server's
	 * long array unchanged.
	 */
	public long[] write(Entry entry,Transaction txn, long lease) throws TransactionException,RemoteException {
		
		if (entry == null) {
            throw new NullPointerException("Cannot write null Entry");
        }
        
        if (isXMLType(entry) && !checkForXMLConformance(entry)){
            throw new XMLEntryException("XML Entry doesn't have a valid schema or the schema location can't be found.");
        }
        
        EntryRep entryRep = new EntryRep(entry);    
        

        return semSpace.write(entryRep,txn,lease);

	}
	
	/**
	 * Trigger creation of WSDLs
	 */
	public void createWSDLs() throws RemoteException{
		
		// Pure delegation; the proxy keeps no state about generated WSDLs.
		semSpace.createWSDLs();
		
	}  

      
	//*****************************************
	//Initialization methods
	//*****************************************
	/**
	 * Open DB Connection
	 */
	public void openConnectionSdiceDB() throws RemoteException{
			
		// The proxy holds no connection state, so it enforces no order among opening, closing,
		// initializing and finalizing the databases; any required sequence is up to the server.
		semSpace.openConnectionSdiceDB();
			
	}
	
	/**
	 * Close DB Connection
	 */
	public void closeConnectionSdiceDB() throws RemoteException{
		
		semSpace.closeConnectionSdiceDB();
		
	}
	
	public void initializeDBs() throws RemoteException{
        semSpace.initializeDBs();
	}
	
	public void finalizeDBs() throws RemoteException{
		semSpace.finalizeDBs();
	}
    /* ***********************************************************************
     * JavaSpaceTS - Sematic Space Client methods
     * ***********************************************************************/
    /**
     * @see JavaSpaceTS.write(Entry, Transaction, long, long)
     */
    public Lease writeMetaInfoScope(Entry entry, Transaction txn, long lease,MetaInformation mi,String semScope)throws RemoteException,
                                                                                                       TransactionException {
    	
        // This entering log runs whether or not print is set, unlike the OPERATION_LOG lines
        // around it that are guarded by the flag.
        SemanticSpaceUtil.LIFECYCLE_LOG.entering(SemanticSpaceProxy.class.getCanonicalName(),"write -scope");
        long start = System.currentTimeMillis();
        if(print){SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO,"[SemanticSpaceProxy::write-s] start time:"+System.currentTimeMillis(),new Object[]{entry, mi, semScope});}

        //check for null domain values 
        if (entry == null) {
            throw new NullPointerException("Cannot write null Entry");
        }
        if (isXMLType(entry) && !checkForXMLConformance(entry)){
            throw new XMLEntryException("XML Entry doesn't have a valid schema or the schema location can't be found");
        }        

        //propagate
        //create an EntryRep to send the entry to semantic space

        EntryRepExt entryRep = new EntryRepExt(entry);

        if(print){SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINER,"[SemanticSpaceProxy::write - scope] Propagating write into scope:"+
                semScope+
                ". Entry is "+(entryRep == null? "null":"not null") + " Semantic space is "+
                (semSpace == null? "null":"not null"));
        }
        // The scope string is forwarded without any check; a null scope reaches the server as
        // given, whereas the dispatching write method sends a null scope to the unscoped variant
        // instead.
        Lease semSpLease =  semSpace.writeMetaInfoScope(entryRep,txn, lease,mi, semScope);
        
        if(print){SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO,"[SemanticSpaceProxy::write-s] end time:"+System.currentTimeMillis()+" duration is: "+(System.currentTimeMillis()-start),new Object[]{entry, mi, semScope});}
        
        return semSpLease;
    }

	/**
	 * Template read: it validates and wraps the entry like a write, but returns the server's
	 * answer as a plain Object without the EntryRep unwrapping that the ResultsList reads perform.
	 */
	public Object readIfExists(Entry entry,Transaction txn, long timeout, Query q) throws TransactionException,RemoteException,InterruptedException {

		if (entry == null) {
            throw new NullPointerException("Cannot read null Entry");
        }
        
        if (isXMLType(entry) && !checkForXMLConformance(entry)){
            throw new XMLEntryException("XML Entry doesn't have a valid schema or the schema location can't be found.");
        }
        
        EntryRep entryRep = new EntryRep(entry);
        
		return semSpace.readIfExists(entryRep,txn,timeout,null);
	}
	
     
	/**
	 * @param node
	 * @return true if the namespace of the XML Entry is known or a schema location is given.
	 * @throws RemoteException
	 */
	private boolean checkForXMLConformance(Object node) throws RemoteException{

		// Any argument that is not a DOM Node, and any Node of another type such as text or an
		// attribute, falls through to the final false.
		if (node instanceof Node){
			
			// In the document branch the node is read through XMLEntryNode.getNode(), so a
			// document-typed entry is expected to be an XMLEntryNode wrapping the actual Document.
			if (((Node)node).getNodeType() == Node.DOCUMENT_NODE){
				
				String prefix = ((Document) ((XMLEntryNode)node).getNode()).getPrefix();
				// The server is asked by namespace URI, not by prefix, because a prefix is only
				// meaningful inside one document.
				String namespace = ((Document) ((XMLEntryNode)node).getNode()).lookupNamespaceURI(prefix);
							
				SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINEST,"[SemanticSpaceProxy::checkForXMLConformance] Document namespace is: "+namespace);

				//test if we have this namespace -> no need to check for validity
				//via a schema, we need the URI and not the prefix
				if(semSpace.containsNamespace(namespace)){
					// A namespace the server already knows is accepted with no schema-related test
					// at all.
					return true;
				}else{
					//we should check for the schema-location attribute of the entry
					DOMConfiguration domConfig = ((Document) ((XMLEntryNode)node).getNode()).getDomConfig();
				
	
					// Any non-null value of the DOMConfiguration "schema-location" parameter is
					// accepted without looking at its content, whereas the element branch also
					// rejects an empty attribute value.
					Object schemaLocationExpected = domConfig.getParameter("schema-location");
					if(schemaLocationExpected != null){
						//possibly valid entry we could validate with the schema
						return true;
					} 
					//we go to child check
					else{
						
	
						// With no known namespace and no schema location, the check recurses into
						// the document element, past any comment or processing instruction.
						return checkForXMLConformance(((Document) ((XMLEntryNode)node)
								.getNode()).getDocumentElement());
					}
				}
			}else if 	(((Node)node).getNodeType() == Node.ELEMENT_NODE){
	
				
				// This branch is reached directly for element entries and through the recursion
				// from the document branch, where the argument is the bare document element rather
				// than an XMLEntryNode.
				String prefix = ((Element) node).getPrefix();
				String namespace = ((Element) node).lookupNamespaceURI(prefix);
			
				SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINEST,"[SemanticSpaceProxy::checkForXMLConformance] DocumentChild Node namespace is: "+namespace);
				
				//test if we have this namespace -> no need to check for validity
				//via a schema, we need the URI and not the prefix
				if(semSpace.containsNamespace(namespace)){
					return true;
				}else{
					//we should check for the xsi:schemaLocation attribute of the element
					String schemaLocationExpected = null;
					// The lookup is namespace-aware, so only a schemaLocation attribute in the XML
					// Schema instance namespace (usually written xsi:schemaLocation) is found; an
					// unqualified schemaLocation attribute is not.
					Attr schemaLocationAttr = ((Element)node).getAttributeNodeNS("http://www.w3.org/2001/XMLSchema-instance","schemaLocation");
					if(schemaLocationAttr!=null){
					 schemaLocationExpected = schemaLocationAttr.getValue();
					}
					// Example: an element in a namespace the server does not know, carrying
					// xsi:schemaLocation with an empty value, gives an empty string here, so the
					// method returns false and the caller throws XMLEntryException; a missing
					// attribute leaves null and ends the same way.
					if((schemaLocationExpected == null) || (schemaLocationExpected.isEmpty())){
						return false;
					}else{
						return true;
					}
				}
			}
		}

		return false;
	}
	
	/**
	 * An entry counts as XML only because it also implements org.w3c.dom.Node; its content is
	 * never inspected here.
	 */
	private boolean isXMLType(Entry entry)
	{
		// if the entry is also a DOM Node then we have a xml entry
		if (entry instanceof Node)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

    /* ***********************************************************************
     * JavaSpaceTS - Sematic Space Client methods
     * ***********************************************************************/
    /**
     * @see JavaSpaceTS.read(Entry, Transaction, long, long)
     */
	public ResultsList readMetaInfo(Entry entry,Transaction txn, SpaceQuery semQuery) throws TransactionException,
	                                                                     RemoteException {

		
		//init stats
		long start = System.currentTimeMillis();
		
		// The template is sent as is, with no null or XML check and no EntryRep wrapping, unlike
		// the writes; the short readMetaInfo overload relies on this to pass a null template and
		// transaction.
		ResultsList candidates = semSpace.readMetaInfo(entry,txn, semQuery);
		
		//check that they are not null and strip the entryRep down to an entry
		
		ResultsList filtered =  new ResultsList();
		
		// A null answer from the server yields an empty list, so this method never returns null.
		if(candidates != null){
			Iterator<ResultEntry> iter = candidates.getCollection().iterator();
			
			while(iter.hasNext()){
				ResultEntry resNext = iter.next();
				
	            // Results whose entry is not an EntryRep are dropped without a log line, so the
	            // returned list can be shorter than the server's.
	            if(resNext.getEntry() instanceof EntryRep){
	            	try {
						// setEntry changes the server's ResultEntry in place and that same object
						// goes into filtered, so the returned list shares its ResultEntry
						// instances with candidates.
						resNext.setEntry(((EntryRep) resNext.getEntry()).entry());
						filtered.addResultEntry(resNext);
					} catch (UnusableEntryException e) {
						SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.SEVERE,"[SemanticSpaceProxy::read] Exception while reading from space",e);
						// A single unusable entry aborts the whole read: entries unwrapped so far
						// are discarded with the local list, and only the exception message, not
						// its cause, is carried in the RemoteException.
						throw new RemoteException(e.getMessage());
					}
	            }
				
			}
		}
	
		//end stats
       if(print){SemanticSpaceUtil.MEASURES_LOG.log(Level.INFO,"[SemanticSpaceProxy::read] end time:"+System.currentTimeMillis()+ " duration is: "+(System.currentTimeMillis()-start),semQuery);}
		
		return filtered;
        
	}

	/**
	 * @see JavaSpace.take(Entry, Transaction, long)
	 */
	public ResultsList takeMetaInfo(Entry entry, Transaction txn, long timeout, MetaInformation mi)
			throws TransactionException, RemoteException,InterruptedException {
		
		// Same filtering as readMetaInfo, but with no timing or logging on the success path; the
		// timeout and meta information are forwarded exactly as given.
		ResultsList candidates = semSpace.takeMetaInfo(entry, txn, timeout, mi);
			
		//check that they are not null and strip the entryRep down to an entry
			
		ResultsList filtered =  new ResultsList();
			
		if(candidates != null){
			Iterator<ResultEntry> iter = candidates.getCollection().iterator();
				
			while(iter.hasNext()){
					
				ResultEntry resNext = iter.next();
					
				if(resNext.getEntry() instanceof EntryRep){
					try {
						resNext.setEntry(((EntryRep) resNext.getEntry()).entry());

						filtered.addResultEntry(resNext);
					} catch (UnusableEntryException e) {
						SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.SEVERE,"[SemanticSpaceProxy::read] Exception while taking from space",e);
						throw new RemoteException(e.getMessage());
					}
				}
					
			}
		}
		return filtered;
		
	}

	/**
	 * @see JavaSpace.read(Entry, Transaction, long)
	 */
	public ResultsList readMetaInfoScope(Entry entry,Transaction txn, SpaceQuery q, String semScope,boolean considerOntology) throws TransactionException,
	                                                                                RemoteException {
		long start = System.currentTimeMillis();
		
		// considerOntology is passed through untouched; the proxy does not interpret it.
		ResultsList candidates = semSpace.readMetaInfoScope(entry,txn,q, semScope,considerOntology);

		//check that they are not null and strip the entryRep down to an entry
		
		ResultsList filtered =  new ResultsList();
		
		if(candidates != null){
			Iterator<ResultEntry> iter = candidates.getCollection().iterator();
			
			while(iter.hasNext()){
				ResultEntry resNext = iter.next();
				
	            if(resNext.getEntry() instanceof EntryRep){
	            	try {
						resNext.setEntry(((EntryRep) resNext.getEntry()).entry());
						filtered.addResultEntry(resNext);
					} catch (UnusableEntryException e) {
						SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.SEVERE,"[SemanticSpaceProxy::read] Exception while reading from space",e);
						throw new RemoteException(e.getMessage());
					}
	            }
				
			}
		}
		
	    // Unlike the end log in readMetaInfo, this one is not guarded by print and runs on every
	    // successful call.
	    SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO,"[SemanticSpaceProxy::read-s] end time:"+System.currentTimeMillis()+ " duration is: "+(System.currentTimeMillis()-start),new Object[]{q, semScope});
		
		return filtered;
	}


	/**
	 * @see JavaSpace.take(Entry, Transaction, long)
	 */
	public ResultsList takeMetaInfoScope(Entry tmpl, Transaction txn,long timeout, MetaInformation mi, String semScope) throws TransactionException,
	                                                                                  RemoteException,InterruptedException {
		

		// Scoped take: identical unwrapping loop to the unscoped take, with the scope forwarded
		// unchecked.
		ResultsList candidates = semSpace.takeMetaInfoScope(tmpl, txn, timeout, mi, semScope);

		//check that they are not null and strip the entryRep down to an entry
			
		ResultsList filtered =  new ResultsList();
			
		if(candidates != null){
			Iterator<ResultEntry> iter = candidates.getCollection().iterator();
				
			while(iter.hasNext()){
				ResultEntry resNext = iter.next();
					
				if(resNext.getEntry() instanceof EntryRep){
					try {
						resNext.setEntry(((EntryRep) resNext.getEntry()).entry());

						filtered.addResultEntry(resNext);
					} catch (UnusableEntryException e) {
						SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.SEVERE,"[SemanticSpaceProxy::read] Exception while taking from space",e);
						throw new RemoteException(e.getMessage());
					}
				}
					
			}
		}
		return filtered;
	}
	
	/* ***********************************************************************
	 * Notify interfaces
	 * ***********************************************************************/
	  
	/**
	 * Notify and myAddObserver methods implement observable functionality
	 * for the ObserverInterface.
	 */
	public EventRegistration notify(Entry entry, Transaction txn, RemoteEventListener listener, long lease,MarshalledObject handback)
                                                                                          throws TransactionException,
                                                                                          RemoteException {


       // The entering log and the start and end INFO logs of notify run regardless of print.
       SemanticSpaceUtil.LIFECYCLE_LOG.entering(SemanticSpaceProxy.class.getCanonicalName(),"notify");
       
       
       long start = System.currentTimeMillis();
       SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO,"[SemanticSpaceProxy::notify] start time:"+System.currentTimeMillis());

       // check input domain 
       if (entry == null) {
           throw new NullPointerException("Cannot write null Entry");
       }
   
	  // The XML check matches the writes, so a listener can only be registered with a template
	  // that a write would also accept.
	  if (isXMLType(entry) && !checkForXMLConformance(entry)){
	        throw new XMLEntryException("XML Entry doesn't have a valid schema or the schema location can't be found");
	  }
	   
	  //propagate to semantic space. EntryRep is a wrapper or proxy to entry that
	  //needs to be transfered.
	  SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINER,"[SemanticSpaceProxy::write] About to create EntryRep object");

	  // The template is wrapped in EntryRep, as in write and readIfExists, not in the EntryRepExt
	  // used by the meta-information writes.
	  EntryRep entryRep = new EntryRep(entry);
		
      SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINER,"[SemanticSpaceProxy::notify]. Entry is "+(entryRep == null? "null":"not null") + " Semantic space is "+ (semSpace == null? "null":"not null"));
      // The listener, lease and handback are forwarded unchanged, and the server's
      // EventRegistration is returned directly.
      EventRegistration registration = semSpace.notify(entryRep,txn,listener,lease,handback);
		
      SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO,"[SemanticSpaceProxy::notify] end time:"+System.currentTimeMillis()+ " duration is: "+(System.currentTimeMillis()-start));

      return registration;
	}
  
	 /**
	  * @see ObserverIF.myAddObserver
	  */
	 
	public void myAddObserver(ObserverInterface observer) throws RemoteException {
		// check input domain 
        if (observer == null) {
            // A null observer is rejected locally rather than forwarded to the server.
            throw new NullPointerException("Cannot find Observer");
        }
        
	    SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINER,"[SemanticSpaceProxy::myAddObserver] About to call Observer");
		    
		semSpace.myAddObserver(observer);
			
	}


	//SDICE methods
	
	/**
	 * @see JavaSpace.write(Entry, Transaction, long)
     */
    public Lease writeMetaInfoSpatioTemp(Entry entry,Transaction txn,long lease,MetaInformation mi,MultiPolygon footPrint,TemporalFeature metaTempFeature) 
	throws TransactionException,RemoteException {
	
    	// Spatio-temporal write: footPrint and metaTempFeature are forwarded without local checks
    	// and either may be null, which is how the dispatching write reaches this method with only
    	// one of them set.
    	long start = System.currentTimeMillis();        
        
    	if(print){SemanticSpaceUtil.LIFECYCLE_LOG.entering(SemanticSpaceProxy.class.getCanonicalName(),"write");}
        if(print){SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO,"[SemanticSpaceProxy::write] start time:"+start,new Object[]{entry, mi});}

        // check input domain 
        if (entry == null) {
            throw new NullPointerException("Cannot write null Entry");
        }
        
        if (isXMLType(entry) && !checkForXMLConformance(entry)){
            throw new XMLEntryException("XML Entry doesn't have a valid schema or the schema location can't be found.");
        }
        
        //propagate to semantic space. EntryRep is a wrapper or proxy to entry that
        //needs to be transfered.    
        EntryRepExt entryRepExt = new EntryRepExt(entry);  
        
	    if(print){SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINER,"[SemanticSpaceProxy::write] Propagating "+
		                            "call to semantic space reference. Entry is "+
		                            (entryRepExt == null? "null":"not null") + " Semantic space is "+
		                            (semSpace == null? "null":"not null"));}
	
       // The EntryRepExt wrapper, meta information and both spatial arguments go to the server in
       // one call, and its Lease is returned unchanged.
       Lease semSpLease = semSpace.writeMetaInfoSpatioTemp(entryRepExt,txn,lease,mi,footPrint,metaTempFeature);
       
       if(print){SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO,"[SemanticSpaceProxy::write] end time:"+start+ " end time:"+System.currentTimeMillis()+" duration is: "+(System.currentTimeMillis()-start),new Object[]{entry, mi});}
       
       return semSpLease;
	}
	    
     /**
     * @see JavaSpaceTS.read(Entry, Transaction, long, long)
     * This is a spatio-temporal read implementation
     */
	public ResultsList readMetaInfoSpatioTemp(Entry entry,Transaction txn, SpaceQuery semQuery, MultiPolygon footPrint, TemporalFeature metaTempFeature) throws TransactionException,
	                                                                     RemoteException {

		
		//init stats
		long start = System.currentTimeMillis();
		
        // Template, query and spatial arguments are forwarded unwrapped; the results go through
        // the same EntryRep filter as readMetaInfo.
        ResultsList candidates = semSpace.readMetaInfoSpatioTemp(entry,txn,semQuery,footPrint,metaTempFeature);
		
		//check that they are not null and strip the entryRep down to an entry
		
		ResultsList filtered =  new ResultsList();
		
		if(candidates != null){
			Iterator<ResultEntry> iter = candidates.getCollection().iterator();
			
			while(iter.hasNext()){
				ResultEntry resNext = iter.next();
				
	            if(resNext.getEntry() instanceof EntryRep){
	            	try {
						resNext.setEntry(((EntryRep) resNext.getEntry()).entry());
						filtered.addResultEntry(resNext);
					} catch (UnusableEntryException e) {
						SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.SEVERE,"[SemanticSpaceProxy::read] Exception while reading from space",e);
						throw new RemoteException(e.getMessage());
					}
	            }
				
			}
		}
	
		//end stats
       if(print){SemanticSpaceUtil.MEASURES_LOG.log(Level.INFO,"[SemanticSpaceProxy::read] end time:"+System.currentTimeMillis()+ " duration is: "+(System.currentTimeMillis()-start),semQuery);}
		
		return filtered;
        
	}

	/**
	 * @see JavaSpace.take(Entry, Transaction, long)
	 * Spatio temporal take implementation
	 */
	public ResultsList takeMetaInfoSpatioTemp(Entry entry, Transaction txn, long timeout, MetaInformation mi,
			MultiPolygon footPrint, TemporalFeature metaTempFeature)
			throws TransactionException, RemoteException,InterruptedException {
		
		// Spatio-temporal take: same filter as the other takes, with no timing log.
		ResultsList candidates = semSpace.takeMetaInfoSpatioTemp(entry,txn,timeout,mi,footPrint,metaTempFeature);
			
		//check that they are not null and strip the entryRep down to an entry
			
		ResultsList filtered =  new ResultsList();
			
		if(candidates != null){
			Iterator<ResultEntry> iter = candidates.getCollection().iterator();
				
			while(iter.hasNext()){
					
				ResultEntry resNext = iter.next();
					
				if(resNext.getEntry() instanceof EntryRep){
					try {
						resNext.setEntry(((EntryRep) resNext.getEntry()).entry());

						filtered.addResultEntry(resNext);
					} catch (UnusableEntryException e) {
						SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.SEVERE,"[SemanticSpaceProxy::read] Exception while taking from space",e);
						throw new RemoteException(e.getMessage());
					}
				}
					
			}
		}
		return filtered;
	}
	
    /**
     * Spatio-Temporal write
     * @see JavaSpaceTS.write(Entry, Transaction, long, long)
     */
    public Lease writeMetaInfoScopeSpatioTemp(Entry entry, Transaction txn, long lease,MetaInformation mi,String semScope,MultiPolygon footPrint, TemporalFeature metaTempFeature)
            throws RemoteException, TransactionException {
    	
        // As in writeMetaInfoScope, this entering log is not guarded by print.
        SemanticSpaceUtil.LIFECYCLE_LOG.entering(SemanticSpaceProxy.class.getCanonicalName(),"write -scope");

        long start = System.currentTimeMillis();
        if(print){SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO,"[SemanticSpaceProxy::write-s] start time:"+System.currentTimeMillis(),new Object[]{entry, mi, semScope});}

        // check input domain 
        if (entry == null) {
            throw new NullPointerException("Cannot write null Entry");
        }
        if (isXMLType(entry) && !checkForXMLConformance(entry)){
            throw new XMLEntryException("XML Entry doesn't have a valid schema or the schema location can't be found");
        }        
        
        EntryRepExt entryRepExt = new EntryRepExt(entry);  
        
        Lease semSpLease;
        
        if(print){SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINER,"[SemanticSpaceProxy::write - scope] Propagating write into scope:"+
                semScope+". Entry is "+(entryRepExt == null? "null":"not null") + " Semantic space is "+(semSpace == null? "null":"not null"));
        }
        
        // The scope, footprint and temporal feature are all forwarded together; none of them is
        // validated here.
        semSpLease = semSpace.writeMetaInfoScopeSpatioTemp(entryRepExt,txn, lease, mi, semScope, footPrint, metaTempFeature);

        if(print){SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO,"[SemanticSpaceProxy::write-s] end time:"+System.currentTimeMillis()+" duration is: "+(System.currentTimeMillis()-start),new Object[]{entry, mi, semScope});}
        
        return semSpLease;
    }
	
    /**
     * @see JavaSpace.read(Entry, Transaction, long) 
     * Spatio-Temporal read 
     */
	public ResultsList readMetaInfoScopeSpatioTemp(Entry entry,Transaction txn, SpaceQuery q, String semScope,boolean considerOntology,MultiPolygon footPrint, TemporalFeature metaTempFeature) throws TransactionException,
	                                                                                RemoteException {
		long start = System.currentTimeMillis();
		
		// Scoped spatio-temporal read; the end-of-call log that follows runs regardless of print.
		ResultsList candidates = semSpace.readMetaInfoScopeSpatioTemp(entry,txn,q,semScope,considerOntology,footPrint,metaTempFeature);

		//check that they are not null and strip the entryRep down to an entry
		
		ResultsList filtered =  new ResultsList();
		
		if(candidates != null){
			Iterator<ResultEntry> iter = candidates.getCollection().iterator();
			
			while(iter.hasNext()){
				ResultEntry resNext = iter.next();
				
	            if(resNext.getEntry() instanceof EntryRep){
	            	try {
						resNext.setEntry(((EntryRep) resNext.getEntry()).entry());
						filtered.addResultEntry(resNext);
					} catch (UnusableEntryException e) {
						SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.SEVERE,"[SemanticSpaceProxy::read] Exception while reading from space",e);
						throw new RemoteException(e.getMessage());
					}
	            }
				
			}
		}
		
	    SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO,"[SemanticSpaceProxy::read-s] end time:"+System.currentTimeMillis()+ " duration is: "+(System.currentTimeMillis()-start),new Object[]{q, semScope});
		
		return filtered;
	}

	 /**
	  * @see JavaSpace.take(Entry, Transaction, long)
	  * Spatio-Temporal take 
	  */
	public ResultsList takeMetaInfoScopeSpatioTemp(Entry tmpl, Transaction txn,long timeout, MetaInformation mi, String semScope,
			MultiPolygon footPrint, TemporalFeature metaTempFeature) throws TransactionException,
	                                                                                  RemoteException,InterruptedException {
		

		// Scoped spatio-temporal take; an UnusableEntryException in any result fails the whole
		// call as a RemoteException.
		ResultsList candidates = semSpace.takeMetaInfoScopeSpatioTemp(tmpl, txn, timeout, mi, semScope,footPrint,metaTempFeature);

		//check that they are not null and strip the entryRep down to an entry
			
		ResultsList filtered =  new ResultsList();
			
		if(candidates != null){
			Iterator<ResultEntry> iter = candidates.getCollection().iterator();
				
			while(iter.hasNext()){
				ResultEntry resNext = iter.next();
					
				if(resNext.getEntry() instanceof EntryRep){
					try {
						resNext.setEntry(((EntryRep) resNext.getEntry()).entry());

						filtered.addResultEntry(resNext);
					} catch (UnusableEntryException e) {
						SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.SEVERE,"[SemanticSpaceProxy::read] Exception while taking from space",e);
						throw new RemoteException(e.getMessage());
					}
				}
					
			}
		}
		return filtered;
	}

	/**
	 * Returns the admin object of the semantic space.
	 */
	public Object getAdmin() throws RemoteException {
		// The server's admin object is returned directly, with no wrapping by this proxy.
		return semSpace.getAdmin();
	}

	/////////////////
	//new methods for Ontology Support
	/////////////////
	public void createScope(String iri,MetaInformation mi, long assocLease) throws RemoteException {
		
		// The scope IRI, its meta information and the lease time are forwarded unchanged; no
		// duplicate check is made here.
		semSpace.createScope(iri,mi,assocLease);
		
	}

	public Collection<String> getScopes() throws RemoteException {
		
		return semSpace.getScopes();
		
	}

	/**
	 * @param name
	 * @return
	 */
	public Collection<String> findScope(String name) throws RemoteException{
		// The server's collection is returned as is; what matches the name is decided entirely by
		// the server.
		return  this.semSpace.findScope(name);
	}
	
	public void removeScope(String iri) throws RemoteException {
		this.semSpace.removeScope(iri);
	}

	/**
	 * Removes the affiliation between two bonds
	 */
	public void removeAffiliation(Bond fromBond, Bond toBond,
			AffiliationType aType) throws RemoteException {
		
		// Plain delegation with no logging, unlike addAffiliation.
		this.semSpace.removeAffiliation(fromBond,toBond,aType);
		
	}
	public void addAffiliation(Bond from, Collection<Bond> toBonds,	AffiliationType aType) throws RemoteException {
		
		SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO,"[SemanticSpaceProxy] Start addAffiliation");

		// The start and end INFO logs around the call run regardless of print; if the server
		// throws, only the start line is written.
		this.semSpace.addAffiliation(from,toBonds,aType);
		
		SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO,"[SemanticSpaceProxy] End addAffiliation");
		
	}

	/**
	 * Builds a new RDFS_WSMLMetaInformation with only the category set and writes with a null
	 * transaction through the full writeMetaInfo, so the null and XML checks still apply.
	 */
	public Lease writeMetaInfo(Entry entry, long lease, java.net.URI category)
			throws TransactionException, RemoteException {

		// first create an RDFS_WSMLMetaInformation object
		RDFS_WSMLMetaInformation mi = new RDFS_WSMLMetaInformation();
		mi.setCategory(category);

		return this.writeMetaInfo(entry, null, lease, mi);
	}

	public Lease writeMetaInfoScope(Entry entry, long lease,
			java.net.URI category, String semScope)
			throws RemoteException, TransactionException {

		// first create an RDFS_WSMLMetaInformation object
		RDFS_WSMLMetaInformation mi = new RDFS_WSMLMetaInformation();
		mi.setCategory(category);
		// Same pattern as the unscoped overload: category-only meta information, null transaction,
		// scope passed through.
		return this.writeMetaInfoScope(entry, null, lease, mi, semScope);
	}

	public ResultsList readMetaInfo(RDFS_WSMLQuery query)
			throws TransactionException, RemoteException {

		// The RDFS_WSMLQuery is passed as the SpaceQuery with a null template and null
		// transaction, so all matching is left to the query.
		return this.readMetaInfo(null, null, query);

	}

	public ResultsList takeMetaInfo(java.net.URI category)
			throws RemoteException, InterruptedException,
			TransactionException {

		// first create an RDFS_WSMLMetaInformation object
		RDFS_WSMLMetaInformation mi = new RDFS_WSMLMetaInformation();
		mi.setCategory(category);

		// Example: takeMetaInfo(uri) becomes takeMetaInfo(null, null, 1, mi), so the take uses a
		// timeout of 1 and returns whatever the four-argument version filters out.
		return this.takeMetaInfo(null, null, 1L, mi);

	}

	public ResultsList takeMetaInfoScope(java.net.URI category, String semScope)
			throws RemoteException, InterruptedException,
			TransactionException {

		// first create an RDFS_WSMLMetaInformation object
		RDFS_WSMLMetaInformation mi = new RDFS_WSMLMetaInformation();
		mi.setCategory(category);

		// Scoped take with the same null template, null transaction and timeout of 1.
		return this.takeMetaInfoScope(null, null, 1L, mi, semScope);

	}

	public ResultsList readMetaInfoScope(RDFS_WSMLQuery query, String semScope,
			boolean considerOntology) throws TransactionException,
			RemoteException {
		// Scoped read with null template and transaction; considerOntology is forwarded unchanged.
		return this.readMetaInfoScope(null, null, query, semScope,
				considerOntology);
	}

	//SDICE
	public Lease writeMetaInfoSpatioTemp(Entry entry, long lease,
			java.net.URI category, MultiPolygon footPrint,
			TemporalFeature metaTempFeature) throws TransactionException,
			RemoteException {

		// first create an RDFS_WSMLMetaInformation object
		RDFS_WSMLMetaInformation mi = new RDFS_WSMLMetaInformation();
		mi.setCategory(category);

		// Spatio-temporal write with a null transaction; the full method keeps the null and XML
		// checks on the entry.
		return this.writeMetaInfoSpatioTemp(entry, null, lease, mi, footPrint, metaTempFeature);

	}

	public ResultsList readMetaInfoSpatioTemp(RDFS_WSMLQuery query,
			MultiPolygon footPrint, TemporalFeature metaTempFeature)
			throws TransactionException, RemoteException {

		// Spatio-temporal read with null template and transaction.
		return this.readMetaInfoSpatioTemp(null, null, query, footPrint, metaTempFeature);

	}

	public ResultsList takeMetaInfoSpatioTemp(java.net.URI category,
			MultiPolygon footPrint, TemporalFeature metaTempFeature)
			throws RemoteException, InterruptedException,
			TransactionException {

		// first create an RDFS_WSMLMetaInformation object
		RDFS_WSMLMetaInformation mi = new RDFS_WSMLMetaInformation();
		mi.setCategory(category);

		// Spatio-temporal take with null template, null transaction and a timeout of 1.
		return this.takeMetaInfoSpatioTemp(null, null, 1L, mi, footPrint, metaTempFeature);

	}

	public Lease writeMetaInfoScopeSpatioTemp(Entry entry, long lease, java.net.URI category,String semScope,
			MultiPolygon footPrint, TemporalFeature metaTempFeature) throws TransactionException, RemoteException {

        RDFS_WSMLMetaInformation mi = new RDFS_WSMLMetaInformation();
        mi.setCategory(category);
        
        // Scoped spatio-temporal write built from a category-only RDFS_WSMLMetaInformation and a
        // null transaction.
        return this.writeMetaInfoScopeSpatioTemp(entry, null, lease, mi, semScope, footPrint, metaTempFeature);

	}

	public ResultsList readMetaInfoScopeSpatioTemp(RDFS_WSMLQuery query,
			String semScope, boolean considerOntology, MultiPolygon footPrint, TemporalFeature metaTempFeature) throws RemoteException,
			TransactionException {

		// Scoped spatio-temporal read with null template and transaction.
		return this.readMetaInfoScopeSpatioTemp(null, null, query, semScope, considerOntology, footPrint, metaTempFeature);

	}

	public ResultsList takeMetaInfoScopeSpatioTemp(java.net.URI category, String semScope, MultiPolygon footPrint, TemporalFeature metaTempFeature)
			throws RemoteException, InterruptedException,
			TransactionException {

		// first create an RDFS_WSMLMetaInformation object
		RDFS_WSMLMetaInformation mi = new RDFS_WSMLMetaInformation();
		mi.setCategory(category);

		// Scoped spatio-temporal take with null template, null transaction and a timeout of 1.
		return this.takeMetaInfoScopeSpatioTemp(null, null, 1L, mi, semScope, footPrint, metaTempFeature);

	}

	/**
	 * The server returns an Integer subscription id, which the caller later passes to
	 * readIfExists(Integer) to collect matching results.
	 */
	@Override
	public Integer subscribe(RDFS_WSMLQuery query, String scope,
			boolean considerOntology, MultiPolygon footPrint,
			TemporalFeature metaTempFeature, NotifierIF notif)
			throws RemoteException, TransactionException {
		
		
		//Forward subscription
		//and return a subscription Id to the subscriber
		return this.semSpace.subscribe(query, scope, considerOntology, footPrint, metaTempFeature, notif);
		
	}

	/**
	 * Read if exists by subscription id
	 */
	@Override
	public ResultsList readIfExists(Integer subscriptionId)
			throws TransactionException, RemoteException,
			InterruptedException {
		
		
		//init stats
		long start = System.currentTimeMillis();
		
		// Results are fetched by subscription id alone; no template or query is sent.
		ResultsList candidates = semSpace.readIfExists(subscriptionId);
		
		//check that they are not null and strip the entryRep down to an entry
		
		ResultsList filtered =  new ResultsList();
		
		// Same filter as the other reads: only EntryRep results survive, each replaced by its
		// unwrapped Entry.
		if(candidates != null){
			Iterator<ResultEntry> iter = candidates.getCollection().iterator();
			
			while(iter.hasNext()){
				
				ResultEntry resNext = iter.next();
	                 
				if(resNext.getEntry() instanceof EntryRep){
					try {
						resNext.setEntry(((EntryRep) resNext.getEntry()).entry());
					
					
						filtered.addResultEntry(resNext);
					} catch (UnusableEntryException e) {
						SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.SEVERE,"[SemanticSpaceProxy::read] Exception while reading from space",e);
						throw new RemoteException(e.getMessage());
					}
				}
			}
			
		} else {
			// A null answer is logged as SEVERE, yet the method still returns an empty list rather
			// than failing.
			SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.SEVERE,"[SemanticSpaceProxy::readIfExists] null results!");
        }
	
       SemanticSpaceUtil.OPERATION_LOG.log(Level.INFO,"[SemanticSpaceProxy::read-s] end time:"+System.currentTimeMillis()+ " duration is: "+(System.currentTimeMillis()-start));

		
		return filtered;
	
	}
	
	// //////////////////
	// Dispatching methods: pick the plain, scoped, spatio-temporal or
	// scoped spatio-temporal variant depending on which arguments are given
	// ///////////
	public Lease write(Entry entry, long lease, java.net.URI category,
			String semScope, MultiPolygon footPrint,
			TemporalFeature metaTempFeature)
			throws TransactionException, RemoteException {

		// first create an RDFS_WSMLMetaInformation object
		if ((entry == null)||(category == null)){

			// Unlike the null check in writeMetaInfo, this raises a checked RemoteException, and
			// it runs before any meta information is created.
			throw new RemoteException("The entry and the concept should not be null!");

		}
		else {
			RDFS_WSMLMetaInformation mi = new RDFS_WSMLMetaInformation();
			mi.setCategory(category);
			// Dispatch by argument presence. Example: semScope "s", footPrint null and
			// metaTempFeature non-null fail the first two tests and the third, and match the
			// fourth, so writeMetaInfoScopeSpatioTemp is called with a null footprint.
			if ((semScope == null) && (footPrint == null)&& (metaTempFeature == null)){
				return this.writeMetaInfo(entry, null, lease, mi);
			}
			else if ((semScope != null) && (footPrint == null)&& (metaTempFeature == null)) {
				return this.writeMetaInfoScope(entry, null, lease, mi, semScope);
			}
			else if ((semScope == null) && ((footPrint != null)|| (metaTempFeature != null))){
				return this.writeMetaInfoSpatioTemp(entry, null, lease, mi, footPrint, metaTempFeature);
			}
			else if ((semScope != null) && ((footPrint != null)|| (metaTempFeature != null))){
				return this.writeMetaInfoScopeSpatioTemp(entry, null, lease, mi, semScope, footPrint, metaTempFeature);
			}
		}

		// Never reached, because the four branches cover every combination of scope present or
		// absent and spatial arguments present or absent; it is there because the compiler
		// requires a return after the if chain.
		return null;

	}

	public ResultsList read(RDFS_WSMLQuery query, String semScope,
			boolean considerOntology, MultiPolygon footPrint, TemporalFeature metaTempFeature)
			throws RemoteException, TransactionException {

		// Only the query is mandatory; scope and both spatial arguments are optional and select
		// the variant below.
		if (query == null) {

			throw new RemoteException("The query should not be null!");

		}
		else {

			// considerOntology is ignored in the two unscoped branches, since only the scoped
			// variants accept it.
			if ((semScope == null)&&(footPrint == null)&& (metaTempFeature == null)) {
				return this.readMetaInfo(null, null, query);
			} 
			else if ((semScope != null)&&(footPrint == null)&& (metaTempFeature == null)){

				return this.readMetaInfoScope(null, null, query, semScope, considerOntology);
			}
			else if ((semScope == null)&&((footPrint != null)|| (metaTempFeature != null))){

				return this.readMetaInfoSpatioTemp(null, null, query, footPrint, metaTempFeature);
			}
			else if ((semScope != null)&&((footPrint != null)|| (metaTempFeature != null))){

				return this.readMetaInfoScopeSpatioTemp(null, null, query, semScope, considerOntology, footPrint, metaTempFeature);
			}

		}

		// Unreachable for the same reason as in write: the four conditions cover every case.
		return null;

	}

	public ResultsList take(java.net.URI category, String semScope,
			MultiPolygon footPrint, TemporalFeature metaTempFeature)
			throws RemoteException, InterruptedException,
			TransactionException {

		// The category is the only required argument; no entry template is taken.
		if (category == null) {

			throw new RemoteException("The concept should not be null!");

		}
		else { 
			RDFS_WSMLMetaInformation mi = new RDFS_WSMLMetaInformation();
			mi.setCategory(category);

			// Every branch takes with a timeout of 1 and a null template and transaction, so only
			// the category, scope and spatial arguments shape the match.
			if ((semScope == null) && (footPrint == null)&& (metaTempFeature == null))
			{
				return this.takeMetaInfo(null, null, 1L, mi);
			}
			else if ((semScope != null) && (footPrint == null)&& (metaTempFeature == null))
			{
				return this.takeMetaInfoScope(null, null, 1L, mi, semScope);
			}
			else if ((semScope == null) && ((footPrint != null)|| (metaTempFeature != null)))
			{
				return this.takeMetaInfoSpatioTemp(null, null, 1L, mi, footPrint, metaTempFeature);
			}
			else if ((semScope != null) && ((footPrint != null)|| (metaTempFeature != null)))
			{
				return this.takeMetaInfoScopeSpatioTemp(null,null, 1L, mi, semScope, footPrint, metaTempFeature);
			}
		}
		// Unreachable, as in write and read, because the four conditions are exhaustive.
		return null;
	}

	

}//EOF
