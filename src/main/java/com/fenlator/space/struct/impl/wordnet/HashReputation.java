/*
 * Holds the bit layout WNUtility.getKey uses for its 64-bit key: category bits, bits per
 * specifier, specifier slots.
 */
package com.fenlator.space.struct.impl.wordnet;

/**
 * This is an internal auxiliary class
 * 
 *
 */
final class HashReputation
{
    public long BitsForCategory;
    public long BitsForSpecifiers;
    public long SpecifiersInHash;

    HashReputation(long bfc, long bfs, long sh) {
        BitsForCategory = bfc;
        BitsForSpecifiers = bfs;
        SpecifiersInHash = sh;
    }

}
