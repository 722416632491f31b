package com.fenlator.space.struct.impl.wsml;

import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shared map of the name of every parsed ontology by its namespace.
 */
public class MapNamespaceOntologyName {

	/**
	 * SemanticSpaceServerImpl.containsNamespace looks names up here with one trailing # or /
	 * removed.
	 */
	private static final Map<URI, String> sharedMap = Collections
			.synchronizedMap(new LinkedHashMap<URI, String>());

	public static Map<URI, String> AccessMapNamespaceOntologyName() {
		return sharedMap;
	}
}
