package org.wsmo.wsml;

/**
 * Stand-in for wsmo4j's ParserException: WSML text the parser can't read.
 */
public class ParserException extends Exception {

    public ParserException(String message) {
        super(message);
    }
}
