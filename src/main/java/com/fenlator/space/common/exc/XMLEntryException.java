/*
 * A remote exception whose message puts the fixed schema-location hint in front of the caller's
 * text. For example, new XMLEntryException("x") reads as the hint followed by "x".
 */
package com.fenlator.space.common.exc;

import java.rmi.RemoteException;

public class XMLEntryException extends RemoteException {

  private static final String XMLCONTENT = "Inproper XML Entry. Schema location and namaspace mapping should be specified (xsi:SchemaLocation). ";

  public XMLEntryException(String message) {
    super(XMLCONTENT + message);
  }
}
