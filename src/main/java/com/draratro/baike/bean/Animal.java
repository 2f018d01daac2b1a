/*
 * Drives one on-screen animal character: it slides an ImageView with translate animations and puts
 * looping or one-shot frame animations on its background. The single enum constant holds all the
 * state, so the view must be set and initProperties called before any move or frame action. A
 * move's duration is its distance divided by animalMoveVelocity. When a move ends, the shared
 * listener lays the view out at its new spot, resets speed and flags, shows a still frame and
 * calls any one-time OnMoveEndListener. In random mode that end schedules freedomPlaying, whose
 * idle actions can finish by calling randomRun, so the animal keeps wandering until random mode is
 * cleared, an ad exists or a touch sets isTouched.
 */
package com.draratro.baike.bean;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.baike.utils.DelayThread;

import com.draratro.baike.callbacks.ADMoveAnimationListener;
import com.draratro.baike.callbacks.OnFrameAnimationFinishedListener;
import com.draratro.baike.callbacks.OnMoveEndListener;
import com.draratro.baike.callbacks.TouchMoveListener;
import com.draratro.baike.crops.R;
import com.draratro.baike.utils.Drawables;
import com.draratro.baike.utils.Sizes;
import com.draratro.baike.widget.MyFrameAnimation;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Only the ferret constant exists, so every caller shares the one set of mutable fields and
 * listeners below.
 */
public enum Animal {
	ferret;
	public final String frame_1 = "frame_1";
	public final String frame_2 = "frame_2";
	public final String frame_3 = "frame_3";
	public final String frame_4 = "frame_4";

	/**
	 * These action codes are the keys of action_draw_map and the cases chosen in freedomPlaying;
	 * LEFT_RUN and RIGHT_RUN are also the -1 and +1 sign that pauseRun multiplies the horizontal
	 * distance by.
	 */
	public final int LEFT_RUN = -1;
	public final int RIGHT_RUN = 1;
	public final int DRAG_AD = 2;
	public final int BE_CATCHED = 3;
	public final int PLAY_ROPE = 4;
	public final int ASLEEP = 5;
	public final int TRIP = 6;
	public final int SHOW_ME_THE_WAY = 7;
	public final int FEEL_DROWSY = 8;
	public final int STAND_WAVE = 9;
	public final int HELLO = 10;
	/**
	 * Per-frame delays handed to addFrames; several actions scale helloFrameTime, for example
	 * standWaving uses 4 × 50 = 200 per frame and sleep 6 × 50 = 300.
	 */
	public final int runFrameTime = 80;
	public final int helloFrameTime = 50;

	private ImageView animal_menu_img;
	private long lastTouchTime;
	/**
	 * Set by any touch message and cleared when a default-listener move ends; while it is true
	 * freedomPlaying starts no idle action.
	 */
	private boolean isTouched = false;
	private TouchMoveListener touchMoveListener;

	private Animation animalMoveAnim;
	private View adView;

	int count = 1;
	/**
	 * Stays empty until initProperties fills it, and every frame method looks up its drawables
	 * here by action code.
	 */
	private HashMap<Integer, String[]> action_draw_map = new HashMap<Integer, String[]>();

	public void setAnimal_menu_img(ImageView animal_menu_img) {
		this.animal_menu_img = animal_menu_img;
	}

	public void setAdView(View adView) {
		this.adView = adView;
	}

	/**
	 * Affects only the next move: onAnimationEnd sets it back to false.
	 */
	public void setAcceleratorMove(boolean acceleratorMove) {
		this.acceleratorMove = acceleratorMove;
	}

	public float getAnimalMoveVelocity() {
		return animalMoveVelocity;
	}

	/**
	 * Speed is distance per unit of animation duration; each move ended by the default listener
	 * resets it to Sizes.NORMALVelocity.
	 */
	public void setAnimalMoveVelocity(float animalMoveVelocity) {
		this.animalMoveVelocity = animalMoveVelocity;
	}

	public void run(float toX, float toY) {
		this.run(toX, toY, null);
	}

	/**
	 * One listener shared by every move that is given no listener of its own, so its displacement
	 * and onMoveEndListener always belong to the latest such move.
	 */
	AnimalMoveAnimationListener animListener = new AnimalMoveAnimationListener();
	/**
	 * Vertical share of the last move (dy / distance), kept so repose can split the distance
	 * already covered back into x and y.
	 */
	private float lastMoveSine;

	/**
	 * Measures from the view's layout position in its parent, not from the screen. A view at 0,0
	 * is treated as starting at Sizes.ad_banner_width. For example, with fromX 100 and toX 300,
	 * the orientation is RIGHT_RUN and the view translates by 200. The running frames use a fixed
	 * 40 per frame rather than runFrameTime.
	 */
	public void run(float toX, float toY, OnMoveEndListener mAnimListener) {
		float fromX = animal_menu_img.getLeft();
		float fromY = animal_menu_img.getTop();
		Log.i("adv", "1 toX  " + toX + "   fromX  " + fromX);
		if (fromX == 0 && fromY == 0)
			fromX = Sizes.ad_banner_width;
		moveOrient = (toX - fromX) > 0 ? RIGHT_RUN : LEFT_RUN;
		Log.i("adv", "2 toX  " + toX + "   fromX  " + fromX);
		// Replaces any end listener still waiting from an earlier move.
		animListener.onMoveEndListener = mAnimListener;
		move(0, toX - fromX, 0, toY - fromY);
		runFrameAnim(moveOrient, animal_menu_img, 40f);
	}

	/**
	 * Same as run but measured from screen coordinates, and it starts no running frames, so the
	 * view keeps whatever background it has.
	 */
	public void move(float toX, float toY, OnMoveEndListener mAnimListener) {
		int[] fromCoordinate = new int[2];
		animal_menu_img.getLocationOnScreen(fromCoordinate);
		float fromX = fromCoordinate[0];
		float fromY = fromCoordinate[1];
		if (fromX == 0 && fromY == 0)
			fromX = Sizes.ad_banner_width;
		moveOrient = (toX - fromX) > 0 ? RIGHT_RUN : LEFT_RUN;
		Log.i("test", "toX  " + toX + "   fromX  " + fromX);
		animListener.onMoveEndListener = mAnimListener;
		move(0, toX - fromX, 0, toY - fromY);
	}

	private float animalMoveVelocity = Sizes.NORMALVelocity;
	/**
	 * moveStartTime marks when the current translate began, so pauseRun can estimate how far it
	 * got.
	 */
	private long moveStartTime = 0;
	private long moveEndTime = 0;

	private int moveOrient = RIGHT_RUN;// 默认是面朝右跑动

	public void move(float fromXDelta, float toXDelta, float fromYDelta,
			float toYDelta) {
		move(fromXDelta, toXDelta, fromYDelta, toYDelta, null);
	}

	/**
	 * Core move. The duration is the straight-line distance over the velocity; for example, dx 300
	 * and dy 400 give a distance of 500, and at a velocity of 0.5 that is a duration of 1000. A
	 * zero-length move gives a distance of 0, so the sine becomes NaN and the duration 0. Nothing
	 * happens when no view has been set.
	 */
	public void move(float fromXDelta, float toXDelta, float fromYDelta,
			float toYDelta,
			Animation.AnimationListener animationListner) {
		if (animal_menu_img != null) {
			animalMoveAnim = new TranslateAnimation(fromXDelta, toXDelta,
					fromYDelta, toYDelta);
			float displacement = (toXDelta - fromXDelta)
					* (toXDelta - fromXDelta) + (toYDelta - fromYDelta)
					* (toYDelta - fromYDelta);
			displacement = (float) Math.sqrt(displacement);
			lastMoveSine = (toYDelta - fromYDelta) / displacement;
			animalMoveAnim.setDuration((long) (displacement / animalMoveVelocity));
			// The delta is truncated to whole pixels here, and these are the pixels the end
			// listener shifts the view by.
			int[] displace = new int[] { (int) (toXDelta - fromXDelta),
					(int) (toYDelta - fromYDelta) };
			if (acceleratorMove) {
				animalMoveAnim.setInterpolator(new AccelerateInterpolator());
			} else {
				animalMoveAnim.setInterpolator(new LinearInterpolator());
			}
			// Only the default listener gets the displacement; a caller-supplied listener is left
			// to place the view itself after the translate ends.
			if (animationListner == null) {
				animalMoveAnim.setAnimationListener(animListener);
				animListener.displacement = displace;
			} else {
				animalMoveAnim.setAnimationListener(animationListner);
			}
			moveStartTime = System.currentTimeMillis();
			animal_menu_img.startAnimation(animalMoveAnim);
		}

	}

	/**
	 * The array order is fromX, toX, fromY, toY, matching the parameters of the five-argument
	 * move.
	 */
	public void move(float[] coordDelta,
			Animation.AnimationListener animationListner) {
		float fromXDelta = coordDelta[0];
		float toXDelta = coordDelta[1];
		float fromYDelta = coordDelta[2];
		float toYDelta = coordDelta[3];

		move(fromXDelta, toXDelta, fromYDelta, toYDelta, animationListner);

	}

	/**
	 * A directed run: it leaves random mode and blocks touches and clicks, then clamps only x into
	 * [minCoordX, maxCoordX] before running. Unboxing a null element throws, which arrayAvailable
	 * can check beforehand.
	 */
	public void run(Float[] coordinates) {
		if (animal_menu_img != null) {
			setRandom(false);
			this.enableTouch = false;
			animal_menu_img.setClickable(false);
			float toX = coordinates[0];
			float toY = coordinates[1];
			if (toX > Sizes.maxCoordX) {
				toX = Sizes.maxCoordX;
			} else if (toX < Sizes.minCoordX) {
				toX = Sizes.minCoordX;
			}
			run(toX, toY);
		}
	}

	/**
	 * Estimates the distance covered as elapsed time × velocity, then splits it by the given sine.
	 * For example, 400 elapsed at 0.5 gives 200, and a sine of 0.6 gives dx = orient × 160 and dy
	 * = 120. The estimate assumes constant speed, as the linear interpolator gives. It does
	 * nothing once the move has ended.
	 */
	public void pauseRun(float sine) {
		if (animal_menu_img != null && animalMoveAnim != null
				&& !animalMoveAnim.hasEnded()) {
			moveEndTime = System.currentTimeMillis();
			long costTime = moveEndTime - moveStartTime;
			int lastDisplacement = (int) (costTime * this.animalMoveVelocity);
			int deltaX = (int) (moveOrient * lastDisplacement * Math
					.sqrt(1 - sine * sine));
			int deltaY = (int) (lastDisplacement * sine);
			layout(new int[] { deltaX, deltaY });

		}
	}

	/**
	 * True only for a non-null array with no null element; an empty array counts as available.
	 */
	public static boolean arrayAvailable(Object[] objectArr) {
		if (objectArr != null) {
			for (Object object : objectArr) {
				if (object == null) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * When an ad exists, it slides the ad view and the animal left by ad_original_left at the same
	 * normal velocity so they travel together. The negative duration is made positive: with
	 * ad_original_left 200 and velocity 0.5, -400 becomes 400. The animal's move uses the default
	 * listener.
	 */
	public void dragAdvertising() {

		int toX, toY = 0;
		if (existAdv && adView != null && animal_menu_img != null) {
			animalMoveVelocity = Sizes.NORMALVelocity;
			toX = -Sizes.ad_original_left;
			Animation adAnimation = new TranslateAnimation(0, toX, 0, toY);
			int[] dis = new int[2];
			ADMoveAnimationListener adLis = new ADMoveAnimationListener(adView,
					dis);
			adAnimation.setAnimationListener(adLis);
			adLis.setAnimal_img(animal_menu_img);
			adLis.setAppear(true);
			adAnimation.setInterpolator(new LinearInterpolator());
			int duraTime = (int) ((toX - 0) / animalMoveVelocity);
			adAnimation.setDuration(Math.abs(duraTime));
			adView.setVisibility(View.VISIBLE);
			adView.startAnimation(adAnimation);
			move(0, toX, 0, toY);

			dragADAnim(animal_menu_img);
		}
	}

	/**
	 * A translate animation only moves the drawing, so this shifts the real layout box by the
	 * delta. It then copies the new left and top into the RelativeLayout margins so the next
	 * layout pass keeps the position. The view's layout params must be RelativeLayout params, or
	 * the cast throws.
	 */
	public void layout(int[] lastDisplacement) {
		if (animal_menu_img != null) {
			int[] fromCoordinate = new int[2];
			animal_menu_img.getLocationOnScreen(fromCoordinate);
			int left = animal_menu_img.getLeft();
			int top = animal_menu_img.getTop();
			int right = animal_menu_img.getRight();
			int bottom = animal_menu_img.getBottom();
			left += lastDisplacement[0];
			right += lastDisplacement[0];
			top += lastDisplacement[1];
			bottom += lastDisplacement[1];
			animal_menu_img.layout(left, top, right, bottom);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) animal_menu_img
					.getLayoutParams();
			lp.leftMargin = animal_menu_img.getLeft();
			lp.topMargin = animal_menu_img.getTop();
		}
	}

	/**
	 * The default end handler for moves. It settles the view, restores the defaults and, in random
	 * mode, chains to the next idle behaviour.
	 */
	private class AnimalMoveAnimationListener implements Animation.AnimationListener {
		public int[] displacement;
		public OnMoveEndListener onMoveEndListener;

		@Override
		public void onAnimationEnd(Animation animation) {
			// 移动到制定地点之后
			animal_menu_img.setAnimation(new TranslateAnimation(0, 0, 0, 0));
			// Restores the defaults so the next move starts at normal speed, without acceleration
			// and untouched.
			animalMoveVelocity = Sizes.NORMALVelocity;
			isTouched = false;
			acceleratorMove = false;
			// Stops the running frames and frees the run, catch and drag frames. Any failure here
			// is ignored, for example a background that is not a MyFrameAnimation.
			try {
				MyFrameAnimation frameAnim = (MyFrameAnimation) animal_menu_img
						.getBackground();
				if (frameAnim != null) {
					frameAnim.stop();
					Drawables.recycleDrawables(action_draw_map
							.get(BE_CATCHED));
					Drawables.recycleDrawables(action_draw_map
							.get(LEFT_RUN));
					Drawables.recycleDrawables(action_draw_map
							.get(RIGHT_RUN));
					Drawables.recycleDrawables(action_draw_map
							.get(DRAG_AD));
				}
			} catch (Exception e) {

			}

			// Commits the translated position; without it the view would jump back once the
			// animation is cleared.
			layout(displacement);
			// Shows the first HELLO frame as a still pose and makes the view clickable again.
			animal_menu_img
					.setBackgroundDrawable(Drawables
							.getDrawableFromFilename(Drawables.drawables.HELLO[0]));
			animal_menu_img.setClickable(true);
			Log.i("adv", "onMoveEndListener  is null  "
					+ (onMoveEndListener == null));
			// The end listener fires once and is then dropped; while one is present the view is
			// left unclickable for it to handle.
			if (onMoveEndListener != null) {
				animal_menu_img.setClickable(false);
				onMoveEndListener.onMoveEndListener();
				onMoveEndListener = null;
				if (isWait4AD && !isRandom) {

				}
			}
			// Wandering continues only in random mode with no ad. The handler is created on the
			// thread ending the animation and is given to DelayThread with 500, and its message
			// runs freedomPlaying.
			if (isRandom && !existAdv) {
				enableTouch = true;
				Handler handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						freedomPlaying();
					}
				};
				DelayThread th = new DelayThread(handler, 500);
				th.start();
			}
		}

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

	}

	private boolean isRandom = false;

	public void setExistAdv(boolean existAdv) {
		this.existAdv = existAdv;
	}

	public boolean isExistAdv() {
		return existAdv;
	}

	/**
	 * Set by randomRun and cleared by freedomPlaying; here it is only exposed through its
	 * accessors.
	 */
	private boolean enableJoy = false;

	private boolean existAdv = false;

	public void setHideADNow(boolean hideADNow) {
		this.hideADNow = hideADNow;
	}

	public boolean isHideADNow() {
		return hideADNow;
	}

	private boolean hideADNow = true;

	private boolean enableTouch = false;

	/**
	 * One random horizontal wander step. The orientation is set after move because this move
	 * overload does not set it, and it chooses which running frames are played.
	 */
	public void randomRun() {
		isRandom = true;
		enableJoy = true;
		enableTouch = false;
		animal_menu_img.setClickable(false);
		int[] fromCoordinate = new int[2];
		animal_menu_img.getLocationOnScreen(fromCoordinate);
		float toX = getAvailDisplace();
		move(0, toX, 0, 0);
		moveOrient = toX > 0 ? RIGHT_RUN : LEFT_RUN;
		runFrameAnim(moveOrient, animal_menu_img, runFrameTime);

	}

	/**
	 * Rejection sampling over [0, max) until the value is at least min, so the result lies in
	 * [min, max - 1]. For example, geneInt(8, 11) yields 8, 9 or 10. It returns -1 when max <= 0,
	 * and min must be below max or the loop never ends.
	 */
	public int geneInt(int min, int max) {
		int num;
		if (max <= 0) {
			num = -1;
		} else {
			Random random = new Random();
			num = random.nextInt(max);
			while (num < min) {
				num = random.nextInt(max);
			}
		}

		return num;
	}

	/**
	 * Picks a signed horizontal step. With screenWidth 1080 and animal_width 120, halfDis is 480,
	 * the range is [180, 360) and a view whose left edge is at 100 is in the left half, so the
	 * near-side room is 100. A draw of 250 exceeds that room, so it goes right as +250 and returns
	 * 250 - 60 = 190. A draw within the near-side room gets a random sign. farthestDis must exceed
	 * leastDis.
	 */
	public int getAvailDisplace() {
		int halfDis = (Sizes.screenWidth - Sizes.animal_width) / 2;
		int leftDis = animal_menu_img.getLeft();
		int rightDis = Sizes.screenWidth - animal_menu_img.getRight();
		boolean leftOrRight;
		if (leftDis > halfDis) {
			leftOrRight = true;
		} else {
			leftOrRight = false;
		}
		int reFarthestDis;
		if (!leftOrRight) {
			reFarthestDis = leftDis;
		} else {
			reFarthestDis = rightDis;
		}
		int leastDis = Sizes.animal_width * 3 / 2;
		int farthestDis = halfDis * 3 / 4;

		int randomDis = geneInt(leastDis, farthestDis);
		if (randomDis > reFarthestDis) {
			randomDis = randomDis * (!leftOrRight ? 1 : -1);
		} else {
			Random r = new Random();
			randomDis = randomDis * (!r.nextBoolean() ? 1 : -1);
		}
		return randomDis - Sizes.animal_width / 2;
	}

	private boolean isWait4AD = false;

	private boolean acceleratorMove = false;

	/**
	 * Blocks the calling thread; an interrupt is printed and swallowed.
	 */
	public static void delayTime(int time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void setRandom(boolean isRandom) {
		this.isRandom = isRandom;
	}

	public boolean isRandom() {
		return isRandom;
	}

	public long getLastTouchTime() {
		return lastTouchTime;
	}

	public void setLastTouchTime(long lastTouchTime) {
		this.lastTouchTime = lastTouchTime;
	}

	/**
	 * Same arithmetic as layout but without moving anything; it returns {left, top, right, bottom}
	 * after the shift.
	 */
	public int[] countCoordInAnim(View view, int[] lastDisplacement) {
		int[] coord = new int[4];
		int left = view.getLeft();
		int top = view.getTop();
		int right = view.getRight();
		int bottom = view.getBottom();
		left += lastDisplacement[0];
		right += lastDisplacement[0];
		top += lastDisplacement[1];
		bottom += lastDisplacement[1];
		coord[0] = left;
		coord[1] = top;
		coord[2] = right;
		coord[3] = bottom;
		return coord;
	}

	public void setWait4AD(boolean isWait4AD) {
		this.isWait4AD = isWait4AD;
	}

	public boolean isWait4AD() {
		return isWait4AD;
	}

	/**
	 * Built once on first use, so the bounds come from the Sizes values at that moment. Later size
	 * changes do not reach an existing listener.
	 */
	public TouchMoveListener getTouchMoveListener() {
		if (touchMoveListener == null) {

			int bottom = Sizes.animal_top + Sizes.animal_height;

			Rectangle outRectangle = new Rectangle(0, 0, Sizes.screenWidth
					- Sizes.animal_width / 2, bottom);
			Rectangle eventRectangle = new Rectangle(0, 0, 0, 0);

			touchMoveListener = new TouchMoveListener(touchHandler,
					outRectangle, Sizes.padding_10, eventRectangle, false);
			touchMoveListener.setAnimal(true);
		}
		return touchMoveListener;
	}

	public void setEnableTouch(boolean enableTouch) {
		this.enableTouch = enableTouch;
	}

	public boolean isEnableTouch() {
		return enableTouch;
	}

	/**
	 * Any message marks the animal as touched; what 2 starts the looping catch frames and what 0
	 * stops the current frames.
	 */
	private Handler touchHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			isTouched = true;
			switch (msg.what) {
			case 2:// 被抓住
				hasBeenCatched(animal_menu_img);
				break;
			case 0:// 触摸结束
				stopAction(animal_menu_img);
				break;

			default:
				break;
			}
		}
	};

	/**
	 * pauseRun needs the move still running and lays out the part already covered; the move is
	 * then cleared with nothing more left for its end listener to lay out.
	 */
	public void repose() {
		if (animal_menu_img != null) {
			pauseRun(lastMoveSine);
			animListener.displacement = new int[] { 0, 0 };
			animal_menu_img.clearAnimation();
		}
	}

	/**
	 * Runs one idle action unless a touch happened. With choices 8 to 10, only FEEL_DROWSY,
	 * STAND_WAVE and HELLO can come up. Wave and hello finish by calling randomRun again, while
	 * drowsy leads into a looping sleep.
	 */
	public void freedomPlaying() {
		enableJoy = false;
		if (!isTouched) {
			int choose = geneInt(8, 11);

			OnFrameAnimationFinishedListener onFinishListener = new OnFrameAnimationFinishedListener() {

				@Override
				public void onFrameAnimFinished() {
					randomRun();
				}
			};
			switch (choose) {
			case ASLEEP:
				sleep(animal_menu_img);
				break;
			case TRIP:
				trip(animal_menu_img, onFinishListener);
				break;
			case FEEL_DROWSY:
				feelDrowsy(animal_menu_img);
				break;
			case HELLO:
				sayHello(animal_menu_img, onFinishListener);
				break;
			case SHOW_ME_THE_WAY:
				showMeTheWay(animal_menu_img, onFinishListener);
				break;
			case PLAY_ROPE:
				playRope(animal_menu_img, onFinishListener);
				break;
			case STAND_WAVE:
				standWaving(animal_menu_img, onFinishListener);
				break;
			}
		}
	}

	public void setEnableJoy(boolean enableJoy) {
		this.enableJoy = enableJoy;
	}

	public boolean isEnableJoy() {
		return enableJoy;
	}

	/**
	 * Must be called before any run or frame action, since those read their drawables from the map
	 * filled here.
	 */
	public void initProperties() {
		action_draw_map.put(LEFT_RUN, Drawables.drawables.LEFT_RUN);
		action_draw_map.put(RIGHT_RUN, Drawables.drawables.RIGHT_RUN);
		action_draw_map.put(BE_CATCHED, Drawables.drawables.BE_CATCHED);
		action_draw_map.put(FEEL_DROWSY, Drawables.drawables.FEEL_DROWSY);
		action_draw_map.put(HELLO, Drawables.drawables.HELLO);
		action_draw_map.put(ASLEEP, Drawables.drawables.ASLEEP);
		action_draw_map.put(STAND_WAVE, Drawables.drawables.STAND_WAVE);
		action_draw_map.put(DRAG_AD, Drawables.drawables.DRAG_AD);
		action_draw_map.put(TRIP, Drawables.drawables.TRIP);
		action_draw_map.put(SHOW_ME_THE_WAY, Drawables.drawables.SHOW_ME_THE_WAY);
		action_draw_map.put(PLAY_ROPE, Drawables.drawables.PLAY_ROPE);
	}

	/**
	 * Replaces the background with a looping run animation and starts it by posting it to the view
	 * instead of calling start. The delay is truncated to an int.
	 */
	private void runFrameAnim(int leftOrRight, ImageView imageView, float f) {
		MyFrameAnimation runningFrameAnimation;
		if (imageView == null) {
			throw new IllegalArgumentException();
		}
		stopAction(imageView);
		List<Drawable> runningDraws = Drawables
				.getDrawableList(action_draw_map
						.get(leftOrRight));
		runningFrameAnimation = new MyFrameAnimation();
		runningFrameAnimation.addFrames(runningDraws, (int) f);
		imageView.setBackgroundDrawable(runningFrameAnimation);
		runningFrameAnimation.setVisible(true, true);
		runningFrameAnimation.setOneShot(false);
		imageView.post(runningFrameAnimation);
	}

	/**
	 * A one-shot greeting at helloFrameTime per frame; the finish listener is optional.
	 */
	public void sayHello(ImageView heroImage,
			final OnFrameAnimationFinishedListener onFinishListener) {
		if (heroImage == null) {
			throw new IllegalArgumentException();
		}
		MyFrameAnimation helloFrameAnimation;
		stopAction(heroImage);
		List<Drawable> helloDraws = Drawables.getDrawableList(action_draw_map
				.get(HELLO));
		helloFrameAnimation = new MyFrameAnimation();
		helloFrameAnimation.setVisible(true, true);
		helloFrameAnimation.addFrames(helloDraws, helloFrameTime);
		heroImage.setBackgroundDrawable(helloFrameAnimation);
		helloFrameAnimation.setOneShot(true);
		if (onFinishListener != null)
			helloFrameAnimation.setOnFinished(onFinishListener);
		helloFrameAnimation.start();
	}

	/**
	 * Repeats the first frame at the end so the one-shot sequence closes on its opening pose, then
	 * always chains into sleep.
	 */
	public void feelDrowsy(ImageView heroImage) {
		if (heroImage == null) {
			throw new IllegalArgumentException();
		}
		MyFrameAnimation drowsyFrameAnimation;
		stopAction(heroImage);
		List<Drawable> drowsyDraws = Drawables.getDrawableList(action_draw_map
				.get(FEEL_DROWSY));
		drowsyFrameAnimation = new MyFrameAnimation();
		drowsyFrameAnimation.setVisible(true, true);
		drowsyFrameAnimation.addFrames(drowsyDraws, helloFrameTime);
		drowsyFrameAnimation.addFrame(drowsyDraws.get(0), helloFrameTime);
		heroImage.setBackgroundDrawable(drowsyFrameAnimation);
		drowsyFrameAnimation.setOneShot(true);
		drowsyFrameAnimation
				.setOnFinished(new OnFrameAnimationFinishedListener() {

					@Override
					public void onFrameAnimFinished() {
						sleep(animal_menu_img);
					}
				});
		drowsyFrameAnimation.start();
	}

	/**
	 * Loops until stopAction or the end of a move stops it; it is both posted to the view and
	 * started directly.
	 */
	public void hasBeenCatched(ImageView heroImage) {
		if (heroImage == null) {
			throw new IllegalArgumentException();
		}
		MyFrameAnimation catchedFrameAnimation;
		stopAction(heroImage);
		List<Drawable> catchedDraws = Drawables.getDrawableList(action_draw_map
				.get(BE_CATCHED));
		catchedFrameAnimation = new MyFrameAnimation();
		catchedFrameAnimation.setVisible(true, true);
		catchedFrameAnimation.addFrames(catchedDraws, helloFrameTime);
		heroImage.setBackgroundDrawable(catchedFrameAnimation);
		catchedFrameAnimation.setOneShot(false);
		heroImage.post(catchedFrameAnimation);
		catchedFrameAnimation.start();
	}

	/**
	 * Frees the show-the-way frames before loading the drag frames; this loop runs until the drag
	 * move ends and the end listener stops it.
	 */
	public void dragADAnim(ImageView heroImage) {
		if (heroImage == null) {
			throw new IllegalArgumentException();
		}
		Drawables.recycleDrawables(action_draw_map
				.get(SHOW_ME_THE_WAY));
		MyFrameAnimation dragADFrameAnim;
		stopAction(heroImage);
		List<Drawable> dragADDraws = Drawables.getDrawableList(action_draw_map
				.get(DRAG_AD));
		dragADFrameAnim = new MyFrameAnimation();
		dragADFrameAnim.setVisible(true, true);
		dragADFrameAnim.addFrames(dragADDraws, helloFrameTime);
		heroImage.setBackgroundDrawable(dragADFrameAnim);
		dragADFrameAnim.setOneShot(false);
		dragADFrameAnim.start();
	}

	/**
	 * One-shot with every frame held four times as long as in hello.
	 */
	public void standWaving(ImageView heroImage,
			final OnFrameAnimationFinishedListener onFinishListener) {
		if (heroImage == null) {
			throw new IllegalArgumentException();
		}
		MyFrameAnimation standWaveFrameAnim;
		stopAction(heroImage);
		List<Drawable> standWaveDraws = Drawables.getDrawableList(action_draw_map
				.get(STAND_WAVE));
		standWaveFrameAnim = new MyFrameAnimation();
		standWaveFrameAnim.setVisible(true, true);
		standWaveFrameAnim.addFrames(standWaveDraws, helloFrameTime * 4);
		heroImage.setBackgroundDrawable(standWaveFrameAnim);
		standWaveFrameAnim.setOneShot(true);
		if (onFinishListener != null) {
			standWaveFrameAnim.setOnFinished(onFinishListener);
		}
		standWaveFrameAnim.start();
	}

	public void showMeTheWay(ImageView heroImage,
			final OnFrameAnimationFinishedListener onFinishListener) {
		if (heroImage == null) {
			throw new IllegalArgumentException();
		}
		MyFrameAnimation showMeTheWayFrameAnim;
		stopAction(heroImage);
		List<Drawable> showMeTheWayDraws = Drawables.getDrawableList(action_draw_map
				.get(SHOW_ME_THE_WAY));
		showMeTheWayFrameAnim = new MyFrameAnimation();
		showMeTheWayFrameAnim.setVisible(true, true);
		showMeTheWayFrameAnim.addFrames(showMeTheWayDraws, helloFrameTime);
		heroImage.setBackgroundDrawable(showMeTheWayFrameAnim);
		// Same as trip: a finish listener is told only by an animation that plays once.
		showMeTheWayFrameAnim.setOneShot(onFinishListener != null);
		if (onFinishListener != null) {
			showMeTheWayFrameAnim.setOnFinished(onFinishListener);
		}
		showMeTheWayFrameAnim.start();
	}

	/**
	 * One-shot at twice the hello delay, with the first frame appended so it ends where it began.
	 */
	public void playRope(ImageView heroImage,
			final OnFrameAnimationFinishedListener onFinishListener) {
		if (heroImage == null) {
			throw new IllegalArgumentException();
		}
		MyFrameAnimation playRopeFrameAnim;
		stopAction(heroImage);
		List<Drawable> playRopeDraws = Drawables.getDrawableList(action_draw_map
				.get(PLAY_ROPE));
		playRopeFrameAnim = new MyFrameAnimation();
		playRopeFrameAnim.setVisible(true, true);
		playRopeFrameAnim.addFrames(playRopeDraws, helloFrameTime * 2);
		playRopeFrameAnim.addFrame(playRopeDraws.get(0), helloFrameTime * 2);
		heroImage.setBackgroundDrawable(playRopeFrameAnim);
		playRopeFrameAnim.setOneShot(true);
		if (onFinishListener != null) {
			playRopeFrameAnim.setOnFinished(onFinishListener);
		}
		playRopeFrameAnim.start();
	}

	/**
	 * Marks the animal asleep (nothing here clears it except setSleep), loops the slow sleep
	 * frames and starts the sleep sound.
	 */
	public void sleep(ImageView heroImage) {
		if (heroImage == null) {
			throw new IllegalArgumentException();
		}
		isSleep = true;
		MyFrameAnimation asleepFrameAnim;
		stopAction(heroImage);
		List<Drawable> asleepDraws = Drawables.getDrawableList(action_draw_map
				.get(ASLEEP));
		asleepFrameAnim = new MyFrameAnimation();
		asleepFrameAnim.setVisible(true, true);
		asleepFrameAnim.addFrames(asleepDraws, helloFrameTime * 6);
		heroImage.setBackgroundDrawable(asleepFrameAnim);
		asleepFrameAnim.setOneShot(false);
		asleepFrameAnim.start();

		playSleepSound();
	}

	public void trip(ImageView heroImage,
			final OnFrameAnimationFinishedListener onFinishListener) {
		if (heroImage == null) {
			throw new IllegalArgumentException();
		}
		MyFrameAnimation tripFrameAnim;
		stopAction(heroImage);
		List<Drawable> tripDraws = Drawables.getDrawableList(action_draw_map
				.get(TRIP));
		tripFrameAnim = new MyFrameAnimation();
		tripFrameAnim.setVisible(true, true);
		tripFrameAnim.addFrames(tripDraws, helloFrameTime * 2);
		heroImage.setBackgroundDrawable(tripFrameAnim);
		// Loops while its caller moves the view; with a finish listener it plays once, then tells it.
		tripFrameAnim.setOneShot(onFinishListener != null);
		if (onFinishListener != null) {
			tripFrameAnim.setOnFinished(onFinishListener);
		}
		tripFrameAnim.start();
	}

	/**
	 * Stops whatever frame animation is on the background. A null background is skipped, and a
	 * background that is not an AnimationDrawable only prints the ClassCastException.
	 */
	public void stopAction(ImageView heroImage) {
		if (heroImage == null)
			throw new IllegalArgumentException();

		AnimationDrawable frameAnim;
		try {
			frameAnim = (AnimationDrawable) heroImage.getBackground();
			if (frameAnim != null) {
				frameAnim.stop();
			}
		} catch (ClassCastException e) {
			e.printStackTrace();
		}

	}

	public void playFallSound() {
		Sounds.playSounds(R.raw.fall, true);
	}

	/**
	 * After the trip sound completes, background music starts and the completion listener is
	 * removed so the switch happens only once.
	 */
	public void playTripSound() {
		Sounds.playSounds(R.raw.trip, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				Sounds.playSounds(R.raw.backgroud_music);
				mp.setOnCompletionListener(null);
			}

		});
	}

	public void playSleepSound() {
		Sounds.playSounds(R.raw.sleep, true);
	}

	private boolean isSleep = false;

	public boolean isSleep() {
		return isSleep;
	}

	public void setSleep(boolean isSleep) {
		this.isSleep = isSleep;
	}
}
