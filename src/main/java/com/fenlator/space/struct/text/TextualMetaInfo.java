package com.fenlator.space.struct.text;

import com.fenlator.space.common.MetaInformation;
import com.fenlator.space.common.exc.HashInitializationException;

import java.util.List;
import java.util.Vector;

/**
 * Text meta information whose weights list has the category weight first, followed by one weight
 * per specifier.
 */
public class TextualMetaInfo extends MetaInformation {

	/**
	 * <code>category</code> is the main category of the 
	 * information entity
	 */
	
	private String category;
	
	/**
	 * <code>specifierBag</code> is the list of relevant characteristics
	 * associated to the current information 
	 */
	
	private List<String> specifierBag;
	
	/**
	 * <code>weights</code> is weight list of both category and specifiers
	 * the first element being the category weight 
	 */
	
	private List<Float> weights;

	/**
	 * <code>weightSum</code> is the sum that the weights were last divided by
	 */

	private Float weightSum = 1F;
	
	/**
	 * Public constructor that allocates all member variables and sets the
	 * semantic type of the current meta data information
	 * */
	
	public TextualMetaInfo()
	{
		// Marks this meta information with the "TEXT" semantic type.
		super("TEXT");
		specifierBag = new Vector<String>();
		weights = new Vector<Float>();
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param category the category to set
	 */
	public void setCategory(String category, Float weight) {
		this.category = category;
		
		unnormalizeWeightList();
		// A second call replaces the category weight at index 0 instead of adding another.
		if (weights.size() > specifierBag.size()) {
			weights.remove(0);
		}
		weights.add(0, weight);
		normalizeWeightList();
	}

	/**
	 * @return the specifierBag
	 */
	public List<String> getSpecifierBag() {
		return specifierBag;
	}

	/**
	 * @param aSpecifier the specifier to add
	 */
	public void addSpecifier(String aSpecifier, Float aWeight) {
		// A specifier already in the bag is ignored, and its weight is not added.
		if(!specifierBag.contains(aSpecifier))
		{
			specifierBag.add(aSpecifier);
			
			unnormalizeWeightList();
			weights.add(aWeight);
			normalizeWeightList();
		}
	}
	
	public Float getWeight(int index)
	{
		// Out-of-range indexes return null rather than throwing.
		if(index >= 0 && index < weights.size())
			return weights.get(index);
		
		return null;
	}

	private void unnormalizeWeightList()
	{
		// Adding null weights would make these products throw a NullPointerException.
		// Multiplies back by the sum that normalizeWeightList divided by.
		for (int ii = 0; ii < weights.size(); ii++)
		{
			weights.set(ii, weights.get(ii) * weightSum);
		}
	}
	
	private void normalizeWeightList()
	{
		Float sum = 0F;
		for (Float aFloat : weights) {
			sum += aFloat;
		}
		
		for (int ii = 0; ii < weights.size(); ii++)
		{
			weights.set(ii, weights.get(ii) / sum);
		}
		weightSum = sum;
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenlator.space.common.MetaInformation#getKey()
	 * @return the category associated to the current meta data information
	 */
	@Override
	public Object getKey() {
		// The key is the plain category string, and setupHashKey leaves it that way.
		return this.category;
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenlator.space.common.MetaInformation#setupHashKey()
	 */
	@Override
	public void setupHashKey() throws HashInitializationException {
		
	}
}
