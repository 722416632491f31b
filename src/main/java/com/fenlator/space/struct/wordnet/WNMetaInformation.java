package com.fenlator.space.struct.wordnet;

import com.fenlator.space.common.MetaInformation;
import com.fenlator.space.common.exc.HashInitializationException;
import com.fenlator.space.struct.impl.wordnet.WNUtility;

import java.util.HashMap;

/**
 * WordNet meta information; the category weight is stored in the same map as specifier weights
 * under the "Category" key.
 */
public class WNMetaInformation extends MetaInformation 
{
	/**
	 * <code>hashKey</code> is the key that represents this
	 * class associated to the concept category 
	 */
	
	private Long hashKey;
	
	private String category;
	
	/**
	 * <code>specifierBag</code> is the list of relevant characteristics
	 * associated to the current information 
	 */
	
	private HashMap<String, String> specifiersBag;
	
	private HashMap<String, Float> weightsList;
	
	public WNMetaInformation()
	{
		super("WORDNET");
		specifiersBag = new HashMap<String, String>();
		weightsList = new HashMap<String, Float>();
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @return the category weight
	 */
	public float getCategoryWeight() {
		// Unboxing throws a NullPointerException when setCategory was never called.
		return weightsList.get("Category");
	}
	
	/**
	 * @param category the category to set
	 */
	public void setCategory(String category, float aWeight) {
		this.category = category;
		// A specifier named "Category" would overwrite this weight.
		weightsList.put("Category", aWeight);
	}

	/**
	 * @return the specifierBag
	 */
	public HashMap<String, String> getSpecifiersBag() {
		return specifiersBag;
	}

	/**
	 * @param specifierBag the specifierBag to set
	 */
	public void setSpecifiersBag(HashMap<String, String> specifierBag) {
		this.specifiersBag = specifierBag;
	}

	public void addSpecifier(String specifierName, String aSpecifier, float aWeight)
	{
		// Putting an existing name replaces both its value and its weight.
		specifiersBag.put(specifierName, aSpecifier);
		weightsList.put(specifierName, aWeight);
	}
	
	public String getSpecifier(String specifierName)
	{
		return specifiersBag.get(specifierName);
	}
	
	public float getSpecifierWeight(final String specifierName)
	{
		// Throws a NullPointerException for an unknown specifier name, because the null is
		// unboxed.
		return weightsList.get(specifierName);
	}
	
	/* (non-Javadoc)
	 * @see com.fenlator.space.common.MetaInformation#getSemanticType()
	 */
	@Override
	public String getSemanticType() { return this.semType; }

	/* (non-Javadoc)
	 * @see com.fenlator.space.common.MetaInformation#getKey()
	 */
	@Override
	public Object getKey() {
		return this.hashKey;
	}

	/* (non-Javadoc)
	 * @see com.fenlator.space.common.MetaInformation#setupHashKey()
	 */
	@Override
	public void setupHashKey() throws HashInitializationException {
		// The key can be set only once; a second call throws.
		if (this.hashKey == null)
			this.hashKey = WNUtility.getKey(this);
		
		else
			throw new HashInitializationException(HashInitializationException.KEY_INITIALIZED_MSG);
	}
}
