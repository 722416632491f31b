package com.fenlator.space.struct.impl.wsml;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * The key of a concept: one value per path from a root concept down to the
 * concept, each level of the path a 32 bit slot (see HashKeyCreator).
 */
public class BigIntegerList implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<BigInteger> bigIntegerList = new ArrayList<BigInteger>();

	public List<BigInteger> getBigIntegerList() {
		return bigIntegerList;
	}

	/**
	 * @return the number of levels from the ancestor down to this concept (0
	 *         for the concept itself), or -1 when the ancestor doesn't
	 *         subsume it
	 */
	public int levelsBelow(BigIntegerList ancestor) {
		// Keeps the smallest k over every pair of paths, so a concept reached by several paths
		// counts its shortest one. An empty list, or no match, returns -1. Example: ancestor path
		// A and concept path (A << 32) | B give k = 1, and shifting right by 32 gives back A.
		int levels = -1;
		for (BigInteger path : bigIntegerList) {
			for (BigInteger ancestorPath : ancestor.getBigIntegerList()) {
				int k = levels(path) - levels(ancestorPath);
				if (k >= 0 && (levels < 0 || k < levels)
						&& path.shiftRight(HashKeyCreator.BITS_PER_LEVEL * k).equals(ancestorPath)) {
					levels = k;
				}
			}
		}
		return levels;
	}

	private static int levels(BigInteger path) {
		// Rounds up to whole 32-bit slots. Example: a 33-bit value counts as 2 levels, (33 + 31) /
		// 32 = 2.
		return (path.bitLength() + HashKeyCreator.BITS_PER_LEVEL - 1) / HashKeyCreator.BITS_PER_LEVEL;
	}

	@Override
	public String toString() {
		return bigIntegerList.toString();
	}
}
