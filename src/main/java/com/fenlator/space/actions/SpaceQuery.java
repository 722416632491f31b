package com.fenlator.space.actions;

import com.fenlator.space.common.SemanticElement;
import com.fenlator.space.presentation.Facade;
import com.fenlator.space.utils.SemanticSpaceUtil;

import java.io.Serializable;

/**
 * Base of all space queries. The floors default to -1, so unless a floor is set every result
 * passes any positive cut-off test.
 */
public abstract class SpaceQuery implements SemanticElement,
		Serializable, Facade {
	/**
	 * the semantic match degree floor. E.g. if SEMANTIC_MATCH_DEGREE_FLOOR =
	 * 0.1 then the system returns only results with semantic matching degree
	 * greater that 0.1
	 */
	private Float SEMANTIC_MATCH_DEGREE_FLOOR = -1F;

	/**
	 * the syntactic match degree floor. E.g. if
	 * SYNTACTIC_MATCH_DEGREE_FLOOR = 0.1 then the system returns only results
	 * with syntactic matching degree greater that 0.1
	 */
	private Float SYNTACTIC_MATCH_DEGREE_FLOOR = -1F;

	/**
	 * Drawn at random at construction and never reassigned, so two queries may share an ID only by
	 * chance.
	 */
	private final Long queryID;
	private Object queryFormula;
	private String semType;
	private String syntType = null;

	public SpaceQuery(Object qf, String semT) {

		this.queryFormula = qf;
		this.semType = semT;

		// The ID is fixed for the life of the query, including after serialization.
		this.queryID = SemanticSpaceUtil.getRandomLong();
	}

	public Long getQueryID() {
		return queryID;
	}

	/**
	 * @return the query based on the query language
	 */
	public Object getQuery() {
		return queryFormula;
	}

	/**
	 * define the minimum semantic matching degree by which a semantic query
	 * would return only results with semantic matching degree upper than the
	 * one defined.
	 * 
	 * @param threshold
	 *            the minimum matching degree
	 */
	public void setSemMatchFloor(Float threshold) {
		// Null is stored as given, and no range check is made on the threshold.
		this.SEMANTIC_MATCH_DEGREE_FLOOR = threshold;
	}

	/**
	 * @return the semantic matching degree floor
	 */
	public Float getSemMatchFloor() {
		return SEMANTIC_MATCH_DEGREE_FLOOR;
	}

	/**
	 * define the minimum syntactic matching degree by which a query
	 * would return only results with syntactic matching degree upper than the
	 * one defined.
	 * 
	 * @param threshold
	 *            the minimum matching degree
	 */
	public void setSynMatchFloor(Float threshold) {
		this.SYNTACTIC_MATCH_DEGREE_FLOOR = threshold;
	}

	/**
	 * @return the syntactic matching degree floor
	 */
	public Float getSynMatchFloor() {
		return SYNTACTIC_MATCH_DEGREE_FLOOR;
	}

	/**
	 * 
	 * @return the syntactic type of this Query
	 */
	public String getSyntType() {
		return syntType;
	}

	/**
	 * Starts as null, and nothing here derives it from the query formula.
	 */
	public void setSyntType(String syntType) {
		this.syntType = syntType;
	}

	public String getSemanticType() {
		return this.semType;
	}

	/**
	 * 
	 * @return the list of queries that can be transformed to this one.
	 */
	public abstract Class[] getSupportedTransformations();

}
