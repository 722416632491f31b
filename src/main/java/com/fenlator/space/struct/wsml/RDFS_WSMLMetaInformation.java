package com.fenlator.space.struct.wsml;

import com.fenlator.space.common.MetaInformation;
import com.fenlator.space.common.exc.HashInitializationException;
import com.fenlator.space.struct.impl.wsml.BigIntegerList;
import com.fenlator.space.struct.impl.wsml.WSMLUtility;
import com.fenlator.space.utils.SemanticSpaceUtil;

import java.net.URI;

/**
 * RDFS/WSML meta information keyed by the BigIntegerList of its category concept.
 */
public class RDFS_WSMLMetaInformation extends MetaInformation 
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
		private final Long metaInfoID = SemanticSpaceUtil.getRandomLong();
		
		/**
		 * Constructor of the RDFS_WSMLMetaInformation class, which sets the
		 * parent semantic storage type to WSML.
		 */
		public RDFS_WSMLMetaInformation() { super("WSML"); }
		
		public URI getCategory() {
			return category;
		}

		public void setCategory(URI category) {
			this.category = category;
		}

		public BigIntegerList getHashKey() {
			return hashKey;
		}

		public void setHashKey(BigIntegerList hashKey) {
			this.hashKey = hashKey;
		}

		public Long getMetaInfoID() {
			return metaInfoID;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.fenlator.space.common.MetaInformation#getSemanticType()
		 */
		@Override
		public String getSemanticType() {
			return this.semType;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.fenlator.space.common.MetaInformation#getKey()
		 */
		@Override
		public Object getKey() {
			return this.hashKey;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.fenlator.space.common.MetaInformation#setupHashKey()
		 */
		@Override
		public void setupHashKey() throws HashInitializationException {
			if (this.hashKey == null)
			{
				// The category must be set first: a null or unmapped category leads getHashKey to
				// return null, and hashKey then stays unset.
				this.hashKey = WSMLUtility.getHashKey(this.category);
				
			}
				
		}
		
}
