/*
 * Abstract base for semantic queries that passes the formula and semantic type straight to
 * SpaceQuery.
 */
package com.fenlator.space.actions.query.semantic;

import com.fenlator.space.actions.SpaceQuery;

public abstract class SemanticQuery extends SpaceQuery {

	public SemanticQuery(final Object qf, final String semT) {
		super(qf, semT);
	}

}
