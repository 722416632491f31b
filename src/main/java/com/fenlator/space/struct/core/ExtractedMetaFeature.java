package com.fenlator.space.struct.core;

/**
 * This is an abstract subtype for the classes that will encapsulate a feature
 * extracted from a semantic entity managed by the space implementation.<br/>
 * Implementations of this abstract class will be, typically, e.g. an extracted
 * keywords feature. These extracted features will be, typically, used to
 * perform online indexing of semantic information.
 * 
 *
 */
public abstract class ExtractedMetaFeature {

}
