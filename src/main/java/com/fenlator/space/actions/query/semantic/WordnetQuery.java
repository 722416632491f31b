/*
 * A semantic query of semantic type "WORDNET" that carries a string category and a bag of named
 * string specifiers, and names SimpleXMLQuery as its supported transformation.
 */
package com.fenlator.space.actions.query.semantic;

import com.fenlator.space.actions.query.syntactic.SimpleXMLQuery;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class WordnetQuery extends SemanticQuery {

	private String queryCategory;
	/**
	 * A later addSpecifier with the same name replaces the earlier value. getSpecifierNames
	 * returns the map's live key set, not a copy.
	 */
	private Map<String, String> specifiersBag = Collections
			.synchronizedMap(new HashMap<String, String>());

	public WordnetQuery(Object queryFormula) {
		super(queryFormula, "WORDNET");
	}

	public void setCategory(String cat) {
		this.queryCategory = cat;
	}

	public String getCategory() {
		return this.queryCategory;
	}

	public Collection<String> getSpecifierNames() {
		return this.specifiersBag.keySet();
	}

	public String getSpecifierValue(String name) {
		// Returns null for an unknown name. The containsKey check and the get are two separate
		// synchronized calls.
		return (this.specifiersBag.containsKey(name) ? this.specifiersBag
				.get(name) : null);
	}

	public void addSpecifier(String name, String value) {
		this.specifiersBag.put(name, value);
	}

	@Override
	public Class[] getSupportedTransformations() {
		return new Class[] { SimpleXMLQuery.class };
	}

}
