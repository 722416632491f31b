/*
 * Holds one candidate match as a string handle with its syntactic and semantic scores, a meta-info
 * id, a distance and a time interval, each read and set through plain accessors. It is
 * Serializable so instances can be passed by value over RMI.
 */
package com.fenlator.space.common;

import java.io.Serializable;

/**
 * Intermediate result holding string handle and similarity.
 */
public class StringResultEntry implements Serializable {

  private String handle;
  private Float syntacticMatch;
  private Float semanticMatch;
  /**
   * Starts at 0L rather than null, so a caller that reads the id before any set gets zero.
   */
  private Long metaInfoID = 0L;
  private Float distance;
  private String timeInterval;

  public Long getMetaInfoID() {
    return metaInfoID;
  }

  public void setMetaInfoID(Long metaInfoID) {
    this.metaInfoID = metaInfoID;
  }

  public String getEntry() {
    return handle;
  }

  public void setEntry(String entry) {
    this.handle = entry;
  }

  public Float getSyntacticMatch() {
    return syntacticMatch;
  }

  public void setSyntacticMatch(Float matchDegree) {
    this.syntacticMatch = matchDegree;
  }

  public Float getSemanticMatch() {
    return semanticMatch;
  }

  public void setSemanticMatch(Float match) {
    this.semanticMatch = match;
  }

  /**
   * This overload takes a ResultEntry and does not override Object.equals, so collections and
   * hashing do not use it. It compares handle with entry.getEntry(), and handle must be set first.
   */
  public Boolean equals(ResultEntry entry) {
    return this.handle.equals(entry.getEntry());
  }

  public Float getDistance() {
    return distance;
  }

  public String getTimeInterval() {
    return timeInterval;
  }

  public void setDistance(Float distance) {
    this.distance = distance;
  }

  public void setTimeInterval(String timeInterval) {
    this.timeInterval = timeInterval;
  }

  @Override
  public String toString() {
	  // Only the semantic score and the handle are printed, and handle must be non-null here.
	  return ", Semantic:" + semanticMatch + " handle: " + handle.toString() ;
  }
}
