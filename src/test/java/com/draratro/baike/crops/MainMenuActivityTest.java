/*
 * Drives the main menu through Robolectric and checks it from the outside. Each test starts a
 * fresh menu with startMenu, then acts on it with clicks, key presses, broadcasts or clock
 * advances. It reads the results back through views, shared preferences, recorded sounds and
 * private fields fetched by name. The three helpers at the top open the settings file, the hint
 * hands and a crop's icon. The later place and runAWhile helpers set up free-standing animated
 * views in the menu's theater. Static values such as Config.ageLevel and Config.music_on are only
 * read after startMenu.
 */
package com.draratro.baike.crops;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.baike.bean.Animal;
import com.draratro.baike.bean.DragonFly;
import com.draratro.baike.bean.Fruits;
import com.draratro.baike.utils.Config;
import com.draratro.baike.utils.Constant;
import com.draratro.baike.utils.Drawables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The main menu. Its first test is the app's start: `mvn -B test -Dtest=MainMenuActivityTest`. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest extends AppTestSupport {

	/**
	 * Opens the preferences file the app itself uses, so a test can seed values before startMenu
	 * or read back what the menu wrote.
	 */
	private static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Config.PREFS_FILE, Context.MODE_PRIVATE);
	}

	private static List<ImageView> hands(MainMenuActivity menu) {
		// Reads the menu's private hint list by field name, so renaming that field in the activity
		// breaks every test that uses this helper.
		return field(menu, "tishiList");
	}

	private static ImageView icon(MainMenuActivity menu, Fruits fruit) {
		// Looks the icon up by the view id each Fruits value carries; a view that is not an
		// ImageView fails here with a ClassCastException.
		return (ImageView) menu.findViewById(fruit.getMenuViewId());
	}

	@Test
	public void appStartsWithCropsHintMusicAndDefaultSettings() {
		// Checking that the age key is absent first proves the defaults asserted at the end were
		// written by this launch and not left over.
		assertFalse(settings().contains(Config.agePreference));
		MainMenuActivity menu = startMenu();

		for (Fruits fruit : Fruits.values()) {
			ImageView icon = icon(menu, fruit);
			assertTrue(fruit + " icon", shown(icon));
			assertNotNull(fruit + " picture", icon.getBackground());
		}
		List<ImageView> hands = hands(menu);
		// Only the rice hand shows at start, because rice is the crop selected first.
		assertTrue(shown(hands.get(0)));
		for (int i = 1; i < hands.size(); i++)
			assertEquals(View.GONE, hands.get(i).getVisibility());
		// The background music is the last sound started, so the newest player must be the one
		// playing and looping.
		assertEquals(R.raw.backgroud_music, lastSound());
		assertTrue(players.get(players.size() - 1).isPlaying());
		assertTrue(players.get(players.size() - 1).isLooping());

		assertTrue(Config.isFirstLuanch());
		assertEquals(Config.BELOW_TWO_AGE, settings().getInt(Config.agePreference, 0));
		assertTrue(settings().getBoolean(Config.musicPreference, false));
		assertEquals(48, settings().getInt("updateCycle", 0));
	}

	@Test
	public void savedSettingsAreReadBackAndSilenceTheMusic() {
		// Seeding the above-two age and music off before start sends the menu down its
		// saved-settings path, and with music off no player is created at all.
		settings().edit().putInt(Config.agePreference, Config.ABOVE_TWO_AGE)
				.putBoolean(Config.musicPreference, false).commit();
		startMenu();

		assertEquals(Config.ABOVE_TWO_AGE, Config.ageLevel);
		assertFalse(Config.music_on);
		assertTrue(players.isEmpty());
	}

	@Test
	public void remoteKeysMoveTheHintAndThePulse() {
		MainMenuActivity menu = startMenu();
		List<ImageView> hands = hands(menu);
		// Each key and the crop it selects, with that crop's hint hand (rice 0, corn 1, soybean 2, peanut 3, wheat 4).
		Object[][] moves = { { Constant.keyRight, Fruits.corn, 1 }, { Constant.keyDown, Fruits.peanut, 3 },
				{ Constant.keyRight, Fruits.wheat, 4 }, { Constant.keyUp, Fruits.soybean, 2 },
				{ Constant.keyLeft, Fruits.corn, 1 }, { Constant.keyLeft, Fruits.rice, 0 } };
		// Moves apply in order from the starting rice selection, so each row depends on the one
		// before: right from rice gives corn, down from corn gives peanut, right gives wheat, and
		// so on back to rice.
		for (Object[] move : moves) {
			press(menu, (Integer) move[0]);
			Fruits selected = (Fruits) move[1];
			for (int i = 0; i < hands.size(); i++)
				assertEquals(selected + " hand " + i, i == (Integer) move[2], shown(hands.get(i)));
			// Only the selected icon carries a ScaleAnimation, so the previous icon's pulse must
			// be cleared when the selection moves.
			for (Fruits fruit : Fruits.values())
				assertEquals(selected + " pulse on " + fruit, fruit == selected,
						icon(menu, fruit).getAnimation() instanceof ScaleAnimation);
		}

		// Once a pulse has run its time the selected icon pulses again; the others stay still.
		Animation first = icon(menu, Fruits.rice).getAnimation();
		idle(2500);
		// Rice is selected after the last move; a new Animation instance shows the pulse was
		// restarted rather than left running.
		Animation next = icon(menu, Fruits.rice).getAnimation();
		assertNotNull(next);
		assertNotSame(first, next);
		assertNull(icon(menu, Fruits.corn).getAnimation());
	}

	@Test
	public void clickOrOkOnACropPlaysItsNameAndGuideThenOpensIt() {
		MainMenuActivity menu = startMenu();
		// Indexed by Fruits.ordinal, so this order must follow the enum's declaration order: rice,
		// wheat, corn, peanut, soybean.
		Class<?>[] screens = { RiceActivity.class, WheatActivity.class, CornActivity.class, PeanutActivity.class,
				SoybeanActivity.class };
		for (Fruits fruit : Fruits.values()) {
			icon(menu, fruit).performClick();
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[fruit.ordinal()].getName(), intent.getComponent().getClassName());
			// The latest sound after each click is the crop's pinyin resource; the guide that
			// follows it is checked only for corn below.
			assertEquals(fruit.getSounds().getPinyinResId(), lastSound());
		}

		// Clearing the recorded players lets the corn check see only what OK on corn plays.
		players.clear();
		// Right from the initial rice selection selects corn, as in the key test, so OK then opens
		// CornActivity.
		press(menu, Constant.keyRight);
		press(menu, Constant.keyOK);
		assertEquals(CornActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertEquals(Arrays.asList(R.raw.yumi), sounds());
		// Right after OK only the name has played; the guide arrives as a second sound once 150 ms
		// of clock has run, and either of two corn guide clips is accepted.
		idle(150);
		List<Integer> corn = sounds();
		assertEquals(2, corn.size());
		assertTrue(corn.get(1) == R.raw.need_water_seed_1 || corn.get(1) == R.raw.need_water_seed_2);
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		MainMenuActivity menu = startMenu();
		// The first back only shows the exit toast and keeps the activity; the second, pressed at
		// once, finishes it.
		press(menu, KeyEvent.KEYCODE_BACK);
		assertEquals(menu.getString(R.string.exit_text), ShadowToast.getTextOfLatestToast());
		assertFalse(menu.isFinishing());
		press(menu, KeyEvent.KEYCODE_BACK);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void homeKeyClosesTheAppByKeyOrBroadcast() {
		MainMenuActivity byKey = startMenu();
		press(byKey, KeyEvent.KEYCODE_HOME);
		assertTrue(byKey.isFinishing());

		MainMenuActivity byBroadcast = startMenu();
		// A close-system-dialogs broadcast with any reason other than homekey must leave the menu
		// running; the idle gives the receiver its turn before each check.
		Intent other = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps");
		byBroadcast.sendBroadcast(other);
		idle(50);
		assertFalse(byBroadcast.isFinishing());
		byBroadcast.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		idle(50);
		assertTrue(byBroadcast.isFinishing());
	}

	/**
	 * Adds a bare 10 by 10 ImageView to the theater, so an animal can be given a view of its own.
	 */
	private static ImageView place(RelativeLayout theater) {
		ImageView view = new ImageView(theater.getContext());
		theater.addView(view, new RelativeLayout.LayoutParams(10, 10));
		return view;
	}

	/** Starts the view's move as its first frame would, then lets it run in real time, by which a pause measures it. */
	private static void runAWhile(View view) throws InterruptedException {
		// An Animation whose start time is unset takes the time passed here as its start, so the
		// sleep that follows counts as time the move has run.
		view.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
		Thread.sleep(100);
	}

	@Test
	public void theFerretAndTheDragonflyStopWhereTheyArePaused() throws InterruptedException {
		MainMenuActivity menu = startMenu();
		RelativeLayout theater = field(menu, "theater");
		// The ferret's greeting, shown when its move ends, is none of the assets.
		Drawables.drawables.getDrawableAssetsCache().put(Drawables.drawables.HELLO[0],
				new BitmapDrawable(menu.getResources(), Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
		ImageView ferret = place(theater);
		Animal.ferret.setAnimal_menu_img(ferret);
		// The 1000 bound below lies halfway to the 2000 passed here, and after about 100 ms of the
		// move, repose must leave the ferret short of it.
		Animal.ferret.move(0, 2000, 0, 0);
		runAWhile(ferret);
		Animal.ferret.repose();
		idle(50);
		assertTrue("the ferret stopped at " + ferret.getLeft(), ferret.getLeft() < 1000);

		DragonFly dragonfly = new DragonFly("dragonfly");
		ImageView fly = place(theater);
		dragonfly.setView(fly);
		dragonfly.move(0, 2000, 0, 0, null);
		runAWhile(fly);
		dragonfly.pauseRun(0);
		// pauseRun must remove the running animation and leave the view where it was; the 60000 ms
		// idle then shows nothing moves it afterwards.
		assertNull("the flight is over", fly.getAnimation());
		int stopped = fly.getLeft();
		assertTrue(stopped < 1000);
		idle(60000);
		assertEquals(stopped, fly.getLeft());
	}
}
