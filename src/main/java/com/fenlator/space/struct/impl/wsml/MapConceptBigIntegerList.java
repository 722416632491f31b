package com.fenlator.space.struct.impl.wsml;

import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shared map of the key of every parsed concept.
 */
public class MapConceptBigIntegerList {

	/**
	 * Single calls are synchronized already, but iterating needs the map's own lock, as
	 * KeyCreator.storeKey takes it.
	 */
	private static final Map<URI, BigIntegerList> sharedMap = Collections
			.synchronizedMap(new LinkedHashMap<URI, BigIntegerList>());

	public static Map<URI, BigIntegerList> AccessMapConceptBigInteger() {
		return sharedMap;
	}
}
