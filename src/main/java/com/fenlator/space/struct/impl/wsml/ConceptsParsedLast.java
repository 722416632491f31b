package com.fenlator.space.struct.impl.wsml;

import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared map of the concepts whose keys wait until every ontology is parsed,
 * each with its path (root first) that starts in an ontology not parsed yet.
 */
public class ConceptsParsedLast {

	/**
	 * Holds one path per concept: a later put for the same concept replaces the earlier path.
	 * Iterating over the map needs the map's own lock.
	 */
	private static final Map<URI, List<String>> sharedMap = Collections
			.synchronizedMap(new LinkedHashMap<URI, List<String>>());

	public static Map<URI, List<String>> AccessConceptsParsedLast() {
		return sharedMap;
	}
}
