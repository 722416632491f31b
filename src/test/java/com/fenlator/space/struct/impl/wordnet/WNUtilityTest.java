/*
 * Checks WordNet lookups and hash keys: synonyms come from the dictionary, word keys are stable
 * and distinct under both hash algorithms, and meta-information keys depend on their words and can
 * be built only once. The algorithm is static configuration held by WNUtility, so configure must
 * run before the keys it should govern are computed.
 */
package com.fenlator.space.struct.impl.wordnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenlator.space.common.exc.HashInitializationException;
import com.fenlator.space.struct.wordnet.WNMetaInformation;

import java.io.StringReader;
import java.util.Arrays;

import net.jini.config.ConfigurationFile;

import org.junit.Test;

public class WNUtilityTest {

	/**
	 * The algorithm name is spliced into a quoted literal of an inline Jini configuration that
	 * also fixes tree_levels at 32.
	 */
	private static void configure(String algorithm) throws Exception {
		WNUtility.setupConfig(new ConfigurationFile(new StringReader(
				"com.sun.jini.outrigger.semanticspaceserver.wordnet { tree_levels = new Integer(32); hash_algorithm = \""
						+ algorithm + "\"; }"), null));
	}

	static WNMetaInformation wordnet(String category, String specifier) {
		WNMetaInformation mi = new WNMetaInformation();
		mi.setCategory(category, 1.0f);
		mi.addSpecifier(specifier, "any", 1.0f);
		return mi;
	}

	@Test
	public void synonymsComeFromTheDictionary() {
		assertTrue(Arrays.asList(WNUtility.getSynonimsFor("car")).contains("automobile"));
		// An unknown word yields an empty array rather than null, since its length is read
		// directly.
		assertEquals(0, WNUtility.getSynonimsFor("qwzxvbn").length);
	}

	@Test
	public void wordKeysWithBothAlgorithms() throws Exception {
		for (String algorithm : new String[] { "DIGEST", "TREE" }) {
			configure(algorithm);
			// Under each algorithm the same word must hash to equal keys on repeated calls, and
			// two different words to different keys.
			assertEquals(WNUtility.getHashKeyFor("car"), WNUtility.getHashKeyFor("car"));
			assertNotEquals(WNUtility.getHashKeyFor("car"), WNUtility.getHashKeyFor("dog"));
		}
	}

	@Test
	public void metaInformationKeys() throws Exception {
		WNMetaInformation mi = wordnet("car", "color");
		mi.setupHashKey();
		WNMetaInformation same = wordnet("car", "color");
		same.setupHashKey();
		WNMetaInformation other = wordnet("car", "engine");
		other.setupHashKey();
		assertEquals(mi.getKey(), same.getKey());
		assertNotEquals(mi.getKey(), other.getKey());
		// A second setupHashKey on the same object must throw HashInitializationException.
		try {
			mi.setupHashKey();
			fail("a key is set up once");
		} catch (HashInitializationException expected) {
		}
	}
}
