/*
 * Abstract base for syntactic queries that passes the formula and semantic type straight to
 * SpaceQuery.
 */
package com.fenlator.space.actions.query.syntactic;

import com.fenlator.space.actions.SpaceQuery;

public abstract class SyntacticQuery extends SpaceQuery {

	public SyntacticQuery(final Object qf, final String semT) {
		super(qf, semT);
	}

}
