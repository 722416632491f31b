/*
 * Abstract base for meta-information stored in the space. It keeps a fixed semantic type, a
 * settable syntactic type and a map of extracted features keyed by their runtime class. Subclasses
 * supply the key through getKey and build it in setupHashKey. Features go in through addFeature
 * and are later fetched or removed by the same class object.
 */
package com.fenlator.space.common;

import com.fenlator.space.common.exc.HashInitializationException;
import com.fenlator.space.struct.core.ExtractedFeatureIF;
import com.fenlator.space.struct.core.ExtractedMetaFeature;
import com.fenlator.space.utils.SemanticSpaceUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

public abstract class MetaInformation implements ExtractedFeatureIF,
		SemanticElement, Serializable {

	/**
	 * Holds at most one feature per concrete class.
	 */
	private Map<Class, ExtractedMetaFeature> extractedFeatures;
	protected final String semType;
	protected String syntType = null;

	public String getSyntType() {
		return syntType;
	}

	public void setSyntType(String syntType) {
		this.syntType = syntType;
	}

	public MetaInformation(String sType) {
		super();
		this.semType = sType;
		extractedFeatures = new HashMap<Class, ExtractedMetaFeature>();
	}

	public String getSemanticType() {
		return this.semType;
	}

	public abstract Object getKey();

	public abstract void setupHashKey() throws HashInitializationException;

	public ExtractedMetaFeature getFeature(Class c) {

		SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINER,
				"[MetaInformation::getFeature] Extracted Features List"
						+ (extractedFeatures.containsKey(c) ? "contains"
								: " doesn't contain") + " " + c);

		// Returns null when no feature of exactly class c was added. A feature whose class is a
		// subclass of c is not found under c.
		return extractedFeatures.get(c);

	}

	public void addFeature(ExtractedMetaFeature emf) {

		SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINER,
				"[MetaInformation::addFeature] Adding Feature of type "
						+ emf.getClass());

		// Keyed by emf.getClass(), so adding a second feature of the same class replaces the
		// first. A null emf fails with a NullPointerException on the log line above.
		extractedFeatures.put(emf.getClass(), emf);

	}

	public void removeFeature(Class c) {
		extractedFeatures.remove(c);
	}

}
