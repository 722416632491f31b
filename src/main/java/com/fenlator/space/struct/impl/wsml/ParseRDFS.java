/*
 * Loads an RDF/XML file into a Sesame native store, then reads its class/superclass pairs and its
 * classes with SPARQL and hands each class to KeyCreator. The two connections run in sequence: the
 * first only adds the file, and the second runs both queries. All pairs are collected before any
 * class is processed, because createKeys is given the whole pair list. The first pair also
 * registers the ontology's namespace in the map from MapNamespaceOntologyName, and a namespace
 * already in that map ends the call with false before any keys are created.
 */
package com.fenlator.space.struct.impl.wsml;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import org.openrdf.model.Statement;
import org.openrdf.model.Value;
import org.openrdf.query.BindingSet;
import org.openrdf.query.QueryLanguage;
import org.openrdf.query.TupleQuery;
import org.openrdf.query.TupleQueryResult;
import org.openrdf.repository.Repository;
import org.openrdf.repository.RepositoryConnection;
import org.openrdf.repository.RepositoryException;
import org.openrdf.repository.RepositoryResult;
import org.openrdf.repository.sail.SailRepository;
import org.openrdf.rio.RDFFormat;
import org.openrdf.sail.nativerdf.NativeStore;

public class ParseRDFS {
    /**
     * Directory of the native store, reopened by each parseOntology call.
     */
    private String sesame_dir;
    /**
     * Path of the RDF/XML file that is loaded; the name stored in the namespace map is
     * parseOntology's OntologyName argument instead.
     */
    private String ontology_name;

    public ParseRDFS(String dir, String ontologyName) {
        sesame_dir = dir;
        ontology_name = ontologyName;
    }
       
    /**
     * Returns true as soon as KeyCreator reports a duplicate, otherwise false; also false when the
     * ontology namespace is already registered. A failure is thrown, and the store is shut down on
     * every way out.
     */
    public boolean parseOntology (String OntologyName, String suffix) throws URISyntaxException, RepositoryException, IOException, CloneNotSupportedException, Exception {
    	System.out.println ("OntologyName in the parseOntology = " + OntologyName);
        File dataDir = new File(sesame_dir);
        // The store keeps the spoc, posc and cosp indexes in dataDir; the same directory is
        // reused between calls, so earlier data stays. It is shut down before this method ends.
        Repository myRepository = new SailRepository(new NativeStore(dataDir,"spoc,posc,cosp"));
        // The repository must be initialized before getConnection is called.
        myRepository.initialize();

        File fileSource = new File(ontology_name);
        System.out.println ("TestPrint6");
            
        // Base URI for resolving relative URIs in the RDF/XML; for ontology_name "onto.rdf" it is
        // file:\\localhost\onto.rdf.
        String urlLoc="file:\\\\localhost\\"+ontology_name;  
        
        try{
            RepositoryConnection con=myRepository.getConnection();
            try {
                con.add(fileSource, urlLoc, RDFFormat.RDFXML);
            }
            finally{
                con.close();
            }
        } 
        catch(Exception e){
            // A failed load stops here, so no query runs on whatever the store already holds.
            myRepository.shutDown();
            // The original exception is rethrown unchanged, which the method's throws Exception
            // clause allows.
            throw e;
        }
       
        Hashtable<URI, Integer> uri_hash = new Hashtable<URI, Integer>();

        
        try{
            RepositoryConnection con=myRepository.getConnection();
            try{
                String pairQueryString =
               "PREFIX owl: <http://www.w3.org/2002/07/owl#> PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#> " +
               "SELECT ?x ?y  WHERE  { ?x rdf:type rdfs:Class ." +
               "?x rdfs:subClassOf ?y ." +
                "filter ( ?x != rdfs:Resource && ?x != rdfs:Class && ?x != rdfs:Literal && ?x != rdfs:Datatype &&"+ 
        		" ?x != rdf:XMLLiteral && ?x != rdf:Property && ?x != rdfs:Container && ?x != rdf:Bag && ?x != rdf:Set &&"+ 
        		" ?x != rdf:Alt && ?x != rdfs:ContainerMembershipProperty && ?x != rdfs:member &&"+            	
               	"?x != rdf:List && ?x != rdf:first && ?x != rdf:rest && ?x != rdf:nil &&"+            	
               	"?x != rdf:Statement && ?x != rdf:subject && ?x != rdf:predicate && ?x != rdf:object &&"+             	
                "?x != rdfs:seeAlso && ?x != rdfs:isDefinedBy && ?x != rdf:value)";  
               ArrayList<ClassSuperclass> class_superclass = new ArrayList<ClassSuperclass>();
 
   	       // The first string ends after the vocabulary filter without closing the pattern; this
   	       // adds a second filter that drops self-pairs and closes the braces.
   	       pairQueryString += "FILTER(?x != ?y) . }";
               TupleQuery pairQuery = con.prepareTupleQuery(QueryLanguage.SPARQL, pairQueryString);
               TupleQueryResult pairResult = pairQuery.evaluate();
               // Counts rows so that only the first row, at value 1, triggers the namespace check.
               int firstTime = 0;
               try{
               	while (pairResult.hasNext()) {
               		firstTime++;

               		BindingSet bindingSet = pairResult.next();
               		Value valueOfX = bindingSet.getValue("x");
               		Value valueOfY = bindingSet.getValue("y");
                               
               		URI uriX=new URI(valueOfX.toString());
               		URI uriY=new URI(valueOfY.toString());
                            
               		// only the first pair is used to register the ontology namespace
               		if (firstTime == 1){
               			Map<URI, String> SingleMapNamespaceOntologyName = MapNamespaceOntologyName.AccessMapNamespaceOntologyName();
 
               			URI KeysOfOntologySingleMap = new URI(OntologyDownloader.findOntologyNameSpace(uriX));
               			String valueOfOntologySingleMap = SingleMapNamespaceOntologyName.get(KeysOfOntologySingleMap);
                                    
               			if (valueOfOntologySingleMap != null)	{
               				System.out.println("The ontology has already been parsed (maybe in the Keycreator) ! -- there is nothing to do in the ParseRDFS function!");
               				// Returning from inside the loop still runs the finally blocks, which
               				// close the result and the connection and shut the store down.
               				return false;
               			}
               			else{
               				System.out.println("The ontology with name" + SingleMapNamespaceOntologyName.get(KeysOfOntologySingleMap)+ " and ontologyNamespace " + KeysOfOntologySingleMap + " has not been parsed!");                           
               				System.out.println("uriX from which we will extract the namespace = " + uriX);
               				// Registering here makes a later call on the same namespace stop at
               				// the check above; with no pairs at all, nothing is registered and the
               				// class query still runs.
               				SingleMapNamespaceOntologyName.put(KeysOfOntologySingleMap,OntologyName);
               				System.out.println("The ontology with name" + SingleMapNamespaceOntologyName.get(KeysOfOntologySingleMap)+ " and ontologyNamespace " + KeysOfOntologySingleMap + " has not been parsed but is has been inserted in the SingleMapNamespaceOntologyName!");                           
               			}

               		}
                            
               		ClassSuperclass pair=new ClassSuperclass(uriX,uriY);
               		class_superclass.add(pair);
               	}//koniec while
               }
	       finally{
                    pairResult.close();
               }

                
                // Unlike the pair query, this one lists every non-vocabulary rdfs:Class, including
                // classes that have no superclass.
                String querystring=
                    "PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>"+
			"PREFIX owl: <http://www.w3.org/2002/07/owl#>"+
                	"PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>"+
                        "SELECT ?cl " +
                        "WHERE { ?cl  rdf:type rdfs:Class ."+
            		"filter ( ?cl != rdfs:Resource && ?cl != rdfs:Class && ?cl != rdfs:Literal && ?cl != rdfs:Datatype &&"+ 
            		" ?cl != rdf:XMLLiteral && ?cl != rdf:Property && ?cl != rdfs:Container && ?cl != rdf:Bag && ?cl != rdf:Set &&"+ 
            		" ?cl != rdf:Alt && ?cl != rdfs:ContainerMembershipProperty && ?cl != rdfs:member &&"+            	
                        "?cl != rdf:List && ?cl != rdf:first && ?cl != rdf:rest && ?cl != rdf:nil &&"+            	
                        "?cl != rdf:Statement && ?cl != rdf:subject && ?cl != rdf:predicate && ?cl != rdf:object &&"+             	
                        "?cl != rdfs:seeAlso && ?cl != rdfs:isDefinedBy && ?cl != rdf:value)}";
	
		TupleQuery tupleQuery = con.prepareTupleQuery(
                QueryLanguage.SPARQL, querystring);
		TupleQueryResult result = tupleQuery.evaluate();
		URI uri;
                
		try{
			while (result.hasNext()) {
                         	BindingSet bindingSet = result.next();
                            	Value valueOfX = bindingSet.getValue("cl");
                            	uri = new URI(valueOfX.toString());
				
		        	RepositoryResult<Statement> statements = con.getStatements(myRepository.getValueFactory().createURI(valueOfX.toString()),null,null, true);
		        	try {
                            // The id is the absolute value of the URI's hash; hashes -5 and 5 both
                            // give 5.
                            int conceptId = uri.hashCode();
                            conceptId=Math.abs(conceptId );
                            
                            // Hashtable.contains checks the stored values, so the message is
                            // printed when an earlier class already got the same id.
                            boolean conceptId_contains = uri_hash.contains(conceptId);
                            if(conceptId_contains==true){
                            	System.out.println("Bad hash function!!");
                            }
                            uri_hash.put(uri,conceptId);
		        	}
		        	finally{
		        		statements.close();
		        	}
                            
                            // Each class gets a new KeyCreator with the full pair list, its URI
                            // and the suffix.
                            KeyCreator kc=new KeyCreator();
                            
                            boolean FoundDuplicate = kc.createKeys (class_superclass, uri, suffix);
                            // The first duplicate ends the method with true; the finally blocks
                            // still shut the store down.
                            if (FoundDuplicate == true) {
                               return true; 	 
                             }
        		}
	        }
	        finally{
	        	result.close();
	        }	      
            }
	    finally{
	    	con.close();
	    }
            
            
	} finally {
		myRepository.shutDown();
	}
        // Reached when no class reported a duplicate, including when the class query returns no
        // rows.
        return false;
    }
    
}
