package com.fenlator.space.struct.impl.wsml;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Creates the key of a concept from the class/superclass pairs of its
 * ontology: one path value per path from a root concept down to the concept,
 * stored in the shared MapConceptBigIntegerList.
 */
public class KeyCreator {

	/**
	 * @return true when a path value of the concept is already another
	 *         concept's; the concept then gets no key
	 */
	public boolean createKeys(ArrayList<ClassSuperclass> pairs, URI concept, String dataDir)
			throws URISyntaxException {
		// The concept's own ontology is registered first, so roots in the same namespace count as
		// parsed below.
		Map<URI, String> ontologies = MapNamespaceOntologyName.AccessMapNamespaceOntologyName();
		URI namespace = new URI(OntologyDownloader.findOntologyNameSpace(concept));
		if (!ontologies.containsKey(namespace)) {
			ontologies.put(namespace, OntologyDownloader.findOntologyNameWithoutRDF(concept.toString()));
		}

		List<List<URI>> paths = new ArrayList<List<URI>>();
		// A concept with no superclass in the pairs yields one path holding only itself.
		findPaths(pairs, concept, new LinkedList<URI>(), paths);

		BigIntegerList key = new BigIntegerList();
		for (List<URI> path : paths) {
			URI root = path.get(0);
			// A one-concept path is its own root and is always keyed now.
			if (path.size() > 1 && !ontologies.containsKey(new URI(OntologyDownloader.findOntologyNameSpace(root)))) {
				// the root lies in an ontology not parsed yet
				List<String> pathNames = new ArrayList<String>();
				for (URI uri : path) {
					pathNames.add(uri.toString());
				}
				// Only the last deferred path of a concept is kept. The paths keyed here are
				// stored now, and the other createKeys adds the deferred one later.
				ConceptsParsedLast.AccessConceptsParsedLast().put(concept, pathNames);
			} else {
				addPathValues(key, path);
			}
		}
		// If every path was deferred the key is empty. An empty key never collides and is stored
		// as it is.
		return storeKey(concept, key);
	}

	/**
	 * Completes the key of a concept whose path starts in another ontology,
	 * once every ontology is parsed.
	 */
	public boolean createKeys(List<String> pathNames, URI concept, String dataDir) throws URISyntaxException {
		List<URI> path = new ArrayList<URI>();
		for (String name : pathNames) {
			path.add(new URI(name));
		}
		// Extends the key stored earlier, so the deferred path adds to the values of the concept's
		// other paths.
		BigIntegerList key = MapConceptBigIntegerList.AccessMapConceptBigInteger().get(concept);
		if (key == null) {
			key = new BigIntegerList();
		}
		addPathValues(key, path);
		return storeKey(concept, key);
	}

	private void findPaths(List<ClassSuperclass> pairs, URI concept, LinkedList<URI> below, List<List<URI>> paths) {
		// Depth-first walk up the superclasses. below holds the current path root first, and a
		// superclass already on it is skipped so cycles end. Example: the pairs (C, B) and (B, A)
		// give the path [A, B, C].
		below.addFirst(concept);
		boolean isRoot = true;
		for (ClassSuperclass pair : pairs) {
			if (pair.getValueOfClass().equals(concept) && !below.contains(pair.getValueOfSuperClass())) {
				isRoot = false;
				findPaths(pairs, pair.getValueOfSuperClass(), below, paths);
			}
		}
		if (isRoot) {
			// Copied because below keeps changing as the walk goes on.
			paths.add(new ArrayList<URI>(below));
		}
		below.removeFirst();
	}

	/**
	 * A root that already has a key of its own (from another ontology) lends
	 * its path values; any other root starts the path with its hash.
	 */
	private void addPathValues(BigIntegerList key, List<URI> path) {
		BigIntegerList rootKey = MapConceptBigIntegerList.AccessMapConceptBigInteger().get(path.get(0));
		// A zero start makes the value the fold of the path's hashes alone.
		List<BigInteger> starts = Collections.singletonList(BigInteger.ZERO);
		// A root's own key values stand in for its hash, so the root is dropped from the hashed
		// path. Example: root key [R] and path [root, X, C] give ((R << 32) | hash(X)) << 32 |
		// hash(C).
		if (path.size() > 1 && rootKey != null) {
			starts = rootKey.getBigIntegerList();
			path = path.subList(1, path.size());
		}
		List<Integer> hashes = new ArrayList<Integer>();
		for (URI uri : path) {
			// Math.abs leaves Integer.MIN_VALUE negative; extend masks it to the slot value
			// 2147483648.
			hashes.add(Math.abs(uri.hashCode()));
		}
		for (BigInteger start : starts) {
			BigInteger value = HashKeyCreator.extend(start, hashes);
			if (!key.getBigIntegerList().contains(value)) {
				key.getBigIntegerList().add(value);
			}
		}
	}

	private boolean storeKey(URI concept, BigIntegerList key) {
		Map<URI, BigIntegerList> keys = MapConceptBigIntegerList.AccessMapConceptBigInteger();
		// The check and the put run under the map's lock, so two concepts can't store the same
		// value at once. The concept's own earlier key doesn't count as a collision. On a
		// collision nothing is stored.
		synchronized (keys) {
			for (Map.Entry<URI, BigIntegerList> other : keys.entrySet()) {
				if (!other.getKey().equals(concept)
						&& !Collections.disjoint(other.getValue().getBigIntegerList(), key.getBigIntegerList())) {
					return true;
				}
			}
			keys.put(concept, key);
		}
		return false;
	}
}
