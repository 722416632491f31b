/*
 * A serializable record of one query result: the matched object handle, its syntactic and semantic
 * match degrees, a meta-information ID, a distance and a time value, each with a plain getter and
 * setter.
 */
package com.fenlator.space.common;

import java.io.Serializable;
import java.sql.Time;

public class ResultEntry implements Serializable {

	private Object handle;
	private Float syntacticMatch;
	private Float semanticMatch;
	/**
	 * Starts at 0 rather than null, so every entry never given an ID shares ID 0 when ResultsList
	 * groups entries by ID.
	 */
	private Long metaInfoID = 0L;
	private Float distance;
	private Time timeInterval;

	public Long getMetaInfoID() {
		return metaInfoID;
	}

	public void setMetaInfoID(Long metaInfoID) {
		this.metaInfoID = metaInfoID;
	}

	public Object getEntry() {
		return handle;
	}

	public void setEntry(Object handle) {
		this.handle = handle;
	}

	public Float getSyntacticMatch() {
		return syntacticMatch;
	}

	public void setSyntacticMatch(Float syntacticMatch) {
		this.syntacticMatch = syntacticMatch;
	}

	public Float getSemanticMatch() {
		return semanticMatch;
	}

	public void setSemanticMatch(Float semanticMatch) {
		this.semanticMatch = semanticMatch;
	}

	/**
	 * An overload, not an override of Object.equals: it compares only the handles and returns a
	 * boxed Boolean. ResultsList.getEntry picks it because its argument is typed ResultEntry. A
	 * null handle throws a NullPointerException.
	 */
	public Boolean equals(ResultEntry result) {
		return (handle.equals(result.getEntry()));
	}

	public Float getDistance() {
		return distance;
	}

	public Time getTimeInterval() {
		return timeInterval;
	}

	public void setDistance(Float distance) {
		this.distance = distance;
	}

	public void setTimeInterval(Time timeInterval) {
		this.timeInterval = timeInterval;
	}

	/**
	 * Shows only the semantic match and the handle, and a null handle throws a
	 * NullPointerException.
	 */
	public String toString() {
		return (", Semantic:" + semanticMatch + " handle: " + handle
				.toString());
	}

}
