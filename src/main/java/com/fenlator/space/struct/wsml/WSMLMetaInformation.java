package com.fenlator.space.struct.wsml;

import com.fenlator.space.common.MetaInformation;
import com.fenlator.space.common.SemanticTypes;
import com.fenlator.space.common.exc.HashInitializationException;
import com.fenlator.space.struct.impl.wsml.BigIntegerList;
import com.fenlator.space.struct.impl.wsml.WSMLUtility;
import com.fenlator.space.utils.SemanticSpaceUtil;

import java.net.URI;
import java.util.HashMap;

/**
 * WSML meta information that uses a weight map like the WordNet one and a BigIntegerList key.
 */
public class WSMLMetaInformation extends MetaInformation
{
	/**
	 * <code>hashKey</code> is the key that represents this class 
	 * associated to most specific concept        
	 */          
	private BigIntegerList hashKey;
	
	
	/**
	 * <code>category</code> is the URI linked to the most specific ontological concept,associated to the meta-information
	 */
	
	private URI category;
	
	/**
	 * unique meta-information id
	 */
	private final Long metaInfoID;
	
	/**
	 * <code>weightsList</code> maps the category and specifiers
	 * to their weights
	 */
	
	private HashMap<String, Float> weightsList;

	public WSMLMetaInformation()
	{
		super(SemanticTypes.SemType.WSML.name());
		metaInfoID = SemanticSpaceUtil.getRandomLong();
		weightsList = new HashMap<String, Float>();
	}
	
	public URI getCategory() {
		return category;
	}

	/**
	 * @return the category weight
	 */
	public float getCategoryWeight() {
		// Throws a NullPointerException when no category weight has been set.
		return weightsList.get("Category");
	}
	
	/**
	 * @param category the category to set
	 */
	public void setCategory(URI category, float aWeight) {
		this.category = category;
		weightsList.put("Category", aWeight);
	}
	
	public BigIntegerList getHashKey() {
		return hashKey;
	}

	
	public void setHashKey(BigIntegerList hashKey) {
		this.hashKey = hashKey;
	}
	
	public float getSpecifierWeight(final String specifierName)
	{
		// Throws a NullPointerException for names missing from the map; this class has no method
		// that adds specifiers.
		return weightsList.get(specifierName);
	}

	public Long getMetaInfoID() { return metaInfoID; }

	/**
	 * @return the semantic type of this meta information
	 */
	public SemanticTypes.SemType getType() {
		return SemanticTypes.SemType.valueOf(this.semType);
	}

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
		// Unlike the WordNet class, a second call simply does nothing, and a null result leaves
		// the key open to be computed again later.
		if (this.hashKey == null)
			this.hashKey = WSMLUtility.getHashKey(this.category);
		
	}

	
	
}
