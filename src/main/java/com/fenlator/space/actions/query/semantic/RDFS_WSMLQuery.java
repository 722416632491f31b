/*
 * A semantic query tagged with the semantic type "WSML" that holds an optional category URI and
 * names SimpleXMLQuery as its only supported transformation.
 */
package com.fenlator.space.actions.query.semantic;

import com.fenlator.space.actions.query.syntactic.SimpleXMLQuery;

import java.net.URI;

public class RDFS_WSMLQuery extends SemanticQuery {

	private URI queryCategory;
	/**
	 * The overridden getSemMatchFloor and setSemMatchFloor use this field, which starts at -1,
	 * instead of the floor kept in SpaceQuery.
	 */
	private Float SEMANTIC_MATCH_DEGREE_FLOOR = -1F;

	public RDFS_WSMLQuery(final Object queryFormula) {
		super(queryFormula, "WSML");
	}

	public void setCategory(URI cat) {
		this.queryCategory = cat;
	}

	public URI getCategory() {
		return this.queryCategory;
	}

	public void setSemMatchFloor(Float threshold) {
		this.SEMANTIC_MATCH_DEGREE_FLOOR = threshold;
	}

	public Float getSemMatchFloor() {
		return this.SEMANTIC_MATCH_DEGREE_FLOOR;
	}

	@Override
	public Class[] getSupportedTransformations() {
		return new Class[] { SimpleXMLQuery.class };
	}

}
