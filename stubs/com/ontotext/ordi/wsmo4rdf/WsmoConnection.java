package com.ontotext.ordi.wsmo4rdf;

import java.util.ArrayList;
import java.util.List;

import org.omwg.ontology.Ontology;
import org.openrdf.OpenRDFException;
import org.openrdf.query.BindingSet;
import org.openrdf.query.MalformedQueryException;
import org.openrdf.query.QueryLanguage;
import org.openrdf.query.TupleQueryResult;
import org.openrdf.repository.RepositoryConnection;

/**
 * Stand-in for ORDI's WsmoConnection: saves an ontology's triples into the
 * Sesame store and runs SPARQL over them.
 */
public class WsmoConnection {

    private final RepositoryConnection connection;

    WsmoConnection(RepositoryConnection connection) {
        this.connection = connection;
    }

    public void saveOntology(Ontology ontology) {
        try {
            connection.add(ontology.getTriples());
        } catch (OpenRDFException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hands each result's bindings to the listener, the last selected
     * variable first, then closes the result with nextBindingSet.
     */
    public void evaluate(String query, QueryResultListener listener) throws MalformedQueryException {
        try {
            TupleQueryResult result = connection.prepareTupleQuery(QueryLanguage.SPARQL, query).evaluate();
            try {
                List<String> names = new ArrayList<String>(result.getBindingNames());
                while (result.hasNext()) {
                    BindingSet bindings = result.next();
                    for (int ii = names.size() - 1; ii >= 0; ii--) {
                        if (bindings.hasBinding(names.get(ii))) {
                            listener.nextBinding(names.get(ii), bindings.getValue(names.get(ii)));
                        }
                    }
                    listener.nextBindingSet();
                }
            } finally {
                result.close();
            }
        } catch (MalformedQueryException e) {
            throw e;
        } catch (OpenRDFException e) {
            throw new IllegalStateException(e);
        }
    }
}
