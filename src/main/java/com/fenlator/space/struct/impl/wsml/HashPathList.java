package com.fenlator.space.struct.impl.wsml;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths from a root concept down to a concept, each path the list of the
 * concepts' hashes, root first.
 */
public class HashPathList {

	private List<List<Integer>> hashPathList = new ArrayList<List<Integer>>();

	public void addHashPathListAtEnd(List<Integer> hashPath) {
		// The path list is stored as given, not copied. Duplicate paths are kept; HashKeyCreator
		// drops their duplicate values.
		hashPathList.add(hashPath);
	}

	public List<List<Integer>> getHashPathList() {
		return hashPathList;
	}
}
