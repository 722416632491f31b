package org.wsmo.common;

/**
 * Stand-in for wsmo4j's TopEntity (no registry serves wsmo4j): the kind of
 * entity a WSML file holds at its top level.
 */
public interface TopEntity {
}
