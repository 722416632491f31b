/*
 * Being a RemoteException lets methods that declare RemoteException throw it across RMI.
 * KEY_INITIALIZED_MSG is public message text that callers can pass to the constructor.
 */
package com.fenlator.space.common.exc;

import java.rmi.RemoteException;

public class HashInitializationException extends RemoteException {

  public static final String KEY_INITIALIZED_MSG = "Hash key has already been initialized";

  public HashInitializationException(String message) {
    super(message);
  }

}
