package com.fenlator.space.struct.impl.wordnet;

import com.fenlator.space.struct.wordnet.WNMetaInformation;
import com.fenlator.space.utils.SemanticSpaceUtil;
import com.sun.jini.config.Config;

import edu.mit.jwi.Dictionary;
import edu.mit.jwi.IDictionary;
import edu.mit.jwi.item.IIndexWord;
import edu.mit.jwi.item.ISynset;
import edu.mit.jwi.item.ISynsetID;
import edu.mit.jwi.item.IWord;
import edu.mit.jwi.item.IWordID;
import edu.mit.jwi.item.POS;
import edu.mit.jwi.item.Pointer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.jini.config.Configuration;
import net.jini.config.ConfigurationException;

/**
 * This class represents the utility object working as interface between a space
 * impl. and a DB of WN categories.
 * <ul>
 * <li>
 * <tt>com.fenlator.wordnet.home</tt>: this property is exclusively used during the
 * access to the WordNet dictionary file. It must be equal to the wn_base
 * property used in the WNHome assignment.</li>
 * <li>
 * <tt>com.fenlator.category.hash.weight</tt>: this property is exclusively used
 * during the evaluation of the hash code value of an object to determinethe
 * percentage of bit dedicated to the category hash.</li>
 * <li>
 * <tt>com.fenlator.category.hash.specifier.min</tt>: this property is exclusively
 * used during the evaluation of the hash code value of an object to determine
 * the percentage of bit dedicated to each single specifier hash.</li>
 * </ul>
 * 
 *
 */
public class WNUtility
{
    /**
     * Component name under which setupConfig looks up tree_levels and hash_algorithm.
     */
    private static final String                                    COMPONENT_NAME          = "com.sun.jini.outrigger.semanticspaceserver.wordnet";

    private static final int                                       DEF_CATEGORY_WEIGHT     = 1;

    /**
     * Floor on bits per specifier; taken from com.fenlator.category.hash.specifier.min, default 4.
     */
    private static int                                             DEF_SPECIFIER_MIN_SIZE;

    private static String                                          MESSAGE_DIGEST_ALGORITHM      = "SHA";

    //PROPERTIES
    private static final String                                    DICTIONARY_PROPERTY     = "com.fenlator.wordnet.home";
    private static final String                                    CATEGORY_HASH_WEIGHT    = "com.fenlator.category.hash.weight";
    private static final String                                    SPECIFIER_MIN_BIT_SIZE  = "com.fenlator.category.hash.specifier.min";
    private static final String                                    DIGEST_ALGORITHM        = "com.fenlator.digest.alg";

    // CONFIG OPTIONS
    private static final String                                    HASH_TREE_LEVELS_FIELD  = "tree_levels";
    private static final String                                    HASH_ALGORITHM_FIELD    = "hash_algorithm";
    /**
     * Also caps the level loop in the tree hash, so a configured value above 32 has no further
     * effect.
     */
    private static final int                                          HASH_TREE_MAX_LEVELS            = 32;

    /**
     * Stays null until setupConfig runs; getHashKeyFor(String) compares it and so needs
     * setupConfig called first.
     */
    private static String                                                          HASH_ALGORITHM;
    private static int                                                             HASH_TREE_LEVELS = HASH_TREE_MAX_LEVELS;

    private static IDictionary                                     dic;

    // Initial capacity of the digest output buffer
    private static final int                                    HASH_BYTE_SIZE         = 256;

    /**
     * Internal cache to avoid recalculation of hash values for known words
     */
    private static WeakHashMap<ISynsetID, Long> hashKeyCache            = new WeakHashMap<ISynsetID, Long>();

    /**
     * Computed once from the first call's specifier count and then reused for every later key,
     * even when later calls have a different number of specifiers.
     */
    private static HashReputation                                  hashKeyReputation;

    static
    {
        // A non-numeric property value throws NumberFormatException here and fails class
        // initialization.
        DEF_SPECIFIER_MIN_SIZE = (System.getProperty(SPECIFIER_MIN_BIT_SIZE) != null) ? Integer.parseInt(System.getProperty(SPECIFIER_MIN_BIT_SIZE))
                : 4;

        MESSAGE_DIGEST_ALGORITHM = (System.getProperty(DIGEST_ALGORITHM) != null) ? System.getProperty(DIGEST_ALGORITHM) : MESSAGE_DIGEST_ALGORITHM;

        String wnhome = System.getProperty(DICTIONARY_PROPERTY);
        // The dictionary location is the WordNet home plus the dict folder, and it is parsed as a
        // URL, so the property must carry a URL scheme.
        String path = wnhome + File.separator + "dict";

        URL url = null;
        try
        {
            url = new URL(path);
            if (url != null)
            {
                // An unreadable dictionary fails class initialization; a malformed URL only logs
                // and leaves dic null.
                dic = new Dictionary(url);
                dic.open();
            }
            else
            {
                //TODO improve logging
                dic = null;
            }
        }
        catch (MalformedURLException e)
        {
            Logger.getLogger(WNUtility.class.getCanonicalName()).severe("Exception during initialization :" + e.getLocalizedMessage());
            //TODO improve exception handling
        }
        catch (IOException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Reads the hash tree levels and the hash algorithm from the given
     * configuration.
     * 
     * @param config
     * @throws ConfigurationException 
     */
    public static void setupConfig(Configuration config) throws ConfigurationException {
       
        SemanticSpaceUtil.LIFECYCLE_LOG.entering(WNUtility.class.getCanonicalName(), "setupConfig");
        // A missing entry falls back to 32 levels and the TREE algorithm.
        HASH_TREE_LEVELS = (Integer) Config.getNonNullEntry(config, COMPONENT_NAME, HASH_TREE_LEVELS_FIELD, Integer.class, HASH_TREE_MAX_LEVELS);
        HASH_ALGORITHM = (String) Config.getNonNullEntry(config, COMPONENT_NAME, HASH_ALGORITHM_FIELD, String.class, "TREE");
        SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINER, "[WNUtility::setupConfig] WNUtility class configured ", new Object[] {HASH_TREE_LEVELS, HASH_ALGORITHM});
    }

    /**
     * Returns the HashKey used for a fast matching of a similar access
     * operation.
     * 
     * @param wnti
     */
    @SuppressWarnings("finally")
    public static synchronized Long getKey(WNMetaInformation wnti) {
        SemanticSpaceUtil.OPERATION_LOG.entering("WNutility", "getKey", wnti);
        long hashCode = 0L;
        try
        {
            // The category's synsets are hashed with an empty visited list, so each call walks the
            // hypernyms anew apart from what the cache holds.
            hashCode = getHashKeyFor(getSynsetsForWord(wnti.getCategory(), POS.NOUN), new Vector<ISynsetID>());
            float weight = (System.getProperty(CATEGORY_HASH_WEIGHT) != null) ? Float.parseFloat(System.getProperty(CATEGORY_HASH_WEIGHT))
                    : DEF_CATEGORY_WEIGHT;

            //Protective check
            if (weight == -1)
                return Long.valueOf(hashCode);

            // Example: weight 1 and 3 specifiers give 64/4 = 16 bits per specifier and 16 bits for
            // the category, so min(48/16, 3) = 3 specifiers fit.
            if (hashKeyReputation == null)
            {
                long BitsForSpecifiers = Math.max((long) (64 / (weight + wnti.getSpecifiersBag().size())), DEF_SPECIFIER_MIN_SIZE);
                // When a specifier share falls below the floor, the category gets just one
                // specifier-sized slot instead of weight slots.
                long BitsForCategory = (long) ((64 / (weight + wnti.getSpecifiersBag().size())) < DEF_SPECIFIER_MIN_SIZE ? 1 : weight)
                        * BitsForSpecifiers;
                long SpecifiersInHash = Math.min((64 - BitsForCategory) / BitsForSpecifiers, wnti.getSpecifiersBag().size());
                hashKeyReputation = new HashReputation(BitsForCategory, BitsForSpecifiers, SpecifiersInHash);
            }

            // Long.MAX_VALUE has 63 one bits, so this mask keeps BitsForSpecifiers minus one low
            // bits; with 16 that is 15 bits.
            long specifierDimensionMask = Long.MAX_VALUE >>> (64 - hashKeyReputation.BitsForSpecifiers);

            // Moves the category hash into the top bits, leaving the lower bits to the specifiers.
            hashCode = hashCode << (64 - hashKeyReputation.BitsForCategory);

            // Set iteration order decides which specifiers land in which slot, and when there are
            // more specifiers than SpecifiersInHash the rest are dropped; with fewer, only they are
            // hashed.
            String[] specifiers = wnti.getSpecifiersBag().keySet().toArray(new String[(int) hashKeyReputation.SpecifiersInHash]);
            //INV specifiers is unique and they cannot be null
            for (int ii = 0; ii < Math.min(hashKeyReputation.SpecifiersInHash, wnti.getSpecifiersBag().size()); ii++)
            {
                // Specifier ii goes into slot ii, shifted by ii times the slot width; the OR
                // merges the slots into one key.
                hashCode |= (getHashKeyFor(getSynsetsForWord(specifiers[ii], POS.NOUN), new Vector<ISynsetID>()) & (specifierDimensionMask << ii
                        * hashKeyReputation.BitsForSpecifiers));
            }
            //TODO implement optimization used in the MatcherUtility
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINEST, "[WNUtility::getKey] return value:" + hashCode);
            return Long.valueOf(hashCode);
        }
        catch (NoSuchAlgorithmException e)
        {
            SemanticSpaceUtil.EXCEPTION_LOG.severe("Exception during hash key evaluation :" + e.getLocalizedMessage());
            return Long.valueOf(hashCode);
        }
        finally {
            // Any failure yields the value computed so far
            SemanticSpaceUtil.OPERATION_LOG.log(Level.FINEST, "[WNUtility::getKey] return value:" + hashCode);
            // A return in finally overrides both earlier returns and swallows any exception,
            // unchecked ones included, so callers always get the value built so far.
            return Long.valueOf(hashCode);
        }
    }

    /**
     * @param word
     * @return an array of word synonyms for the given word.
     */
    public static String[] getSynonimsFor(String word) {
        IIndexWord idxWord;
        int ii = 0;
        // Tries the first four POS values in turn until the word is found in one of them.
        do
        {
            idxWord = dic.getIndexWord(word, POS.values()[ii++]);
        }
        while (idxWord == null && ii < 4);

        if (idxWord != null)
        {
            int jj = 0;
            // Only the first sense of the first matching POS is used; its synset's lemmas, the
            // word itself included, are returned.
            IWordID wordID = idxWord.getWordIDs().get(0);
            ISynset synset = dic.getSynset(wordID.getSynsetID());
            String[] synonyms = new String[synset.getWords().size()];
            for (IWord ww : synset.getWords())
            {
                synonyms[jj++] = ww.getLemma();
            }
            return synonyms;
        }
        return new String[0];
    }

    /**
     * Return the list of synonimous synsets (limited by the POS) of a given
     * word.
     * 
     * @param word
     *            A non null string representing the item.
     * @param pos
     *            Indicate the part of Speech of the given tag. If the given
     *            {@code POS} doesn't allow to identify a tag in the WNdB, all
     *            valid {@code POS} will be used in a round-robin fashion.
     * @return A list of {@code ISynsetID}.
     */
    private static synchronized List<ISynsetID> getSynsetsForWord(String word, POS pos) {
        List<IWordID> process = null;

        SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINER, "[WNUtility::getSynsetsForWord] For word: " + word + " the initial POS type is: " + pos);
        // When the requested POS does not know the word, the first POS in enumeration order that
        // does is used; an unknown word yields an empty list.
        if (dic.getIndexWord(word, pos) == null)
        {
            for (POS pp : POS.values())
            {
                if (dic.getIndexWord(word, pp) != null)
                {
                    SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINER, "[WNUtility::getSynsetsForWord] For word: " + word + " the considered POS type is: " + pp);
                    process = dic.getIndexWord(word, pp).getWordIDs();
                    break;
                }
            }
        } else {
            process = dic.getIndexWord(word, pos).getWordIDs();
        }
        List<ISynsetID> synsets = new Vector<ISynsetID>();
        if (process != null)
        {
            for (IWordID id : process)
            {
                synsets.add(id.getSynsetID());
            }
        }

        return synsets;
    }

    /**
     * Returns the key value of the given word.
     * 
     * @param word
     *            the word to be processed
     * @return the hash key of the given word
     * @throws NoSuchAlgorithmException
     * @throws IOException 
     */
    public static synchronized Long getHashKeyFor(String word) throws NoSuchAlgorithmException, IOException {
        List<ISynsetID> synids = new Vector<ISynsetID>();
        //TODO add info about the pos of the word before inserting it in the hash
        List<ISynsetID> word_ids = getSynsetsForWord(word, POS.NOUN);
        // synids is filled but not passed to either hash below; the full word_ids list is hashed.
        if (word_ids != null && !word_ids.isEmpty())
        {
            synids.add(word_ids.get(0));
        }

        Long hashKey = Long.valueOf(0L);
        if (HASH_ALGORITHM.equals("TREE"))
            hashKey = getHashKeyFor(word_ids, HASH_TREE_LEVELS);
        else 
            hashKey = getHashKeyFor(word_ids, new Vector<ISynsetID>());


        return hashKey;
    }

    /**
     * 
     * @param word_ids
     * @param visitedIDs
     *            the list of already visited synids (used to avoid double
     *            processing)
     * @throws NoSuchAlgorithmException
     * @throws IOException
     */
    private static synchronized Long getHashKeyFor(final List<ISynsetID> word_ids, final List<ISynsetID> visitedIDs)
            throws NoSuchAlgorithmException, IOException {
        Long hashKey = Long.valueOf(0L);
        MessageDigest md = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM);

        DigestOutputStream dos = new DigestOutputStream(new ByteArrayOutputStream(HASH_BYTE_SIZE), md);

        for (ISynsetID synid : word_ids)
        {
            if (!visitedIDs.contains(synid))
            {
                SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINEST,
                        "getting hypernyms for " + dic.getSynset(synid).getGloss());
                // The hypernym list is fetched even when the cached value will be used.
                List<ISynsetID> related_synids = dic.getSynset(synid).getRelatedSynsets(Pointer.HYPERNYM);
                if (hashKeyCache.containsKey(synid))
                {
                    SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINEST, "Synset " + synid.getOffset() + " already in cach");
                    // Only the low byte of the cached 64-bit hash goes into the digest.
                    dos.write(hashKeyCache.get(synid).byteValue());
                }
                else {
                    SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINEST, "Synset " + synid.getOffset() + " is being calculated");
                    final Long synidHashKey = getHashKeyFor(related_synids, visitedIDs);
                    hashKeyCache.put(synid, synidHashKey);
                    dos.write(synidHashKey.byteValue());
                }
                // Marked visited only after its subtree is hashed, so a cycle back to it before
                // this line would recurse again.
                visitedIDs.add(synid);
            }
        }

        for (ISynsetID synid : word_ids)
        {
            dos.write(synid.toString().getBytes());
        }

        dos.flush();
        final byte[] output = md.digest();

        long value = 0;
        // The first eight bytes of the digest (fewer for a shorter digest) make up the value.
        for (int ii = Math.min(8, output.length) - 1; ii >= 0; ii--)
        {
            value += (output[ii] & 0xffL) << (8 * ii);

        }

        SemanticSpaceUtil.LIFECYCLE_LOG.log(Level.FINEST, "Returning hash key for "
                + ((word_ids.size() > 0) ? dic.getSynset(word_ids.get(0)).getGloss() : "SynIds list is empty") + " synids is :" + value);
        // Math.abs leaves Long.MIN_VALUE negative, so the result is non-negative in every other
        // case.
        hashKey = Math.abs(value);
        return hashKey;
    }

    /**
     * @param word_ids
     * @param maxlevel
     */
    private static Long getHashKeyFor(final List<ISynsetID> word_ids, int maxlevel) {
        Long hashKey = 0L;
        // Minus one means no depth limit.
        if (maxlevel == -1)
            maxlevel = Integer.MAX_VALUE;

        HashMap<Integer, List<String>> map = new HashMap<Integer, List<String>>();
        for (ISynsetID synid : word_ids)
        {
            LevelHolder lh = visitDictionary(synid, map);
            map = lh.getMap();
        }

        // Stops at the first missing level, so a gap in the levels ends the sum early.
        for (int ii = 0; ii < maxlevel && ii < HASH_TREE_MAX_LEVELS && map.containsKey(ii); ii++)
        {
            int categoryHashValue = 0;
            for (String category : map.get(ii))
            {
                // Integer overflow in the sum wraps silently and is part of the hash.
                categoryHashValue += category.hashCode();
            }
            // The arithmetic shift divides deeper levels down; at level 1 a sum of 100 contributes
            // 50.
            hashKey += categoryHashValue >> ii;
        }
        return hashKey;
    }

    /**
     * Depth is the shortest path to a synset without hypernyms: roots are level 0, others one more
     * than their nearest parent; a synset already on a level is not added twice.
     */
    private static LevelHolder visitDictionary(ISynsetID synid, HashMap<Integer, List<String>> map) {
        int current_level = -1;
        Collection<ISynsetID> related_synids = dic.getSynset(synid).getRelatedSynsets(Pointer.HYPERNYM);
        if (related_synids != null && related_synids.size() > 0)
        {
            for (ISynsetID synid_id : related_synids)
            {
                LevelHolder lh = visitDictionary(synid_id, map);
                int rl = lh.getLevel();
                map = lh.getMap();
                // Keeps the smallest parent level seen, so a synset reached through a short and a
                // long path gets the short depth.
                if (current_level < 0 || current_level > rl + 1)
                {
                    current_level = rl + 1;
                }

            }
        }
        else {
            current_level = 0;
        }

		List<String> words = null;
        if (map.containsKey(current_level))
        {
            words = map.get(current_level);
        }
        else {
            words = new Vector<String>();
        }

        if (!words.contains(synid.toString()))
        {
            words.add(synid.toString());
            // The list is put under the key only the first time; later adds change that same list
            // in place.
            map.put(current_level, words);
        }
        return new LevelHolder(current_level, map);
    }

    @Deprecated
    public static final IDictionary getDictionary() {
        return dic;
    }

}
