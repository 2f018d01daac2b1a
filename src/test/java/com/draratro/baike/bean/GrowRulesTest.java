/*
 * Checks the rules under the crop screens without opening any screen: the tools each stage allows,
 * how tool work adds up to a stage's progress, the stage cycle, the crop order, the guide sounds
 * and two Sizes helpers. Fruits are enum constants whose grow state lasts across tests, so the
 * After hook resets every one. growTo moves a crop on by repeated grow calls until its stage value
 * matches.
 */
package com.draratro.baike.bean;

import static org.junit.Assert.*;

import com.draratro.baike.crops.R;
import com.draratro.baike.utils.App;
import com.draratro.baike.utils.Sizes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The rules that the crop screens rest on: which tool a stage allows, when a crop grows, the stages, the guide sounds. */
@RunWith(RobolectricTestRunner.class)
public class GrowRulesTest {

	@Before
	public void startApp() {
		// The tools' pictures come from the app's resources.
		App.getSingleIns().init(RuntimeEnvironment.getApplication());
	}

	@After
	public void reset() {
		// Each constant keeps its stage and progress for the whole run, so a test that grows one
		// would otherwise leave it grown for the next test.
		for (Fruits fruit : Fruits.values())
			fruit.resetStates(null);
	}

	private static void growTo(Fruits fruit, int stage) {
		// grow wraps round after FOOD, so any stage can be reached this way; a value the states
		// never take would make this loop forever.
		while (fruit.getGrowStates().getValue() != stage)
			fruit.getGrowStates().grow();
	}

	@Test
	public void eachStageAllowsItsTools() {
		// There are seven rows, indexed by stage value from SEED to FOOD. The only exception to
		// the rows is rice, which never takes the kettle.
		Operator[][] allowed = { { Operator.kettle, Operator.manure }, { Operator.kettle, Operator.manure },
				{ Operator.kettle, Operator.manure }, { Operator.pesticide }, { Operator.harvest }, { Operator.cook },
				{ Operator.replay } };
		for (Fruits fruit : Fruits.values()) {
			for (int stage = GrowStates.SEED; stage <= GrowStates.FOOD; stage++) {
				growTo(fruit, stage);
				for (Operator op : Operator.values()) {
					// The message names the crop, stage and tool, so a failure shows which of the
					// combinations broke.
					boolean expected = Arrays.asList(allowed[stage]).contains(op)
							&& !(fruit == Fruits.rice && op == Operator.kettle);
					assertEquals(fruit + " stage " + stage + " " + op, expected, fruit.canOperator(op));
				}
			}
		}
		try {
			Fruits.corn.canOperator(null);
			fail("a missing tool is refused");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void aCropGrowsOnceItsStageWorkReachesOneHundred() {
		Fruits corn = Fruits.corn;
		// The twelve waterings and twelve manurings come to 96 of the stage's 100, and one more
		// manuring reaches it, so both kinds of work count toward the same total.
		for (int i = 0; i < 12; i++)
			corn.watering();
		for (int i = 0; i < 12; i++)
			corn.manuring();
		assertFalse("96 of 100", corn.canGrow());
		corn.manuring();
		assertTrue("water and manure add up", corn.canGrow());

		// After grow the new stage's progress starts again from nothing.
		corn.getGrowStates().grow();
		assertFalse("each stage starts from nothing", corn.canGrow());
		growTo(corn, GrowStates.BLOSSOM);
		// Manure is not allowed at blossom, so 30 such operations add nothing. Thirty pesticide
		// operations do add up, and progress stops at MAX_PROGRESS instead of passing it.
		corn.setCurrentOperator(Operator.manure);
		for (int i = 0; i < 30; i++)
			corn.operatorFruit();
		assertFalse("blossom needs pesticide", corn.canGrow());
		corn.setCurrentOperator(Operator.pesticide);
		for (int i = 0; i < 30; i++)
			corn.operatorFruit();
		assertTrue(corn.canGrow());
		assertEquals("progress stops at 100", GrowStates.MAX_PROGRESS, corn.getCurrentOpProgress());

		growTo(corn, GrowStates.FOOD);
		// At FOOD, even cook work never makes canGrow true.
		corn.setCurrentOperator(Operator.cook);
		for (int i = 0; i < 30; i++)
			corn.operatorFruit();
		assertFalse("food grows no further", corn.canGrow());
	}

	@Test
	public void stagesRunFromSeedToFoodAndStartAgain() {
		// A new GrowStates starts at SEED and moves one stage per grow; grow at FOOD wraps back to
		// SEED.
		GrowStates states = new GrowStates();
		for (int stage = GrowStates.SEEDLINGS; stage <= GrowStates.FOOD; stage++) {
			states.grow();
			assertEquals(stage, states.getValue());
		}
		states.grow();
		assertEquals(GrowStates.SEED, states.getValue());

		// States built from SAPLING wrap back to SAPLING rather than SEED, and resetStates also
		// returns to that starting stage.
		GrowStates fromSapling = new GrowStates(GrowStates.SAPLING);
		growTo(fromSapling, GrowStates.FOOD);
		fromSapling.grow();
		assertEquals(GrowStates.SAPLING, fromSapling.getValue());
		fromSapling.grow();
		fromSapling.resetStates();
		assertEquals(GrowStates.SAPLING, fromSapling.getValue());
	}

	private static void growTo(GrowStates states, int stage) {
		while (states.getValue() != stage)
			states.grow();
	}

	@Test
	public void previousAndNextCropsWrapAround() {
		// The crop order wraps both ways: rice's previous crop is soybean and soybean's next crop
		// is rice.
		assertEquals(Fruits.soybean, Fruits.rice.preFruit());
		assertEquals(Fruits.wheat, Fruits.rice.nextFruit());
		assertEquals(Fruits.rice, Fruits.soybean.nextFruit());
		assertEquals(Fruits.peanut, Fruits.soybean.preFruit());
	}

	@Test
	public void guideSoundsFollowTheStageAndRiceHasItsOwnStart() {
		// Eight ids come back. Index 1 is one of two seed sounds chosen at random, so 200 draws
		// check that each of them turns up.
		int[] chosen = Sounds.getGuideSounds();
		assertEquals(8, chosen.length);
		assertTrue(chosen[1] == R.raw.need_water_seed_1 || chosen[1] == R.raw.need_water_seed_2);
		boolean first = false, second = false;
		for (int i = 0; i < 200; i++) {
			int seed = Sounds.getGuideSounds()[1];
			first |= seed == R.raw.need_water_seed_1;
			second |= seed == R.raw.need_water_seed_2;
		}
		assertTrue("both sequences are chosen", first && second);

		// Rice has its own seed sound, and the other crops take one of the two shared ones. The
		// fruit stage gives -1, and a null crop throws.
		assertEquals(R.raw.need_water_seed_3, Fruits.rice.getGrowStates().getGuideSoundsResId(Fruits.rice));
		int corn = Fruits.corn.getGrowStates().getGuideSoundsResId(Fruits.corn);
		assertTrue(corn == R.raw.need_water_seed_1 || corn == R.raw.need_water_seed_2);
		growTo(Fruits.corn, GrowStates.FRUIT);
		assertEquals("the fruit stage is silent", -1, Fruits.corn.getGrowStates().getGuideSoundsResId(Fruits.corn));
		try {
			Fruits.corn.getGrowStates().getGuideSoundsResId(null);
			fail("a missing crop is refused");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void sizesPickTheValueNearestZeroAndTheLeastOfAll() {
		// getMinToZero returns the value with the smallest absolute value, 1 out of 1, -5 and 3;
		// getMin returns the smallest, -5.
		assertEquals(1, Sizes.getMinToZero(1, -5, 3));
		assertEquals(-5, Sizes.getMin(-5, 3, 7));
	}
}
