package com.draratro.baike.crops;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import cn.solratra.base.util.ApplicationUtils;

import com.draratro.baike.bean.Fruits;
import com.draratro.baike.utils.Config;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the app's Robolectric tests share: sounds that play and are recorded, waiting, starting screens. */
public abstract class AppTestSupport {
	/** Every player the app created, in order. */
	protected final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void setUpSounds() {
		// Each sound lasts 100 ms; the looping background music an hour, so that it never wraps in a test.
		DataSource music = DataSource.toDataSource("android.resource://com.draratro.baike.crops/" + R.raw.backgroud_music);
		ShadowMediaPlayer.setMediaInfoProvider(
				ds -> new ShadowMediaPlayer.MediaInfo(ds.equals(music) ? 3600000 : 100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// The crops are enum constants: one sandbox keeps their stage from test to test.
		for (Fruits fruit : Fruits.values()) {
			fruit.resetStates(null);
			fruit.setInGrow(false);
		}
		Config.music_on = true;
		Config.ageLevel = Config.BELOW_TWO_AGE;
	}

	@After
	public void closeApp() {
		ApplicationUtils.closeApp();
		idle(0);
	}

	/** The raw resource ids of the sounds played so far, in order. */
	protected List<Integer> sounds() {
		List<Integer> ids = new ArrayList<Integer>();
		for (MediaPlayer player : players) {
			ids.add(shadowOf(player).getSourceResId());
		}
		return ids;
	}

	protected int lastSound() {
		List<Integer> ids = sounds();
		return ids.isEmpty() ? 0 : ids.get(ids.size() - 1);
	}

	/** Lets the main looper's clock run on by ms. */
	protected static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the main looper and real time until the condition holds; worker threads sleep in real time. */
	protected static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			idle(50);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** A private field of the app's object, for what the screen keeps to itself. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// declared higher up
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** A remote key, as the screen gets it. */
	protected static void press(Activity screen, int keyCode) {
		screen.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	protected static boolean shown(View view) {
		return view != null && view.getVisibility() == View.VISIBLE;
	}

	protected static MainMenuActivity startMenu() {
		return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
	}

	/** Starts the activity that the given one asked for, as Android would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T startNext(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("no activity was started", intent != null);
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
			return controller.setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens a crop's screen the way the app does: a click on its icon in the main menu. */
	protected static MyFruitsActivity openCrop(Fruits fruit) {
		MainMenuActivity menu = startMenu();
		menu.findViewById(fruit.getMenuViewId()).performClick();
		return startNext(menu);
	}
}
