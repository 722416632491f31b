package org.wsmo.factory;

/**
 * Stand-in for wsmo4j's LogicalExpressionFactory; the stand-in parser keeps
 * axioms unparsed.
 */
public interface LogicalExpressionFactory {
}
