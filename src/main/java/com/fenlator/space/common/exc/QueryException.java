/*
 * A remote exception whose message is the fixed query-preparation prefix followed by the caller's
 * detail text.
 */
package com.fenlator.space.common.exc;

import java.rmi.RemoteException;

public class QueryException extends RemoteException {
  private static final String QUERY_EX_MSG = "Exception while preparing query!\t";

  public QueryException(String message) {
    super(QUERY_EX_MSG + message);
  }
}
