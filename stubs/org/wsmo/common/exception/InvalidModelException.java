package org.wsmo.common.exception;

/**
 * Stand-in for wsmo4j's InvalidModelException: a WSML file that parses but
 * holds no ontology.
 */
public class InvalidModelException extends Exception {

    public InvalidModelException(String message) {
        super(message);
    }
}
