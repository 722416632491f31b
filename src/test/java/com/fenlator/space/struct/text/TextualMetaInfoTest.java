/*
 * Checks that weights are divided by their sum and that a second setCategory replaces the first:
 * weights 2, 1 and 1 give 0.5 and 0.25, then 6, 1 and 1 give 0.75 and 0.125.
 */
package com.fenlator.space.struct.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextualMetaInfoTest {

	@Test
	public void weightsAreNormalizedAndASecondCategoryReplacesTheFirst() {
		TextualMetaInfo mi = new TextualMetaInfo();
		mi.setCategory("photos", 2f);
		mi.addSpecifier("holiday", 1f);
		mi.addSpecifier("beach", 1f);
		assertEquals(0.5f, mi.getWeight(0), 1e-6f);
		assertEquals(0.25f, mi.getWeight(2), 1e-6f);
		mi.setCategory("pictures", 6f);
		assertEquals(0.75f, mi.getWeight(0), 1e-6f);
		assertEquals(0.125f, mi.getWeight(1), 1e-6f);
		assertEquals(0.125f, mi.getWeight(2), 1e-6f);
	}
}
