package com.fenlator.space.common;

/**
 * This interface provides the getSemanticType() method, to signal the fact that
 * an object stored in the SemanticSpace may have a semantic representation. If
 * this is the case, the extending object should return an object defines the
 * semantic type of the object, and should be one of the types stored in the
 * SemanticTypes class.
 */
public interface SemanticElement {

	/**
	 * Should return one of the type names defined in SemanticTypes.
	 */
	public String getSemanticType();

}
