package com.fenlator.space.actions.query.semantic;

import com.fenlator.space.common.MetaInformation;

/**
 * the TemplateQuery is the query definition derives from the service
 * registration's Metainformation. It uses the Metainformation as a template (a
 * VISIT - accept() pattern). Template queries exist for textual entries, eg
 * the multimedia files, where the textual info provided in the
 * Metainformation are used as query in a textual search mechanism.
 * 
 */
public class TemplateQuery extends SemanticQuery {

	/**
	 * The MetaInformation itself becomes the query formula, and the semantic type is "TEXT".
	 */
	public TemplateQuery(final MetaInformation mi) {
		super(mi, "TEXT");
	}

	/**
	 * A template query can be turned only into a WordnetQuery.
	 */
	@Override
	public Class[] getSupportedTransformations() {
		return new Class[] { WordnetQuery.class };
	}
}
