/*
 * Parses a WSML file with wsmo4j when the object is built and keeps its first top entity as the
 * ontology, together with that ontology's concepts. findClassSuperclass saves the ontology into an
 * ORDI WSMO store and runs a SPARQL query for subclass pairs. The query results are passed to a
 * listener that builds ClassSuperclass objects into a list shared with the rest of the class.
 * parseOntology refreshes that list, then runs KeyCreator.createKeys for each concept and stops at
 * the first duplicate. exportToWSMLRDF separately writes the ontology as RDF triples to a file
 * next to the input.
 */
package com.fenlator.space.struct.impl.wsml;

import com.ontotext.ordi.wsmo4rdf.QueryResultListener;
import com.ontotext.ordi.wsmo4rdf.WSMLTripleSerializer;
import com.ontotext.ordi.wsmo4rdf.WsmoConnection;
import com.ontotext.ordi.wsmo4rdf.WsmoSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.omwg.ontology.Concept;
import org.omwg.ontology.Ontology;
import org.openrdf.query.MalformedQueryException;
import org.wsmo.common.TopEntity;
import org.wsmo.common.exception.InvalidModelException;
import org.wsmo.factory.Factory;
import org.wsmo.factory.LogicalExpressionFactory;
import org.wsmo.factory.WsmoFactory;
import org.wsmo.wsml.Parser;
import org.wsmo.wsml.ParserException;
import org.wsmo.wsml.Serializer;

public class ParseWSML {
	
	    private String file;

	    protected Parser parser;
	    protected Serializer serializer;
	    protected WsmoFactory factory;
	    protected LogicalExpressionFactory leFactory;    

	    protected Ontology ontology;    
	    
	    /**
	     * Filled only by the listener, and emptied at the start of every findClassSuperclass call.
	     */
	    private ArrayList<ClassSuperclass> class_superclass;
	    /**
	     * The pair being built: created when the listener gets "y" and completed when it gets "x".
	     */
	    private ClassSuperclass pair;
	    /**
	     * Set by parseFile and iterated by parseOntology, so parsing must succeed before keys are
	     * built.
	     */
	    private Set<Concept> listOfConcepts;
	    
	    /**
	    * This specifies the format of the results we receive from the {@link TripleStore}
	    */   
	    QueryResultListener resultDispatcher = new QueryResultListener() {  
	    		public void nextBinding(String varName, Object value) {
	    			// "y" starts a new pair with the superclass, "x" completes it with the class
	    			try {
	    				// Within each row "y" must arrive before "x", because only "y" creates a
	    				// new pair object; each added pair is therefore a separate object.
	    				if (varName.equals("y")) {
	    					URI valueURI=new URI(value.toString());
	    					pair=new ClassSuperclass();
	    					pair.setValueOfSuperClass(valueURI);
	    	    			}
	    				else if (varName.equals("x")){
	    					URI classURI=new URI(value.toString());          
	    					pair.setValueOfClass(classURI);
	    					// findClassSuperclass empties the list before each evaluation.
	    					class_superclass.add(pair);
	    				}	    		
	    			}
	    			catch (URISyntaxException ex) {
	    				// A value that is not a valid URI is logged, and that binding is skipped.
	    				Logger.getLogger(ParseWSML.class.getName()).log(Level.SEVERE, null, ex);
	    			}
	    		}
	    		// Nothing happens per row, since a pair is added as soon as its "x" arrives.
	    		public void nextBindingSet() {
	            }
	    };
	    

	    
	  /**
	    * The constructor of the class.
	    *
	    * @param filename The file name that is a WSML .
	    */
	    public ParseWSML(String filename) {
	      System.out.println ("Start Of the Constructor!");
	  	
	      class_superclass = new ArrayList<ClassSuperclass>();
	      pair=null;
	      
	      // The parser needs both the WSMO factory and the logical expression factory, so both are
	      // created before it.
	      HashMap<String, Object> params = new HashMap<String, Object>();
	      params.put("provider", "org.deri.wsmo4j.factory.LogicalExpressionFactoryImpl");
	      leFactory = Factory.createLogicalExpressionFactory(params);
	      factory = Factory.createWsmoFactory(null);
	      HashMap<String, Object> parserParams = new HashMap<String, Object>();
	      parserParams.put("wsmo_factory", factory);
	      parserParams.put("le_factory", leFactory);
	      parser = Factory.createParser(parserParams);
	      serializer = Factory.createSerializer(null);

	      // Parses during construction; a failed parse throws.
	      parseFile(filename);

	      System.out.println ("End Of the Constructor!");
	   }   
    

    //PARSE THE FILE!
    public void parseFile(String filename) {
        file = filename;
        // read the WSML file and parse it
        try {
            FileReader wsmlReader = new FileReader(file);
            // Only the first parsed top entity is used; the cast throws if it is not an Ontology,
            // and an empty result fails on the index.
            TopEntity[] ontologies = parser.parse(wsmlReader);
            wsmlReader.close();
            ontology = (Ontology) ontologies[0];
        } catch (FileNotFoundException e) {
            // FileNotFoundException must be caught before IOException, its superclass; every
            // checked failure becomes a RuntimeException carrying the file name.
            throw new RuntimeException("Could not find " + file, e);
        } catch (IOException e) {
            throw new RuntimeException("Could not read " + file, e);
        } catch (ParserException e) {
            throw new RuntimeException("Could not parse " + file, e);
        } catch (InvalidModelException e) {
            throw new RuntimeException("Invalid model in " + file, e);
        }

        // print some statistics about the parsed ontology
        int cpts = ontology.listConcepts().size();
        // This set is what parseOntology iterates; the count printed above comes from a separate
        // listConcepts call.
        listOfConcepts = ontology.listConcepts();
        System.out.println("Number of concepts: " + cpts);

        int axms = ontology.listAxioms().size();
        System.out.println("Number of axioms: " + axms);

        int inst = ontology.listInstances().size();
        System.out.println("Number of instances: " + inst);
    }

    /**
     * This will export the ontology in WSMLRDF syntax. 
     */
    public void exportToWSMLRDF() {
        // use only the ontology object here, because all the other entities (like Concept etc)
        // will be exported within the
        // context of the ontology itself
        TopEntity[] entities = new TopEntity[]{ontology};
        
        File inFile = new File(file);
        FileWriter output = null;
        File outFile = null;
        
        // generate a file next to the ontology file which has the same name
        // including the new extension
        try {
            // The output name is the input's absolute path plus ".rdfxml", so onto.wsml becomes
            // onto.wsml.rdfxml in the same directory.
            outFile = new File(inFile.getAbsolutePath() + ".rdfxml");
            output = new FileWriter(outFile);
        } catch (IOException e) {
            throw new RuntimeException("Could not create the output file!", e);
        }
        
        // Create parameter map for creating the w4j serializer
        Map<String, Object> params = new HashMap<String, Object>();
        // Selects WSMLTripleSerializer as the provider, so this serializer differs from the one in
        // the serializer field.
        params.put("provider", WSMLTripleSerializer.class.getName());

        // Create w4j serializer factory object
        Serializer ser = Factory.createSerializer(params);
        try {
            ser.serialize(entities, output);
            output.close();
        } catch (IOException e) {
            throw new RuntimeException("Error while generating the WSMLRDF!", e);
        }
        System.out.println(String.format("Output has beed saved in %s!", outFile.getAbsolutePath()));
    }

    public void findClassSuperclass() throws MalformedQueryException{
	    TopEntity[] entities = new TopEntity[]{ontology};
	    // Clearing keeps repeated calls from piling up pairs from earlier evaluations.
	    class_superclass.clear();
		
	    System.out.println("BEFORE com.ontotext.ordi.Factory.create");
            // Each call creates a new source, which the finally block below shuts down once the
            // query has run.
            WsmoSource wsmoSource = com.ontotext.ordi.Factory.create(WsmoSource.class, null);

            //get a connection with the WSMO-RDF store
            System.out.println("BEFORE wsmoSource.getConnection");
            WsmoConnection wsmoConnection = wsmoSource.getConnection();
            
            System.out.println("BEFORE repository.saveOntology");
	    //save the ontology 
    	    wsmoConnection.saveOntology((Ontology)entities[0]);
    	 
	    // The query takes every rdfs:subClassOf pair without requiring rdf:type rdfs:Class, and
	    // filters out RDF, RDFS and XML Schema datatype terms as well as self-pairs.
	    System.out.println("BEFORE queryString1");
	    //get all the <class, superclass> pairs
	    String queryString = "PREFIX owl: <http://www.w3.org/2002/07/owl#> " +
				"PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> " + 
				"PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#> " +
				"PREFIX wsmo4rdf_wsml: <http://www.wsmo.org/wsml/wsml-syntax#> " +
				"PREFIX wsml: <http://www.wsmo.org/wsml/wsml-syntax#> " +
				"PREFIX xml: <http://www.w3.org/2001/XMLSchema#> " +
				"PREFIX wsmo4rdf_part: <http://www.w3.org/2001/sw/BestPractices/OEP/SimplePartWhole/part.owl#> " +
				"SELECT ?x ?y  WHERE  {" + 
				"?x rdfs:subClassOf ?y ." +
				"filter ( ?x != rdfs:Resource && ?x != rdfs:Class && ?x != rdfs:Literal && ?x != rdfs:Datatype &&"+ 
				" ?x != rdf:XMLLiteral && ?x != rdf:Property && ?x != rdfs:Container && ?x != rdf:Bag && ?x != rdf:Set &&"+ 
				" ?x != rdf:Alt && ?x != rdfs:ContainerMembershipProperty && ?x != rdfs:member &&"+            	
				"?x != rdf:List && ?x != rdf:first && ?x != rdf:rest && ?x != rdf:nil &&"+            	
				"?x != rdf:Statement && ?x != rdf:subject && ?x != rdf:predicate && ?x != rdf:object &&" +            	
				" ?x != rdfs:seeAlso && ?x != rdfs:isDefinedBy && ?x != rdf:value &&" +
				" ?x != xml:string && ?x != xml:nonNegativeInteger && ?x != xml:dateTime &&" +
				" ?x != xml:anyURI && ?x != xml:integer && ?x != xml:boolean &&" +
				" ?x != xml:date && ?x != xml:time && ?x != xml:maxInclusive &&" +
				" ?x != xml:boolean && ?x != xml:decimal && ?x != xml:float &&" +
				" ?x != xml:double && ?x != xml:duration && ?x != xml:gYearMonth &&" +
				" ?x != xml:gYear && ?x != xml:gMonthDay && ?x != xml:gDay &&" +
				" ?x != xml:gMonth && ?x != xml:hexBinary && ?x != xml:base64Binary &&" +
				" ?x != xml:QName && ?x != xml:NOTATION) FILTER(?x != ?y) . }";
		try {
	            
		    // Results arrive through resultDispatcher, which fills class_superclass; the loop then
		    // prints the collected pairs.
		    wsmoConnection.evaluate(queryString,resultDispatcher);

		    System.out.println("CLASS - SUPERCLASS LIST");
		    for (ClassSuperclass t: class_superclass) {
                	System.out.println("class=" + t.getValueOfClass());
                	System.out.println("SuperClass=" + t.getValueOfSuperClass());
            	    }
            	    System.out.println("");
         	}
            	catch (MalformedQueryException e) {
                	throw new RuntimeException("Invalid SPARQL query!", e);
		}
		finally { 
		    // always close the WsmoSource object and release any resources used by it
            	   wsmoSource.shutdown();
        	}

    }




    /**
     * findClassSuperclass runs first, so createKeys sees pairs from this ontology's fresh
     * evaluation and not from an earlier one.
     */
    public boolean parseOntology (String suffix) throws MalformedQueryException, URISyntaxException, Exception{
	    
	    //first get all the <class, superclass> pairs 
	    findClassSuperclass();
	    
	    //find the fingerprints of each class concept
	    URI uri;
	    
	    System.out.println("number of concepts= "+listOfConcepts.size());
            for (Concept concept:listOfConcepts) {
		
		// Each concept gets a new KeyCreator with the shared pair list and the suffix.
		KeyCreator kc = new KeyCreator();

 	  	uri = new URI(concept.getIdentifier().toString());
                // The id is used only in the printout; a hashCode of -42 prints as 42.
                int conceptId = uri.hashCode();
                conceptId=Math.abs(conceptId );

		System.out.println("concept= " + concept.getIdentifier() + " conceptid=" + conceptId);

		// Find the fingerprints of the class "uri"
				
            	boolean FoundDuplicate = kc.createKeys (class_superclass, uri, suffix); 
            	// The first duplicate returns true at once, and the remaining concepts are
            	// skipped.
            	if (FoundDuplicate == true)	 	  
		    return true;                             	
		System.out.println("");
		System.out.println("");
            		
	    }
	    // Reached when no concept reported a duplicate, including an ontology with no concepts.
	    return false;
 
    }

}
