/*
 * Wraps a collection of scope strings for serialization; the no-argument constructor starts with
 * an empty Vector.
 */
package com.fenlator.space.common;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

/**
 * Serializable container wrapping a collection of matching scopes.
 */
public class ListOfScopes implements Serializable {

	Collection<String> matchingScopes;

	public ListOfScopes() {
		matchingScopes = new Vector<String>();
	}

	public ListOfScopes(Collection<String> matchingScopes) {
		// Keeps the caller's collection reference itself, so later changes to it show through
		// getCollection.
		this.matchingScopes = matchingScopes;
	}

	public Collection<String> getCollection() {
		return matchingScopes;
	}

}
