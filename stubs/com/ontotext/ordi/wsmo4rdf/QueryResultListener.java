package com.ontotext.ordi.wsmo4rdf;

/**
 * Stand-in for ORDI's QueryResultListener: receives the bindings of each
 * query result, then the end of that result.
 */
public interface QueryResultListener {

    public void nextBinding(String varName, Object value);

    public void nextBindingSet();
}
