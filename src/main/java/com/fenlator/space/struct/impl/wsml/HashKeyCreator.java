package com.fenlator.space.struct.impl.wsml;

import java.math.BigInteger;
import java.util.List;

/**
 * Folds each hash path into one BigInteger: every level shifts the value 32
 * bits to the left and adds the concept hash, so a one-concept path is the
 * hash itself and an ancestor's path is a right shift of its descendant's.
 */
public class HashKeyCreator {

	static final int BITS_PER_LEVEL = 32;

	public BigIntegerList HashKeyCreator(HashPathList hashPaths) {
		BigIntegerList key = new BigIntegerList();
		for (List<Integer> hashPath : hashPaths.getHashPathList()) {
			BigInteger value = extend(BigInteger.ZERO, hashPath);
			// A value reached by two equal paths is stored once.
			if (!key.getBigIntegerList().contains(value)) {
				key.getBigIntegerList().add(value);
			}
		}
		return key;
	}

	static BigInteger extend(BigInteger path, List<Integer> hashes) {
		for (Integer hash : hashes) {
			// The mask reads the int as unsigned, so a negative hash fills exactly one 32-bit
			// slot. Example: -1 becomes 4294967295 and never carries into the level above.
			path = path.shiftLeft(BITS_PER_LEVEL).or(BigInteger.valueOf(hash & 0xffffffffL));
		}
		return path;
	}
}
