/*
 * Drives each crop screen as a user would, opening it by a click in the main menu. The tests check
 * its words, pictures, tools, hint hands, remote-key focus, growth to food by clicks, dragging at
 * the older age level, writing of the characters, sounds and moves to other screens. Growth runs
 * on worker threads that sleep in real time, so the tests wait with waitFor, which runs the main
 * looper and real time together until a condition holds. Screen state is read from private fields.
 * The tools' state is shared by all screens, so a test lets any work it started finish before it
 * ends.
 */
package com.draratro.baike.crops;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratro.baike.bean.Fruits;
import com.draratro.baike.bean.GrowStates;
import com.draratro.baike.bean.Operator;
import com.draratro.baike.utils.Config;
import com.draratro.baike.utils.Constant;
import com.draratro.baike.utils.Drawables;
import com.draratro.baike.widget.MyFrameAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.List;

/** The crop screens, each opened from the main menu as the app does. */
@RunWith(RobolectricTestRunner.class)
public class CropScreenTest extends AppTestSupport {
	/**
	 * One row per crop, indexed by ordinal in enum order: the two syllable strings, then the song.
	 */
	private static final int[][] NAMES = { { R.string.rice_pinyin_1, R.string.rice_pinyin_2, R.string.rice_song },
			{ R.string.wheat_pinyin_1, R.string.wheat_pinyin_2, R.string.wheat_song },
			{ R.string.corn_pinyin_1, R.string.corn_pinyin_2, R.string.corn_song },
			{ R.string.peanut_pinyin_1, R.string.peanut_pinyin_2, R.string.peanut_song },
			{ R.string.soybean_pinyin_1, R.string.soybean_pinyin_2, R.string.soybean_song } };

	private static String text(MyFruitsActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Backgrounds are compared with assertSame, so the same name must give the same Drawable
	 * object each time.
	 */
	private static Drawable asset(String name) {
		return Drawables.getDrawableFromFilename(name);
	}

	private static View tool(MyFruitsActivity screen, Operator op) {
		// The array follows Operator's ordinal order, kettle, manure, pesticide, harvest, cook,
		// replay, so a new Operator constant needs its view here.
		int[] ids = { R.imageView.kettle_imageview, R.imageView.manure_imageview, R.imageView.pesticide_imageview,
				R.imageView.harvest_imageview, R.imageView.cook_imageview, R.imageView.replay_imageview };
		return screen.findViewById(ids[op.ordinal()]);
	}

	private static void waitForHints(MyFruitsActivity screen) {
		// The hint list stays null until the screen has built its hint hands, and the home button
		// shows only after that.
		waitFor("the hint hand", () -> field(screen, "tishiList") != null);
	}

	/** The tool that a stage allows for every crop: 0 to 2 manure, then pesticide, harvest, cook. */
	private static Operator toolOfStage(int stage) {
		// The index is the stage. Manure serves stages 0 to 2 because rice has no kettle, so one
		// table fits every crop.
		return new Operator[] { Operator.manure, Operator.manure, Operator.manure, Operator.pesticide,
				Operator.harvest, Operator.cook }[stage];
	}

	/** After a tool has been set to work, waits until the crop has grown to the stage and the tools are free. */
	private void waitForStage(Fruits fruit, int stage) {
		// The stage value alone is not enough. The crop must also be out of growing and the kettle
		// clickable again, because all tools stay locked while one works.
		waitFor("stage " + stage, () -> fruit.getGrowStates().getValue() == stage && !fruit.isInGrow()
				&& Operator.kettle.isEnableClick());
	}

	@Test
	public void eachCropScreenOpensWithItsWordsPicturesAndTools() {
		for (Fruits fruit : Fruits.values()) {
			MyFruitsActivity screen = openCrop(fruit);
			int[] names = NAMES[fruit.ordinal()];
			assertEquals(screen.getString(names[0]), text(screen, R.id.fruit_pinyin_1));
			assertEquals(screen.getString(names[1]), text(screen, R.id.fruit_pinyin_2));
			assertEquals(screen.getString(names[2]), text(screen, R.textView.childrenSong));
			assertEquals(fruit.name(), text(screen, R.textView.englishSpell));
			assertSame(asset(fruit.getChineseDrawables_1()[0]),
					screen.findViewById(R.imageView.fruit_chinese_1).getBackground());
			assertSame(asset(fruit.getChineseDrawables_2()[0]),
					screen.findViewById(R.imageView.fruit_chinese_2).getBackground());
			assertSame(asset(fruit.getGrowDrawablesMap().get(GrowStates.SEED)[0]),
					screen.findViewById(R.imageView.fruits_main).getBackground());

			// Rice hides the kettle. At the seed stage every crop shows manure and none of the
			// later tools.
			assertEquals(fruit + " kettle", fruit != Fruits.rice, shown(tool(screen, Operator.kettle)));
			assertTrue(fruit + " manure", shown(tool(screen, Operator.manure)));
			for (Operator later : new Operator[] { Operator.pesticide, Operator.harvest, Operator.cook, Operator.replay })
				assertFalse(fruit + " " + later, shown(tool(screen, later)));

			// The home button is hidden until the hint hands appear.
			View home = screen.findViewById(R.imageView.goHome);
			assertFalse(shown(home));
			waitForHints(screen);
			assertTrue(shown(home));
			List<ImageView> hints = field(screen, "tishiList");
			assertTrue(shown(hints.get(0)));
			// Finishing the screen lets the next loop pass open the next crop from a new menu.
			screen.finish();
		}
	}

	@Test
	public void resumingTheScreenKeepsOneSetOfHintHands() {
		MyFruitsActivity screen = openCrop(Fruits.wheat);
		waitForHints(screen);
		// The children of the screen's container are counted, so the check after the resume can
		// show that no views were added.
		ViewGroup theater = field(screen, "theator");
		int views = theater.getChildCount();
		// The focus moves to the second tool first, so the later check of hint 0 shows the resume
		// started the focus over.
		press(screen, Constant.keyDown);
		List<ImageView> first = field(screen, "tishiList");
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
		// The resume builds a new list, so the wait is on the list object changing, not on its
		// content.
		waitFor("the hints of the resume", () -> field(screen, "tishiList") != first);
		assertEquals(views, theater.getChildCount());
		assertHint(screen, 0);
		// Old hands may still exist, but none of them may be both visible and attached to a
		// parent.
		for (ImageView hint : first)
			assertFalse("a hint from before", shown(hint) && hint.getParent() != null);
	}

	/** Clicks each stage's tool, checks that a tool the stage does not allow does nothing, and returns at food. */
	private void growByClickToFood(MyFruitsActivity screen, Fruits fruit) {
		ImageView main = (ImageView) screen.findViewById(R.imageView.fruits_main);
		for (int stage = GrowStates.SEED; stage < GrowStates.FOOD; stage++) {
			// Cook before blossom and manure from blossom on are tools the stage does not allow,
			// so the click must change neither the stage nor the lock.
			Operator wrong = stage < GrowStates.BLOSSOM ? Operator.cook : Operator.manure;
			tool(screen, wrong).performClick();
			assertEquals(stage, fruit.getGrowStates().getValue());
			assertTrue("a wrong tool leaves the tools free", Operator.kettle.isEnableClick());

			// The grow animation that follows must have as many frames as the pictures of the
			// stage being left, so they are read first.
			String[] frames = fruit.getGrowDrawablesMap().get(stage);
			// Cleared so that lastSound can only come from this step's sounds.
			players.clear();
			tool(screen, toolOfStage(stage)).performClick();
			assertFalse("the tools are locked while one works", Operator.kettle.isEnableClick());
			// The watch remembers a full bar once it has seen one, because the bar may be reset or
			// hidden before a later poll.
			ProgressBarWatch progress = new ProgressBarWatch(screen);
			waitFor("the progress bar to fill at stage " + stage, () -> progress.full());
			waitForStage(fruit, stage + 1);
			AnimationDrawable grow = (AnimationDrawable) main.getBackground();
			assertEquals(frames.length, grow.getNumberOfFrames());
			assertTrue(grow.isOneShot());
			int[] guide = guideSounds(fruit, stage + 1);
			// Either sound of the pair counts, because the guide sequence is chosen at random.
			// Stages with no guide sound are not checked.
			if (guide.length > 0)
				assertTrue("guide sound at stage " + (stage + 1), lastSound() == guide[0] || lastSound() == guide[1]);
			// Reaching blossom brings the pesticide tool and the bug. Its background must be
			// running, as Bug.wriggle starts its looping animation.
			if (stage + 1 == GrowStates.BLOSSOM) {
				waitFor("the bug", () -> shown(screen.findViewById(R.imageView.pesticide_imageview))
						&& shown(field(screen, "bugView")));
				ImageView bug = field(screen, "bugView");
				assertTrue(((AnimationDrawable) bug.getBackground()).isRunning());
			}
		}
	}

	/** The two guide sounds that may greet a stage; the fruit stage has none. */
	static int[] guideSounds(Fruits fruit, int stage) {
		// Rice has a single seed sound and a single seedlings sound, so both slots hold the same
		// id; from sapling on every crop shares the pairs.
		boolean rice = fruit == Fruits.rice;
		switch (stage) {
		case GrowStates.SEED:
			return rice ? new int[] { R.raw.need_water_seed_3, R.raw.need_water_seed_3 }
					: new int[] { R.raw.need_water_seed_1, R.raw.need_water_seed_2 };
		case GrowStates.SEEDLINGS:
			return rice ? new int[] { R.raw.need_water_seedlings_3, R.raw.need_water_seedlings_3 }
					: new int[] { R.raw.need_water_seedlings_1, R.raw.need_water_seedlings_2 };
		case GrowStates.SAPLING:
			return new int[] { R.raw.need_water_sapling_1, R.raw.need_water_sapling_2 };
		case GrowStates.BLOSSOM:
			return new int[] { R.raw.pesticede_bollosm_1, R.raw.pesticede_bollosm_2 };
		case GrowStates.OUTCOME:
			return new int[] { R.raw.harvest_1, R.raw.harvest_2 };
		case GrowStates.FOOD:
			return new int[] { R.raw.goto_another_1, R.raw.goto_another_2 };
		// Any other stage, such as the fruit stage, has no guide sound.
		default:
			return new int[0];
		}
	}

	/** Watches the work progress bar: it counts as full once it has shown 100. */
	private static class ProgressBarWatch {
		private final android.widget.ProgressBar bar;
		private boolean seenFull;

		ProgressBarWatch(MyFruitsActivity screen) {
			// The bar is read once by reflection, and full() then polls it.
			bar = field(screen, "workProgressBar");
		}

		boolean full() {
			// |= holds true once 100 has been seen, even if the bar drops afterwards.
			seenFull |= bar.getProgress() >= 100;
			return seenFull;
		}
	}

	@Test
	public void clickingTheAllowedToolsGrowsEveryCropToFood() {
		for (Fruits fruit : Fruits.values()) {
			MyFruitsActivity screen = openCrop(fruit);
			waitForHints(screen);
			growByClickToFood(screen, fruit);
			// At food the previous, next and replay buttons appear, so the test waits for them and
			// does not check at once.
			waitFor("the food stage's buttons", () -> shown(screen.findViewById(R.imageView.goPrefruit)));
			assertTrue(shown(screen.findViewById(R.imageView.goNextfruit)));
			assertTrue(shown(tool(screen, Operator.replay)));
			screen.finish();
		}
	}

	private static void assertHint(MyFruitsActivity screen, int shownHint) {
		List<ImageView> hints = field(screen, "tishiList");
		for (int i = 0; i < hints.size(); i++)
			assertEquals("hint " + i, i == shownHint, shown(hints.get(i)));
	}

	@Test
	public void remoteKeysMoveTheFocusAndOkGrowsTheCropThenOpensTheNext() {
		MyFruitsActivity screen = openCrop(Fruits.corn);
		waitForHints(screen);
		// Hints: 0 first tool, 1 second tool, 2 and 3 the characters, 4 song, 5 home, 6 previous, 7 next, 8 English.
		press(screen, Constant.keyDown);
		assertHint(screen, 1);
		press(screen, Constant.keyDown);
		// From the second tool, down skips the characters and goes to hint 8, the English word; OK
		// there plays the crop's English sound.
		assertHint(screen, 8);
		press(screen, Constant.keyOK);
		assertEquals(R.raw.corn, lastSound());
		press(screen, Constant.keyLeft);
		assertHint(screen, 2);
		press(screen, Constant.keyRight);
		assertHint(screen, 3);
		press(screen, Constant.keyDown);
		assertHint(screen, 4);
		press(screen, Constant.keyOK);
		assertEquals(R.raw.corn_song, lastSound());
		press(screen, Constant.keyDown);
		assertHint(screen, 5);
		// Two presses of up from home pass the song and reach the first character.
		press(screen, Constant.keyUp);
		press(screen, Constant.keyUp);
		assertHint(screen, 2);
		press(screen, Constant.keyRight);
		// From the first character, right goes to the second, and right again wraps to hint 0, the
		// first tool.
		press(screen, Constant.keyRight);
		assertHint(screen, 0);

		// The focus the screen moves to by itself at each stage. Corn has the kettle, so it is the
		// kettle for stages 0 to 2; each press of OK waits for that focus.
		Operator[] focused = { Operator.kettle, Operator.kettle, Operator.kettle, Operator.pesticide, Operator.harvest,
				Operator.cook };
		for (int stage = GrowStates.SEED; stage < GrowStates.FOOD; stage++) {
			Operator op = focused[stage];
			waitFor("focus on " + op, () -> field(screen, "curOper") == op);
			press(screen, Constant.keyOK);
			waitForStage(Fruits.corn, stage + 1);
		}
		// At food the focus lands on replay, and from there down reaches the next-crop button.
		waitFor("focus on replay", () -> field(screen, "curOper") == Operator.replay);
		press(screen, Constant.keyDown);
		assertHint(screen, 7);
		press(screen, Constant.keyLeft);
		assertHint(screen, 6);
		press(screen, Constant.keyRight);
		press(screen, Constant.keyOK);
		// Next from corn asks for the peanut screen and finishes the corn one.
		assertEquals(PeanutActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	/** Drags the tool's centre onto the given point, in small steps, as a finger would. */
	private static void drag(View tool, int toX, int toY, boolean release) {
		// Every event uses the same down time, as parts of one gesture.
		long down = android.os.SystemClock.uptimeMillis();
		int x = tool.getLeft() + tool.getWidth() / 2;
		int y = tool.getTop() + tool.getHeight() / 2;
		tool.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		// Each move adds the remaining distance from the tool's centre as it is now, so a tool
		// that follows the finger ends up on the target.
		for (int step = 1; step <= 4; step++) {
			int cx = tool.getLeft() + tool.getWidth() / 2;
			int cy = tool.getTop() + tool.getHeight() / 2;
			// The first move lifts the tool by 60 pixels.
			int dy = toY - cy + (step == 1 ? 60 : 0);
			x += toX - cx + (step > 2 ? 1 : 0);
			y += dy;
			tool.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// The tests pass false while the tool must stay on the crop and work, and true when it is
		// dragged away.
		if (release)
			tool.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void withAgeLevelOneToolsWorkByDraggingInAndStopWhenDraggedOut() {
		// The age is written before the screen opens, and the assertion shows it is loaded then,
		// replacing the BELOW_TWO_AGE set by AppTestSupport.
		RuntimeEnvironment.getApplication().getSharedPreferences(Config.PREFS_FILE, Context.MODE_PRIVATE).edit()
				.putInt(Config.agePreference, Config.ABOVE_TWO_AGE).commit();
		MyFruitsActivity screen = openCrop(Fruits.corn);
		assertEquals(Config.ABOVE_TWO_AGE, Config.ageLevel);
		View kettle = tool(screen, Operator.kettle);
		kettle.performClick();
		// At this age a click starts no work, so the tools stay free.
		assertTrue("a click does nothing at this age", Operator.kettle.isEnableClick());

		com.draratro.baike.bean.Rectangle area = Fruits.corn.getKettleEvent();
		// The drag target is the centre of the crop's kettle area.
		int inX = (area.getLeft() + area.getRight()) / 2;
		int inY = (area.getTop() + area.getBottom()) / 2;
		drag(kettle, inX, inY, false);
		waitForStage(Fruits.corn, GrowStates.SEEDLINGS);

		android.widget.ProgressBar bar = field(screen, "workProgressBar");
		// The second drag waters the seedlings stage. Once progress shows, the tool is dropped two
		// tool-widths beyond the area's right edge.
		drag(kettle, inX, inY, false);
		waitFor("some progress", () -> Fruits.corn.getCurrentOpProgress() > 0);
		drag(kettle, area.getRight() + kettle.getWidth() * 2, area.getBottom(), true);
		idle(50);
		// The progress is read after 50 ms, then a full real second passes, so a worker still
		// running would have added more than one step.
		int stopped = Fruits.corn.getCurrentOpProgress();
		long until = System.currentTimeMillis() + 1000;
		waitFor("a second", () -> System.currentTimeMillis() > until);
		assertTrue(stopped < 100);
		assertEquals(GrowStates.SEEDLINGS, Fruits.corn.getGrowStates().getValue());
		// A step that the worker had under way as it was stopped may still land.
		assertTrue(Fruits.corn.getCurrentOpProgress() - stopped <= GrowStates.opStepValue(Operator.kettle));
		// The progress bar hides once the work stops.
		assertEquals(View.INVISIBLE, bar.getVisibility());
	}

	@Test
	public void clickingACharacterWritesBothWithTheirSyllables() {
		for (Fruits fruit : Fruits.values()) {
			MyFruitsActivity screen = openCrop(fruit);
			View first = screen.findViewById(R.imageView.fruit_chinese_1);
			View second = screen.findViewById(R.imageView.fruit_chinese_2);
			ImageView pen = field(screen, "penView");
			// A click on the first character plays its syllable, starts its writing animation and
			// the pen, and makes both characters unclickable.
			first.performClick();
			assertEquals(fruit.getSounds().getPinyin_1ResId(), lastSound());
			assertTrue(first.getBackground() instanceof MyFrameAnimation);
			assertTrue(((AnimationDrawable) pen.getBackground()).isRunning());
			assertFalse(first.isClickable() || second.isClickable());

			// After WriteTime of looper time the first character returns to its still picture, and
			// the second starts writing with its own syllable.
			idle(Fruits.WriteTime);
			assertSame(asset(fruit.getChineseDrawables_1()[0]), first.getBackground());
			assertTrue(second.getBackground() instanceof MyFrameAnimation);
			assertEquals(fruit.getSounds().getPinyin_2ResId(), lastSound());

			idle(Fruits.WriteTime);
			// The test waits in real time as well, in case the characters become clickable later
			// than the second WriteTime.
			waitFor("both characters to be clickable again", () -> first.isClickable() && second.isClickable());
			assertSame(asset(fruit.getChineseDrawables_2()[0]), second.getBackground());
			assertFalse(((AnimationDrawable) pen.getBackground()).isRunning());
			screen.finish();
		}
	}

	@Test
	public void songEnglishAndRipeFruitPlayTheirSounds() {
		MyFruitsActivity screen = openCrop(Fruits.peanut);
		screen.findViewById(R.textView.childrenSong).performClick();
		assertEquals(R.raw.peanut_song, lastSound());
		screen.findViewById(R.textView.englishSpell).performClick();
		assertEquals(R.raw.peanut, lastSound());

		View main = screen.findViewById(R.imageView.fruits_main);
		players.clear();
		// Before the fruit stage a click on the crop plays nothing.
		main.performClick();
		assertTrue("no sound before the fruit stage", players.isEmpty());
		// The stages are grown on the enum directly, without the screen, from SEED up to FRUIT.
		for (int stage = GrowStates.SEED; stage < GrowStates.FRUIT; stage++)
			Fruits.peanut.getGrowStates().grow();
		main.performClick();
		// At the fruit stage one click plays this sound, and after it the English word follows.
		assertEquals(R.raw.huasheng, lastSound());
		waitFor("the English after the pinyin", () -> lastSound() == R.raw.peanut);
	}

	@Test
	public void replayPreviousNextHomeAndBack() {
		MyFruitsActivity screen = openCrop(Fruits.rice);
		waitForHints(screen);
		growByClickToFood(screen, Fruits.rice);
		// Replay takes rice back to seed with the seed picture and manure shown, hides replay and
		// previous, and keeps the English word shown.
		tool(screen, Operator.replay).performClick();
		assertEquals(GrowStates.SEED, Fruits.rice.getGrowStates().getValue());
		assertSame(asset(Fruits.rice.getGrowDrawablesMap().get(GrowStates.SEED)[0]),
				screen.findViewById(R.imageView.fruits_main).getBackground());
		assertTrue(shown(tool(screen, Operator.manure)));
		assertFalse(shown(tool(screen, Operator.replay)));
		assertFalse(shown(screen.findViewById(R.imageView.goPrefruit)));
		assertTrue(shown(screen.findViewById(R.textView.englishSpell)));

		View previous = screen.findViewById(R.imageView.goPrefruit);
		// Rice's previous button shows soybean's picture, which matches the wrap in Fruits.
		assertSame(asset("btn_soybean.png"), previous.getBackground());
		previous.performClick();
		assertEquals(SoybeanActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());

		// Each move is checked on a newly opened rice screen, because the one before has finished.
		MyFruitsActivity other = openCrop(Fruits.rice);
		waitForHints(other);
		View next = other.findViewById(R.imageView.goNextfruit);
		assertSame(asset("btn_wheat.png"), next.getBackground());
		next.performClick();
		assertEquals(WheatActivity.class.getName(),
				shadowOf(other).getNextStartedActivity().getComponent().getClassName());

		MyFruitsActivity home = openCrop(Fruits.rice);
		waitForHints(home);
		home.findViewById(R.imageView.goHome).performClick();
		assertTrue(home.isFinishing());
		MyFruitsActivity back = openCrop(Fruits.rice);
		// Back finishes the screen the same way home does.
		back.onBackPressed();
		assertTrue(back.isFinishing());
	}

	@Test
	public void onThePeanutScreenTheKettleFliesToTheWaterPoint() {
		MyFruitsActivity screen = openCrop(Fruits.peanut);
		View kettle = tool(screen, Operator.kettle);
		kettle.performClick();
		// 1100 ms of looper time lets the kettle's flight end before its position is read.
		idle(1100);
		// Example: on a 1280x720 screen the ratio is 720/1080, about 0.667, and 745 times that
		// gives 496 after truncation.
		float heightRatio = com.draratro.baike.utils.ResolutionAdatper.getInstance().getRealHight() / 1080f;
		// The water point's height is 745 on the 1920x1080 design, scaled by the height alone.
		assertEquals((int) (745 * heightRatio), kettle.getTop());
		// The tools are shared by all screens: let this work end before the next test.
		waitForStage(Fruits.peanut, GrowStates.SEEDLINGS);
	}
}
