/*
 * Lets the recursive dictionary visit in WNUtility return a synset's hypernym depth together with
 * the shared level map.
 */
package com.fenlator.space.struct.impl.wordnet;

import java.util.HashMap;
import java.util.List;

/**
 * This is an internal auxiliary class
 * 
 *
 */
class LevelHolder
{

    /**
     * Zero for a synset without hypernyms, else one more than its shallowest parent.
     */
    private int                       level;
    private HashMap<Integer, List<String>> map;

    public int getLevel() {
        return level;
    }

    public HashMap<Integer, List<String>> getMap() {
        return map;
    }

    public LevelHolder(int level, HashMap<Integer, List<String>> map) {
        super();
        this.level = level;
        this.map = map;
    }

}
