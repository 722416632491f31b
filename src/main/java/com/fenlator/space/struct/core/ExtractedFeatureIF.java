/*
 * Stores extracted features, fetched and removed by their Class.
 */
package com.fenlator.space.struct.core;

public interface ExtractedFeatureIF
{
    public ExtractedMetaFeature getFeature(Class feature);

    public void addFeature(ExtractedMetaFeature feature);

    public void removeFeature(Class feature);
}
