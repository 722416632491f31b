package org.wsmo.factory;

/**
 * Stand-in for wsmo4j's WsmoFactory; the stand-in parser builds its ontology
 * itself.
 */
public interface WsmoFactory {
}
