package com.fenlator.space.common;

/**
 * Defines the set of recognized ontology/matching types.
 */
public abstract class SemanticTypes {

  /**
   * Enumeration to allow selective matching types.
   */
  public static enum SemType {
    /**
     * Each constant selects one matching type; renaming or reordering them changes names and
     * ordinals that callers may compare against.
     */
    OWL, RDFS, WORDNET, TEXT, XML, OBJECT, WSML
  }
}
