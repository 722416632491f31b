/*
 * A semantic query whose semantic type is the name of the WSML constant in SemanticTypes.SemType.
 * It holds an optional category URI and names SimpleXMLQuery as the one query type it can be
 * transformed to.
 */
package com.fenlator.space.actions.query.semantic;

import com.fenlator.space.actions.query.syntactic.SimpleXMLQuery;
import com.fenlator.space.common.SemanticTypes;

import java.net.URI;

public class WSMLQuery extends SemanticQuery {

	private URI queryCategory;

	public WSMLQuery(final Object queryFormula) {
		super(queryFormula, SemanticTypes.SemType.WSML.name());
	}

	public void setCategory(URI cat) {
		this.queryCategory = cat;
	}

	public URI getCategory() {
		return this.queryCategory;
	}

	public Class[] getSupportedTransformations() {
		return new Class[] { SimpleXMLQuery.class };
	}

}
