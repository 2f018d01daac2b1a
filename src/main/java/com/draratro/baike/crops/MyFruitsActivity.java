/*
 * Runs one crop's growing-and-learning screen: a subclass supplies a Fruits value through
 * setFruit, and initView builds every view in code on a layout scaled from a 1920×1080 design.
 * Tool use runs through a chain of handlers: TouchHandler starts a WorkProgressThread,
 * workProgressHandler advances the crop's current operation, afterWorkHandler asks the crop to
 * grow, and animationFinishHandler swaps in the tool for the new growth state. Touch and click
 * listeners and the remote-control key handler share the focus fields curOper and fruitFlag and
 * the static Operator lock. Writing animations for the two Chinese sentences, a pay popup and
 * navigation to the neighbouring crop activities use the same shared state.
 */
package com.draratro.baike.crops;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.solratra.base.util.ApplicationUtils;

import com.draratro.baike.bean.Bug;
import com.draratro.baike.bean.Fruits;
import com.draratro.baike.bean.GrowStates;
import com.draratro.baike.bean.Operator;
import com.draratro.baike.bean.Operator.OpDrawableStates;
import com.draratro.baike.bean.Rectangle;
import com.draratro.baike.bean.Sounds;
import com.draratro.baike.callbacks.OnFrameAnimationFinishedListener;
import com.draratro.baike.callbacks.TouchMoveListener;
import com.draratro.baike.utils.Config;
import com.draratro.baike.utils.Constant;
import com.draratro.baike.utils.DelayThread;
import com.draratro.baike.utils.Drawables;
import com.draratro.baike.utils.ResolutionAdatper;
import com.draratro.baike.utils.Sizes;
import com.draratro.baike.utils.Utils;
import com.draratro.baike.utils.WorkProgressThread;
import com.draratro.baike.widget.MyFrameAnimation;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import tv.huan.sdk.pay2.jar.HuanCallback;
import tv.huan.sdk.pay2.jar.HuanPayManager;

/**
 * Abstract base for the per-crop activities. fruit must be set through setFruit before onCreate
 * reaches initView, because initView and nearly every handler dereference it without a null check.
 */
public abstract class MyFruitsActivity extends Activity {
	/**
	 * Obtained in onCreate with mHandler and released in onDestroy; payHuan is its only other
	 * user.
	 */
	private HuanPayManager huanManager;
	private Handler mHandler = new Handler();
	// 支付布局弹窗是否显示
	private boolean payIsShowing;
	// 支付标记 1.关闭 2.试用 3.确定
	private int payFlag;
	/**
	 * Set to the current time on each Chinese-sentence click in chineseClick.
	 */
	long wordClickTime;
	private long pressBackTime;
	private final long TIME2Exit = 2000L;
	private RelativeLayout theator;
	private ImageView chineseImageView_1;
	private ImageView chineseImageView_2;
	private TextView pinyinTextView_1;
	private TextView pinyinTextView_2;
	private ImageView kettleImageview;
	private ImageView manureImageview;
	private ImageView pesticideImageview;
	private ImageView harvestImageview;
	private ImageView cookImageview;
	private ImageView replayImageview;
	private TextView childrenSongTextView;
	private ImageView songHornView;
	private MyFrameAnimation songHornAnim;
	private ImageView goHomeImageview;
	private ImageView penView;
	private ImageView mainImageView;
	private TextView englishTextView;
	private ProgressBar workProgressBar;
	private WorkProgressThread workProgressThread;
	private ImageView goNextfruit;
	private ImageView goPrefruit;
	private ImageView bugView;
	private Fruits fruit;
	private ImageView earthView;
	private Handler animationFinishHandler;
	private Operator curOper;
	private MyFrameAnimation write_anim;
	private AnimationDrawable penAnim;
	private OnFrameAnimationFinishedListener mEndListener;
	private TouchMoveListener touchMove;
	private ImageView kettleCircleImgView;
	private ImageView manureCircleImgView;
	private ImageView pesticideCircleImgView;
	private ImageView harvestCircleImgView;
	// 选择框什么的
	private ImageView[] opCircleImgView = new ImageView[Operator.values().length];
	private Handler writeMonitorHandler;
	/**
	 * Set by ready2Exit so that a grow step queued on afterWorkHandler does nothing once the
	 * screen is leaving.
	 */
	private boolean stopGrow = false;
	private RelativeLayout payLayout;
	// 汉字是否被点击
	private boolean isClickWord;
	/**
	 * Fires about 1.5 s after each onResume: it re-enables the previous/next buttons, shows the
	 * home button that onResume hid, and rebuilds the hint hands, which also makes tishiList
	 * non-null and so lets onKeyDown respond.
	 */
	private Handler resumeDelayHandler = new Handler() {
		public void handleMessage(Message msg) {
			goNextfruit.setClickable(true);
			goPrefruit.setClickable(true);
			goHomeImageview.setVisibility(View.VISIBLE);
			initShou();
		}
	};

	/**
	 * Third link of the tool chain, reached 500 ms after a finished operation; only what 1 is
	 * handled.
	 */
	final Handler afterWorkHandler = new Handler() {
		public void handleMessage(Message msg) {
			// After ready2Exit nothing may grow, since the activity is finishing and the crop
			// state was reset.
			if (stopGrow) {
				return;
			}
			switch (msg.what) {
			case 1:
				// grow receives the drawable filenames for the current growth state and reports
				// whether growth happened; the state looked up here is the one before growing.
				boolean willGrow = fruit.grow(mainImageView, fruit
						.getGrowDrawablesMap().get(
								fruit.getGrowStates().getValue()));
				if (willGrow) {
					// The check runs after grow, so it sees the new state; once the crop reaches
					// FRUIT the earth patch is hidden.
					if (fruit.getGrowStates().getValue() == GrowStates.FRUIT) {
						earthView.setVisibility(View.INVISIBLE);
					}
					fruit.setInGrow(true);
					// Hands off to animationFinishHandler 2 s later, giving the growth animation
					// time before the next tool appears.
					new DelayThread(animationFinishHandler,
							2000).start();
				}
				break;
			}
		};
	};
	/**
	 * Receives progress from WorkProgressThread: what 0 is one step of the current operation, what
	 * 1 means the bar reached its end.
	 */
	final Handler workProgressHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// operatorFruit advances the crop's progress and the bar mirrors it, so the bar always
			// shows fruit's own value rather than a count kept here.
			case 0:
				fruit.operatorFruit();
				workProgressBar.setProgress(fruit.getCurrentOpProgress());
				break;
			// The thread reference is dropped here so TouchHandler's stop path no longer finds it.
			case 1:
				workProgressThread = null;
				workProgressBar.setVisibility(View.INVISIBLE);
				// Only when the crop has had enough of the current operation does the tool return
				// and growth start; otherwise the operators are unlocked so the child can keep
				// going.
				if (fruit.canGrow()) {
					touchMove.setHasAdjustCoord(false);
					fruit.getCurrentOperator().goBack();
					// Operators stay locked through the 500 ms wait and the growth animation until
					// something unlocks them again.
					Operator.lockOp();
					if (fruit.getCurrentOperator() == Operator.pesticide) {
						bugView.setVisibility(View.INVISIBLE);
						// The bug's background is stopped as an AnimationDrawable; any exception,
						// such as a cast failure or a null bugView, is swallowed so the grow step
						// still runs.
						try {
							AnimationDrawable ad = (AnimationDrawable) bugView
									.getBackground();
							ad.stop();
						} catch (Exception e) {
						}
					}
					// Passes control to afterWorkHandler after 500 ms.
					new DelayThread(afterWorkHandler, 500).start();
				} else {
					Operator.unLockOp();
				}
				break;
			}
		};
	};

	/**
	 * Window flags and the no-title feature are applied before setContentView, which Android
	 * requires for requestWindowFeature.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity with ApplicationUtils, whose closeApp the home key calls in
		// onKeyDown.
		ApplicationUtils.addActivity(this);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The pay manager is bound to mHandler, a handler on the main thread created with this
		// activity.
		huanManager = HuanPayManager.getInstance(this, mHandler);
		payIsShowing = false;
		payFlag = 1;
		setContentView(R.layout.main);
		isClickWord = false;
		// Focus starts on the tool area (flag 1); payFlag 1 means the close button is focused when
		// the pay popup opens.
		fruitFlag = 1;
		initView();
	};

	public String tag = "fruits";

	/**
	 * Builds the whole screen by hand on a RelativeLayout called theator placed inside the
	 * layout's theater_outer view, and registers the operator views, circles and touch handler
	 * with the Operator enum. The order of addView calls sets the drawing order, so later views
	 * such as the tools, navigation buttons and bug draw on top of mainLayout and mainImageView.
	 */
	private void initView() {
		RelativeLayout mainLay = (RelativeLayout) findViewById(R.id.theater_outer);
		theator = new RelativeLayout(this);
		LinearLayout theatorOuter = new LinearLayout(this);
		LinearLayout.LayoutParams theatorLP = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		theator.setLayoutParams(theatorLP);
		mainLay.addView(theatorOuter);
		theatorOuter.setBackgroundColor(Color.WHITE);
		theatorOuter.addView(theator);
		// ResolutionAdatper is given the 1920×1080 design size and the outer layout; the Sizes
		// values used below are then taken as positions in that design.
		ResolutionAdatper.build(this).build(1920, 1080).finishBuild(
				theatorOuter);
		theator
				.setBackgroundDrawable(Drawables
						.getDrawableFromResID(R.drawable.fruit_background));
		pinyinTextView_1 = (TextView) Utils.createView(this,
				3, Sizes.chinese_word_width,
				Sizes.pinyin_height, Sizes.pinyin_1_X, Sizes.pinyin_1_Y);
		pinyinTextView_1.setTextSize(Sizes.pinyin_textsize);
		pinyinTextView_1.setId(R.id.fruit_pinyin_1);
		// Both pinyin views and the Chinese images come straight from fruit, so a subclass that
		// has not set fruit fails here with a NullPointerException.
		pinyinTextView_1.setText(fruit.getPinyin_spell_1());
		pinyinTextView_1.setGravity(Gravity.CENTER);
		pinyinTextView_1.setTextColor(getResources().getColor(
				R.color.eng_words));
		pinyinTextView_2 = (TextView) Utils.createView(this,
				3, Sizes.pinyin_width, Sizes.pinyin_height,
				Sizes.pinyin_2_X, Sizes.pinyin_2_Y);
		pinyinTextView_2.setTextSize(Sizes.pinyin_textsize);
		pinyinTextView_2.setId(R.id.fruit_pinyin_2);
		pinyinTextView_2.setText(fruit.getPinyin_spell_2());
		pinyinTextView_2.setGravity(Gravity.CENTER);
		pinyinTextView_2.setTextColor(getResources().getColor(
				R.color.eng_words));
		chineseImageView_1 = (ImageView) Utils.createView(this,
				1, Sizes.chinese_word_width,
				Sizes.chinese_word_height, Sizes.chinese_1_X,
				Sizes.chinese_1_Y);
		chineseImageView_1.setId(R.imageView.fruit_chinese_1);
		Drawable chinese1BG = Drawables.getDrawableFromFilename(fruit
				.getChineseDrawables_1()[0]);
		chineseImageView_1.setBackgroundDrawable(chinese1BG);
		// Both sentence images share chinese_click_animation; chineseClick tells them apart by
		// their ids.
		chineseImageView_1.setOnClickListener(chinese_click_animation);
		chineseImageView_1.setScaleType(ScaleType.FIT_XY);
		chineseImageView_2 = (ImageView) Utils.createView(this,
				1, Sizes.chinese_word_width,
				Sizes.chinese_word_height, Sizes.chinese_2_X,
				Sizes.chinese_2_Y);
		chineseImageView_2.setId(R.imageView.fruit_chinese_2);
		Drawable chinese2BG = Drawables.getDrawableFromFilename(fruit
				.getChineseDrawables_2()[0]);
		chineseImageView_2.setBackgroundDrawable(chinese2BG);
		chineseImageView_2.setOnClickListener(chinese_click_animation);
		chineseImageView_2.setScaleType(ScaleType.FIT_XY);
		penView = (ImageView) Utils.createView(this, 1,
				Sizes.penWidth, Sizes.penHeight, Sizes.penX, Sizes.penY);
		Drawable penDraw1 = Drawables.getDrawableFromResID(R.drawable.pen_1);
		penView.setBackgroundDrawable(penDraw1);
		childrenSongTextView = new TextView(this);
		childrenSongTextView.setId(R.textView.childrenSong);
		RelativeLayout.LayoutParams songLayoutParams = new RelativeLayout.LayoutParams(
				Sizes.fruit_song_width, Sizes.fruit_song_height);
		songLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		songLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		songLayoutParams.leftMargin = Sizes.fruit_song_X;
		songLayoutParams.topMargin = Sizes.fruit_song_Y;
		childrenSongTextView.setGravity(Gravity.CENTER);
		childrenSongTextView.setLayoutParams(songLayoutParams);
		childrenSongTextView.setText(fruit.getChildren_song());
		childrenSongTextView.setOnClickListener(songClickListener);
		childrenSongTextView.setTextColor(getResources().getColor(
				R.color.eng_words));
		childrenSongTextView.setTextSize(Sizes.song_textsize);
		songHornView = (ImageView) Utils.createView(this,
				1, Sizes.horn_width,
				Sizes.horn_height, Sizes.horn_song_X, Sizes.horn_song_Y);
		songHornAnim = new MyFrameAnimation();
		Drawable d1 = Drawables.getDrawableFromResID(R.drawable.horn_1);
		Drawable d2 = Drawables.getDrawableFromResID(R.drawable.horn_2);
		Drawable d3 = Drawables.getDrawableFromResID(R.drawable.horn_3);
		songHornAnim.addFrame(d1, 300);
		songHornAnim.addFrame(d2, 300);
		songHornAnim.addFrame(d3, 300);
		songHornView.setBackgroundDrawable(songHornAnim);
		songHornAnim.setOneShot(false);
		// songHornAnim is posted to the horn view as a Runnable, so it starts once the view is
		// attached; onResume and clearAnimation remove pending posts of it.
		songHornView.post(songHornAnim);
		songHornView.setOnClickListener(songClickListener);
		goHomeImageview = (ImageView) Utils.createView(this,
				1, Sizes.goHome_width,
				Sizes.goHome_height, Sizes.goHome_X, Sizes.goHome_Y);
		goHomeImageview.setId(R.imageView.goHome);
		goHomeImageview.setBackgroundDrawable(Drawables
				.getDrawableFromResID(R.drawable.home_light));
		goHomeImageview.setOnClickListener(goAnother);
		goHomeImageview.setOnTouchListener(Utils.TouchDark);
		mainImageView = (ImageView) Utils.createView(this, 1,
				Sizes.fruit_maingrow_width, Sizes.fruit_maingrow_height,
				Sizes.fruit_maingrow_X, Sizes.fruit_maingrow_Y);
		mainImageView.setId(R.imageView.fruits_main);
		mainImageView.setScaleType(ScaleType.CENTER_INSIDE);
		Drawable mainImageViewBG = Drawables
				.getDrawableFromFilename(fruit
						.getGrowDrawablesMap()
						.get(fruit.getGrowStates().getValue())[0]);
		mainImageView.setBackgroundDrawable(mainImageViewBG);
		// Tapping the main image only does something once the crop has reached FRUIT: it stops any
		// sentence writing, logs the event, plays the pinyin and 1.5 s later the English word.
		mainImageView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (fruit.getGrowStates().getValue() == GrowStates.FRUIT) {
					stopWriteMonitor();
					MobclickAgent.onEvent(MyFruitsActivity.this, getResources()
							.getString(R.string.dianji_guoshi), fruit
							.toString());
					fruit.playPinyin(null);
					new DelayThread(new Handler() {
						public void handleMessage(Message msg) {
							fruit.playEnglish(null);
						};
					}, 1500).start();
				}
			}
		});
		// Last link of the tool chain, reached 2 s after a successful grow. It shows the tool that
		// fits the new growth state and sets curOper to match, so the remote focus follows the
		// visible tool. The checks run in sequence on the current state, so only the block for
		// that state acts.
		animationFinishHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					// A bug only appears at BLOSSOM and only for crops that have one; the
					// pesticide tool then replaces the kettle and manure.
					if (fruit.getGrowStates().getValue() == GrowStates.BLOSSOM
							&& fruit.getBug() != null) {
						setTishi(0);
						bugView.setVisibility(View.VISIBLE);
						fruit.getBug().wriggle(bugView);
						pesticideImageview.setVisibility(View.VISIBLE);
						kettleImageview.setVisibility(View.GONE);
						manureImageview.setVisibility(View.GONE);
						curOper = Operator.pesticide;
						Log.d("KEY", "key is running");
					}
					if (fruit.getGrowStates().getValue() == GrowStates.OUTCOME) {
						pesticideImageview.setVisibility(View.GONE);
						harvestImageview.setVisibility(View.VISIBLE);
						curOper = Operator.harvest;
						Log.d("KEY", "outcome is running");
					}
					if (fruit.getGrowStates().getValue() == GrowStates.FRUIT) {
						harvestImageview.setVisibility(View.GONE);
						cookImageview.setVisibility(View.VISIBLE);
						curOper = Operator.cook;
					}
					if (fruit.getGrowStates().getValue() == GrowStates.FOOD) {
						// 展示切换翻页按钮
						goPrefruit.setVisibility(View.VISIBLE);
						goNextfruit.setVisibility(View.VISIBLE);
						cookImageview.setVisibility(View.GONE);
						englishTextView.setVisibility(View.GONE);
						replayImageview.setVisibility(View.VISIBLE);
						curOper = Operator.replay;
					}
					break;
				}

			};
		};
		// mainLayout is the growing area; the earth patch inside it uses coordinates relative to
		// this layout.
		RelativeLayout mainLayout = (RelativeLayout) Utils.createView(this,
				2, Sizes.mainGrow_width,
				Sizes.mainGrow_height, Sizes.mainGrow_X, Sizes.mainGrow_Y);
		// 前一个作物按钮 1.
		goPrefruit = new ImageView(this);
		goPrefruit.setId(R.imageView.goPrefruit);
		goPrefruit.setBackgroundDrawable(Drawables
				.getDrawableFromFilename(fruit.preFruit().getBtnImageFilename()));
		RelativeLayout.LayoutParams preLayoutParams = new RelativeLayout.LayoutParams(
				Sizes.goAnother_width, Sizes.goAnother_height);
		preLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		preLayoutParams.leftMargin = Sizes.goPre_X;
		preLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		preLayoutParams.topMargin = Sizes.goAnother_Y;
		goPrefruit.setLayoutParams(preLayoutParams);
		goPrefruit.setOnClickListener(goAnother);
		// The previous and next buttons start unclickable and invisible; resumeDelayHandler makes
		// them clickable and the FOOD state makes them visible.
		goPrefruit.setClickable(false);
		goPrefruit.setVisibility(View.INVISIBLE);
		goPrefruit.setOnTouchListener(Utils.TouchDark);
		englishTextView = (TextView) Utils.createView(this,
				3, Sizes.eng_word_width,
				Sizes.eng_word_height, Sizes.eng_word_X, Sizes.eng_word_Y);
		englishTextView.setTextSize(Sizes.eng_textsize);
		englishTextView.setId(R.textView.englishSpell);
		englishTextView.setGravity(Gravity.CENTER);
		englishTextView.setTextColor(getResources().getColor(
				R.color.eng_words));
		englishTextView.setText(fruit.getEnglish_spell());
		englishTextView.setOnClickListener(englishClickListener);
		// 下一个作物按钮 2.
		goNextfruit = new ImageView(this);
		goNextfruit.setId(R.imageView.goNextfruit);
		goNextfruit.setBackgroundDrawable(Drawables
				.getDrawableFromFilename(fruit.nextFruit()
						.getBtnImageFilename()));
		RelativeLayout.LayoutParams nextFruitLayoutParams = new RelativeLayout.LayoutParams(
				Sizes.goAnother_width, Sizes.goAnother_height);
		nextFruitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		nextFruitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		nextFruitLayoutParams.leftMargin = Sizes.goNext_X;
		nextFruitLayoutParams.topMargin = Sizes.goAnother_Y;
		goNextfruit.setLayoutParams(nextFruitLayoutParams);
		goNextfruit.setOnClickListener(goAnother);
		goNextfruit.setClickable(false);
		goNextfruit.setVisibility(View.INVISIBLE);
		goNextfruit.setOnTouchListener(Utils.TouchDark);
		workProgressBar = (ProgressBar) Utils.createView(this,
				4, Sizes.progressBar_width,
				Sizes.progressBar_height, Sizes.progressBar_X,
				Sizes.progressBar_Y);
		workProgressBar.setMax(GrowStates.MAX_PROGRESS);
		workProgressBar.setVisibility(View.INVISIBLE);
		// Converts the crop's absolute earth position into mainLayout coordinates; for example
		// earth_X 700 with mainGrow_X 500 puts the patch 200 pixels from mainLayout's left.
		int adjustX = fruit.getEarth_X() - Sizes.mainGrow_X;
		int adjustY = fruit.getEarth_Y() - Sizes.mainGrow_Y;
		earthView = (ImageView) Utils.createView(this, 1,
				fruit.getEarth_width(), fruit.getEarth_height(), adjustX,
				adjustY);
		earthView.setImageDrawable(Drawables
				.getDrawableFromResID(R.drawable.earth));
		// Peanut and rice get no earth patch, so later calls to show or hide earthView for them
		// change a view that was never added.
		if (fruit != Fruits.peanut && fruit != Fruits.rice)
			mainLayout.addView(earthView);
		// 如果水稻，菜单从施肥开始
		if (fruit == Fruits.rice) {
			// Rice skips watering, so its first focused tool is manure; every other crop starts
			// with the kettle.
			curOper = Operator.manure;
		} else {
			curOper = Operator.kettle;
		}
		// Each add method also registers its view and a copy of its layout params with the
		// matching Operator constant.
		addKettleView();
		addManureView();
		addpesticideView();
		addharvestView();
		addCookView();
		addReplayView();

		// initOpArea must run after the tool views exist and before touches arrive, because it
		// hands the circle views to Operator.
		initOpArea();
		theator.addView(mainLayout);
		theator.addView(pinyinTextView_1);
		theator.addView(pinyinTextView_2);
		theator.addView(chineseImageView_1);
		theator.addView(chineseImageView_2);
		theator.addView(songHornView);
		theator.addView(childrenSongTextView);
		theator.addView(goHomeImageview);
		theator.addView(penView);
		theator.addView(mainImageView);
		theator.addView(englishTextView);
		theator.addView(workProgressBar);
		theator.addView(kettleImageview);
		theator.addView(manureImageview);
		theator.addView(pesticideImageview);
		theator.addView(harvestImageview);
		theator.addView(cookImageview);
		theator.addView(replayImageview);

		// The navigation buttons are added after the tools so they draw above them.
		theator.addView(goPrefruit);
		theator.addView(goNextfruit);
		// The bug view exists only for crops with a bug, so bugView stays null for the others.
		Bug bug = fruit.getBug();
		if (bug != null) {
			System.out.println("bug x = " + bug.getCoordX());
			System.out.println("bug y = " + bug.getCoordY());
			bugView = (ImageView) Utils.createView(this, 1,
					bug.getWidth(), bug.getHeight(), bug.getCoordX(), bug
							.getCoordY());
			bugView.setVisibility(View.INVISIBLE);
			bugView.setBackgroundDrawable(Drawables
					.getDrawableFromResID(R.drawable.bug_horrizon));
			theator.addView(bugView);
		}
		// Registers a global-layout listener that removes itself on the first layout pass and does
		// nothing else.
		theator.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					public void onGlobalLayout() {
						theator.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}

				});

		// 屏幕移动边界
		Rectangle outRect = new Rectangle(Sizes.fruit_maingrow_X, 0,
				Sizes.screenWidth, Sizes.fruit_maingrow_Y
						+ Sizes.fruit_maingrow_height);
		// The event rectangle spans the middle half of the grow width and of the screen height;
		// with a grow width of 800 and a screen height of 1080 it runs from x 200 to 600 and y 270
		// to 810.
		int eventRectLeft = Sizes.fruit_maingrow_width / 4;
		int eventRectTop = Sizes.screenHeight / 4;
		int eventRectRight = Sizes.fruit_maingrow_width * 3 / 4;
		int eventRectBottom = Sizes.screenHeight * 3 / 4;
		Rectangle eventRect = new Rectangle(eventRectLeft, eventRectTop,
				eventRectRight, eventRectBottom);
		// Every Operator constant reports to the same TouchHandler, so drags of any tool arrive in
		// one place.
		handler = new TouchHandler();
		for (Operator operator : Operator.values()) {
			operator.setHandler(handler);
		}
		// TouchMoveListener gets the movement bounds, 10 dp converted to pixels, and the event
		// rectangle, and is told the current fruit.
		touchMove = new TouchMoveListener(handler, outRect, Utils.dip2px(this,
				10.0F), eventRect, true);
		touchMove.setFruit(fruit);
		// The age setting picks the interaction: for ABOVE_TWO_AGE the tools are dragged, for
		// BELOW_TWO_AGE they are tapped; any other value leaves the tools without listeners.
		if (Config.ageLevel == Config.ABOVE_TWO_AGE) {
			// 幼少年 触摸水壶
			kettleImageview.setOnTouchListener(touchMove);
			manureImageview.setOnTouchListener(touchMove);
			pesticideImageview.setOnTouchListener(touchMove);
			harvestImageview.setOnTouchListener(touchMove);
			cookImageview.setOnTouchListener(touchMove);
		} else if (Config.ageLevel == Config.BELOW_TWO_AGE) {
			// 青中年 点击效果
			kettleImageview.setOnClickListener(operatorClickListener);
			manureImageview.setOnClickListener(operatorClickListener);
			pesticideImageview.setOnClickListener(operatorClickListener);
			harvestImageview.setOnClickListener(operatorClickListener);
			cookImageview.setOnClickListener(operatorClickListener);
		}

		// Replay is tapped in both age modes.
		replayImageview.setOnClickListener(operatorClickListener);

	}

	// 提示遥感的列表
	private List<ImageView> tishiList;
	// 各种工具提示遥感
	private ImageView gongju1_shou, gongju2_shou, zi1_shou, zi2_shou,
			erge_shou, home_shou, pre_shou, next_shou, english_shou;

	/**
	 * Builds the nine hint hands that point at whatever the remote focus is on. The list order
	 * fixes their indexes for setTishi: 0 first tool, 1 second tool, 2 first sentence, 3 second
	 * sentence, 4 song, 5 home, 6 previous, 7 next, 8 English.
	 */
	private void initShou() {
		// Each resume makes the hands anew: those of the last one leave the screen first.
		if (tishiList != null) {
			for (ImageView shou : tishiList) {
				theator.removeView(shou);
			}
		}
		gongju1_shou = (ImageView) Utils.createView(this, 1,
				Sizes.tishi_shou_width, Sizes.tishi_shou_heigth,
				Sizes.grown_gongju1_shou_width, Sizes.grown_gongju1_shou_heigth);
		gongju2_shou = (ImageView) Utils.createView(this, 1,
				Sizes.tishi_shou_width, Sizes.tishi_shou_heigth,
				Sizes.grown_gongju2_shou_width, Sizes.grown_gongju2_shou_heigth);
		zi1_shou = (ImageView) Utils.createView(this, 1,
				Sizes.tishi_shou_width, Sizes.tishi_shou_heigth,
				Sizes.grown_zi1_shou_width, Sizes.grown_zi1_shou_heigth);
		zi2_shou = (ImageView) Utils.createView(this, 1,
				Sizes.tishi_shou_width, Sizes.tishi_shou_heigth,
				Sizes.grown_zi2_shou_width, Sizes.grown_zi2_shou_heigth);
		erge_shou = (ImageView) Utils.createView(this, 1,
				Sizes.tishi_shou_width, Sizes.tishi_shou_heigth,
				Sizes.grown_erge_shou_width, Sizes.grown_erge_shou_heigth);
		home_shou = (ImageView) Utils.createView(this, 1,
				Sizes.tishi_shou_width, Sizes.tishi_shou_heigth,
				Sizes.grown_home_shou_width, Sizes.grown_home_shou_heigth);
		pre_shou = (ImageView) Utils.createView(this, 1,
				Sizes.tishi_shou_width, Sizes.tishi_shou_heigth,
				Sizes.grown_pre_shou_width, Sizes.grown_pre_shou_heigth);
		next_shou = (ImageView) Utils.createView(this, 1,
				Sizes.tishi_shou_width, Sizes.tishi_shou_heigth,
				Sizes.grown_next_shou_width, Sizes.grown_next_shou_heigth);
		english_shou = (ImageView) Utils.createView(this, 1,
				Sizes.tishi_shou_width, Sizes.tishi_shou_heigth,
				Sizes.grown_english_shou_width, Sizes.grown_english_shou_heigth);
		// Hands to the left of the screen point right and the rest point left; the drawables are
		// set by resource id so each view gets its own.
		zi1_shou.setBackgroundResource(R.drawable.right_shou);
		pre_shou.setBackgroundResource(R.drawable.right_shou);
		zi2_shou.setBackgroundResource(R.drawable.left_shou);
		next_shou.setBackgroundResource(R.drawable.left_shou);
		gongju1_shou.setBackgroundResource(R.drawable.left_shou);
		gongju2_shou.setBackgroundResource(R.drawable.left_shou);
		english_shou.setBackgroundResource(R.drawable.left_shou);
		erge_shou.setBackgroundResource(R.drawable.left_shou);
		home_shou.setBackgroundResource(R.drawable.left_shou);
		// A new list replaces the old one, so setTishi only ever addresses the hands now on
		// screen.
		tishiList = new ArrayList<ImageView>();
		theator.addView(zi1_shou);
		theator.addView(pre_shou);
		theator.addView(zi2_shou);
		theator.addView(next_shou);
		theator.addView(gongju1_shou);
		theator.addView(gongju2_shou);
		theator.addView(english_shou);
		theator.addView(erge_shou);
		theator.addView(home_shou);
		tishiList.add(gongju1_shou);
		tishiList.add(gongju2_shou);
		tishiList.add(zi1_shou);
		tishiList.add(zi2_shou);
		tishiList.add(erge_shou);
		tishiList.add(home_shou);
		tishiList.add(pre_shou);
		tishiList.add(next_shou);
		tishiList.add(english_shou);
		// The first tool's hint shows first, matching the initial focus fruitFlag 1.
		setTishi(0);

	}

	/**
	 * Shows only the hint at index flag and hides all the others; a flag outside 0 to 8 hides
	 * every hint, and before the first initShou this does nothing.
	 */
	private void setTishi(int flag) {
		if (tishiList != null) {
			for (int i = 0; i < tishiList.size(); i++) {
				if (flag == i) {
					tishiList.get(i).setVisibility(View.VISIBLE);
				} else {
					tishiList.get(i).setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Each resume re-hooks operator views, hides home until resumeDelayHandler runs, releases
	 * other crops' drawables after 500 ms and unlocks the operators.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// 检查Fruit的操作对相应ImageView的hookView
		fruit.checkOperatorImgView();
		// Home stays hidden until resumeDelayHandler shows it 1.5 s later.
		goHomeImageview.setVisibility(View.GONE);
		// Drops a horn animation post that has not run yet.
		songHornView.removeCallbacks(songHornAnim);
		new DelayThread(resumeDelayHandler, 1500).start();
		// Releasing other crops' drawables waits 500 ms; recycleAnotherFruit then runs the work on
		// a background thread.
		new DelayThread(new Handler() {
			public void handleMessage(Message msg) {
				recycleAnotherFruit();
			};
		}, 500).start();
		// Unlocked here so tools work again when returning to this screen.
		Operator.unLockOp();
	}

	protected void onStart() {
		super.onStart();

	}

	/**
	 * Places a view at x, y with the given size, aligned to the parent's top-left corner.
	 */
	private void setLayoutParams(View view, int x, int y, int width, int height) {
		RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(
				width, height);
		smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		smallLayoutParams.leftMargin = x;
		smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		smallLayoutParams.topMargin = y;
		view.setLayoutParams(smallLayoutParams);
	}

	/**
	 * Creates the kettle view at its small size and position and registers it with
	 * Operator.kettle.
	 */
	private void addKettleView() {
		kettleImageview = new ImageView(this);
		kettleImageview.setId(R.imageView.kettle_imageview);
		kettleImageview
				.setBackgroundDrawable(Operator.kettle.drawableMap
						.get(OpDrawableStates.SMALL));
		RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(
				Sizes.kettle_width, Sizes.kettle_height);
		smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		smallLayoutParams.leftMargin = Sizes.kettle_X;
		smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		smallLayoutParams.topMargin = Sizes.kettle_Y;
		kettleImageview.setLayoutParams(smallLayoutParams);
		// A separate copy of the params is kept as the original, so later changes to the view's
		// own params do not alter the saved layout.
		RelativeLayout.LayoutParams original = new RelativeLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) smallLayoutParams);
		Operator.kettle.setOriginalLayoutParams(original);
		Operator.kettle.setOpImageView(kettleImageview);

	}

	/**
	 * Same as addKettleView for manure, reusing the kettle size at the manure position.
	 */
	private void addManureView() {
		manureImageview = new ImageView(this);
		manureImageview.setId(R.imageView.manure_imageview);
		manureImageview
				.setBackgroundDrawable(Operator.manure.drawableMap
						.get(OpDrawableStates.SMALL));
		RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(
				Sizes.kettle_width, Sizes.kettle_height);
		smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		smallLayoutParams.leftMargin = Sizes.manure_X;
		smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		smallLayoutParams.topMargin = Sizes.manure_Y;
		manureImageview.setLayoutParams(smallLayoutParams);
		RelativeLayout.LayoutParams original = new RelativeLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) smallLayoutParams);
		Operator.manure.setOriginalLayoutParams(original);
		Operator.manure.setOpImageView(manureImageview);
	}

	/**
	 * Same pattern for the pesticide tool at its own position.
	 */
	private void addpesticideView() {
		pesticideImageview = new ImageView(this);
		pesticideImageview.setId(R.imageView.pesticide_imageview);
		pesticideImageview.setBackgroundDrawable(Operator.pesticide.drawableMap
				.get(OpDrawableStates.SMALL));
		RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(
				Sizes.kettle_width, Sizes.kettle_height);
		smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		smallLayoutParams.leftMargin = Sizes.pesticide_X;
		smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		smallLayoutParams.topMargin = Sizes.pesticide_Y;
		pesticideImageview.setLayoutParams(smallLayoutParams);
		RelativeLayout.LayoutParams original = new RelativeLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) smallLayoutParams);
		Operator.pesticide.setOriginalLayoutParams(original);
		Operator.pesticide.setOpImageView(pesticideImageview);
	}

	/**
	 * Same pattern for the harvest tool at its own position.
	 */
	private void addharvestView() {
		harvestImageview = new ImageView(this);
		harvestImageview.setId(R.imageView.harvest_imageview);
		harvestImageview.setBackgroundDrawable(Operator.harvest.drawableMap
				.get(OpDrawableStates.SMALL));
		RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(
				Sizes.kettle_width, Sizes.kettle_height);
		smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		smallLayoutParams.leftMargin = Sizes.harvest_X;
		smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		smallLayoutParams.topMargin = Sizes.harvest_Y;
		harvestImageview.setLayoutParams(smallLayoutParams);
		RelativeLayout.LayoutParams original = new RelativeLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) smallLayoutParams);
		Operator.harvest.setOriginalLayoutParams(original);
		Operator.harvest.setOpImageView(harvestImageview);
	}

	/**
	 * Same pattern for the cook tool, which has its own width and height.
	 */
	private void addCookView() {
		cookImageview = new ImageView(this);
		cookImageview.setId(R.imageView.cook_imageview);
		cookImageview.setBackgroundDrawable(Operator.cook.drawableMap
				.get(OpDrawableStates.SMALL));
		RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(
				Sizes.cook_W, Sizes.cook_H);
		smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		smallLayoutParams.leftMargin = Sizes.cook_X;
		smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		smallLayoutParams.topMargin = Sizes.cook_Y;
		cookImageview.setLayoutParams(smallLayoutParams);
		RelativeLayout.LayoutParams original = new RelativeLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) smallLayoutParams);
		Operator.cook.setOriginalLayoutParams(original);
		Operator.cook.setOpImageView(cookImageview);
	}

	/**
	 * Unlike the other tools, the replay view is positioned by Utils.createView, and its saved
	 * original params are copied from the params that createView set.
	 */
	private void addReplayView() {
		replayImageview = (ImageView) Utils.createView(this,
				1, Sizes.replay_width, Sizes.replay_height,
				Sizes.replay_X, Sizes.replay_Y);
		replayImageview.setId(R.imageView.replay_imageview);
		RelativeLayout.LayoutParams original = new RelativeLayout.LayoutParams(
				replayImageview.getLayoutParams());
		Operator.replay.setOriginalLayoutParams(original);
		Operator.replay.setOpImageView(replayImageview);
		replayImageview.setBackgroundDrawable(Operator.replay.drawableMap
				.get(OpDrawableStates.SMALL));
	}

	/**
	 * Releases the pay manager before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		huanManager.destory();
		super.onDestroy();
	}

	/**
	 * Must be called before onCreate runs initView, since the whole view setup reads this field.
	 */
	protected void setFruit(Fruits fruit) {
		this.fruit = fruit;
	}

	/**
	 * Tap path for the tools in the BELOW_TWO_AGE mode and for replay. The kettle's enabled flag
	 * is used as the shared lock for all operators: a tap while locked is ignored; otherwise it
	 * locks, picks the operator from the view id, logs it, and starts the operation if the crop
	 * accepts it.
	 */
	private OnClickListener operatorClickListener = new OnClickListener() {
		public void onClick(View v) {
			System.out.println("onclick");
			// The check and the lock happen together in this block, so a second tap cannot pass
			// the check before the first has locked.
			synchronized (this) {
				if (!Operator.kettle.isEnableClick()) {
					return;
				}
				Operator.lockOp();
			}
			// A tool tap also cuts short any sentence writing in progress.
			stopWriteMonitor();
			String eventId = null;
			switch (v.getId()) {
			case R.imageView.kettle_imageview:
				fruit.setCurrentOperator(Operator.kettle);
				eventId = getResources().getString(R.string.dianji_shuihu);
				break;
			case R.imageView.manure_imageview:
				fruit.setCurrentOperator(Operator.manure);
				eventId = getResources().getString(R.string.dianji_shifei);
				break;
			case R.imageView.pesticide_imageview:
				fruit.setCurrentOperator(Operator.pesticide);
				eventId = getResources().getString(R.string.dianji_shachong);
				break;
			case R.imageView.harvest_imageview:
				eventId = getResources().getString(R.string.dianji_shouhuo);
				fruit.setCurrentOperator(Operator.harvest);
				break;
			case R.imageView.cook_imageview:
				eventId = getResources().getString(R.string.dianji_cook);
				fruit.setCurrentOperator(Operator.cook);
				break;
			// Replay resets the crop and the views to the first state, replays the guide sounds
			// and unlocks at once, returning before the operation step.
			case R.imageView.replay_imageview:
				System.out.println("replay");
				fruit.resetStates(null);
				resetStates();
				fruit.setCurrentOperator(Operator.replay);
				fruit.checkOperatorImgView();
				fruit.playGrowGuideSounds();
				Operator.unLockOp();
				return;
			default:
				break;
			}
			if (eventId != null) {
				MobclickAgent.onEvent(MyFruitsActivity.this, eventId, fruit
						.toString());
			}
			// An operator the crop cannot take now releases the lock, so the next tap can try
			// again.
			if (!fruit.canOperator()) {// 向下一步
				Operator.unLockOp();
				return;
			}
			// goToOperator hands the crop to the chosen operator; the lock stays on until the work
			// chain releases it.
			fruit.getCurrentOperator().goToOperator(fruit);
		}

	};

	/**
	 * Tapping the song text or the horn stops sentence writing, plays the song and logs it.
	 */
	private OnClickListener songClickListener = new OnClickListener() {
		// 听儿歌
		public void onClick(View v) {
			stopWriteMonitor();
			fruit.playSong(null);
			MobclickAgent.onEvent(MyFruitsActivity.this, getResources()
					.getString(R.string.play_song), fruit.toString());
		}
	};
	/**
	 * Tapping the English word stops sentence writing and plays the English sound.
	 */
	private OnClickListener englishClickListener = new OnClickListener() {
		public void onClick(View v) {
			stopWriteMonitor();
			fruit.playEnglish(null);

		}
	};

	private TouchHandler handler;

	/**
	 * Receives drag events from TouchMoveListener and the Operator constants, starting or stopping
	 * the work progress thread.
	 */
	private class TouchHandler extends Handler {
		public void handleMessage(Message msg) {
			String eventId;
			switch (msg.what) {
			// A drag into the target starts a progress thread unless the crop is already growing;
			// the bar begins from the crop's saved progress, so an interrupted operation continues
			// where it stopped.
			case TouchMoveListener.ACTION_MOVE_IN:
				if (!fruit.isInGrow()) {
					workProgressBar.setProgress(fruit.getCurrentOpProgress());
					workProgressBar.setVisibility(View.VISIBLE);
					workProgressThread = new WorkProgressThread(
							workProgressHandler, 30, GrowStates.MAX_PROGRESS);
					// The step size depends on which operator is in use, as given by
					// GrowStates.opStepValue.
					workProgressThread.setStep(GrowStates.opStepValue(fruit
							.getCurrentOperator()));
					workProgressThread.start();
					// The operator's frame animation plays only in the drag mode.
					if (Config.ageLevel == Config.ABOVE_TWO_AGE) {
						fruit.getCurrentOperator().playOpFrame();
					}
				}
				break;
			// what 0 only stops writing and logs the touch; the pesticide event is named
			// separately rather than after the operator.
			case 0:
				stopWriteMonitor();
				if (fruit.getCurrentOperator() != Operator.pesticide) {
					eventId = "Touch to " + fruit.getCurrentOperator().toString();
				} else {
					eventId = "Touch to insecticidal";
				}
				MobclickAgent.onEvent(MyFruitsActivity.this, eventId, fruit
						.toString());
				break;
			// what 1 and a drag out both hide the bar and stop a running thread;
			// workProgressHandler has set the field to null by the time the bar finishes, so a
			// completed run is not stopped twice.
			case 1:
			case TouchMoveListener.ACTION_MOVE_OUT:
				workProgressBar.setVisibility(View.INVISIBLE);
				if (workProgressThread != null && workProgressThread.isRun()) {
					workProgressThread.stopThread();
				}
				break;
			}
		}
	}

	/**
	 * Shared by home, previous and next; goOther dispatches on the view id.
	 */
	private OnClickListener goAnother = new OnClickListener() {
		public void onClick(View v) {
			goOther(v);
		}
	};
	private View.OnClickListener chinese_click_animation = new OnClickListener() {
		public void onClick(View v) {
			isClickWord = true;
			chineseClick(v);
		}
	};
	/**
	 * Set when the activity object is created; goOther ignores navigation for 1.5 s after that.
	 */
	private long createTime = System.currentTimeMillis();
	/**
	 * Runs when the first sentence finishes writing: it restores the first image, releases the
	 * animation frames after frame 0, and starts writing the second sentence with its pinyin
	 * sound, which then ends in onWriteEnded.
	 */
	private OnFrameAnimationFinishedListener onFinishedListener = new OnFrameAnimationFinishedListener() {
		@Override
		public void onFrameAnimFinished() {
			// 第一句写完 恢复第一张后写第二句
			String[] draws = fruit.getChineseDrawables_1();
			chineseImageView_1.setBackgroundDrawable(Drawables
					.getDrawableFromFilename(draws[0]));
			// The range starts at index 1, so frame 0, which was just shown again, is not passed
			// for recycling.
			Drawables.recycleDrawables(draws, 1, draws.length - 2);
			fruit.writeChinese(chineseImageView_2, fruit
					.getChineseDrawables_2(), fruit.getSounds()
					.getPinyin_2ResId(), onWriteEnded);
			MobclickAgent.onEvent(MyFruitsActivity.this, getResources()
					.getString(R.string.play_chinese_2), fruit.toString());
		}
	};

	/**
	 * Leaves this crop for home, the previous crop or the next one. Previous and next are only
	 * allowed when Config.isPay() or Constant.ISMIANFEI holds; otherwise the pay popup opens
	 * instead and nothing else happens.
	 */
	private void goOther(View v) {
		// 创建后1.5秒内不响应
		long nowTime = System.currentTimeMillis();
		// Taps in the first 1.5 s after creation are ignored.
		if (nowTime - createTime < 1500L) {
			return;
		}

		stopWriteMonitor();
		Class<?> classObj = null;
		Fruits goFruit;
		switch (v.getId()) {
		case R.imageView.goHome:
			ready2Exit();
			finish();
			return;
		case R.imageView.goPrefruit:
			// 试玩限制
			if (Config.isPay() || Constant.ISMIANFEI) {
				goFruit = fruit.preFruit();
				try {
					// If no class has that name the trace is printed and classObj stays null, so
					// the screen stays and nothing is started.
					classObj = Class.forName(getPackageName() + "."
							+ Utils.getFirstUpCaseValue(fruit.preFruit().toString())
							+ "Activity");
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				MobclickAgent.onEvent(MyFruitsActivity.this, getResources()
						.getString(R.string.gopre_fruit), fruit.toString());
				break;
			} else {
				showPayLayout();
				return;
			}

		case R.imageView.goNextfruit:
			if (Config.isPay() || Constant.ISMIANFEI) {
				goFruit = fruit.nextFruit();
				try {
					classObj = Class.forName(getPackageName() + "."
							+ Utils.getFirstUpCaseValue(goFruit.toString())
							+ "Activity");
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				MobclickAgent.onEvent(MyFruitsActivity.this, getResources()
						.getString(R.string.gonext_fruit), fruit.toString());
				break;
			} else {
				showPayLayout();
				return;
			}
		default:
			return;
		}
		// Only a found class leads to leaving; the neighbour's pinyin plays first and its guide
		// sounds follow when that finishes.
		if (classObj != null) {
			if (goFruit != null) {
				goFruit.playPinyin(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						goFruit.playGrowGuideSounds();
					}
				});
			}
			ready2Exit();
			Intent intent = new Intent(MyFruitsActivity.this, classObj);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 清除栈中目标Activity之上的Activity
			startActivity(intent);
			finish();

		}
	}

	/**
	 * Runs when the second sentence finishes: after 2.5 s it stops the pen, restores the second
	 * image, releases its frames after frame 0 and makes both sentences clickable again.
	 */
	OnFrameAnimationFinishedListener onWriteEnded = new OnFrameAnimationFinishedListener() {
		@Override
		public void onFrameAnimFinished() {
			// 到时间停止播放
			Handler handler = new Handler() {
				public void handleMessage(Message msg) {
					// 写完后动画停止 恢复第一张
					penAnim.stop();
					String[] draws = fruit.getChineseDrawables_2();
					chineseImageView_2.setBackgroundDrawable(Drawables
							.getDrawableFromFilename(draws[0]));
					Drawables.recycleDrawables(draws, 1, draws.length - 2);
					chineseImageView_1.setClickable(true);
					chineseImageView_2.setClickable(true);
				}

			};
			// The 2.5 s delay lets the finished sentence stay on screen before it is reset.
			new DelayThread(handler, 2500).start();
		}
	};

	/**
	 * Starts writing one sentence. Both sentences are first stopped and made unclickable, so a
	 * second tap cannot start a parallel write; they become clickable again only in onWriteEnded
	 * or the stop listener set up in writeWords.
	 */
	private void chineseClick(View v) {
		isClickWord = true;
		fruit.stopWritingChinese(chineseImageView_1);
		fruit.stopWritingChinese(chineseImageView_2);
		chineseImageView_2.setClickable(false);
		chineseImageView_1.setClickable(false);
		// Stores the click time in wordClickTime.
		wordClickTime = System.currentTimeMillis();
		switch (v.getId()) {
		// 点击第一句
		case R.imageView.fruit_chinese_1:
			chineseImageView_1.clearAnimation();
			MobclickAgent.onEvent(MyFruitsActivity.this, getResources()
					.getString(R.string.play_chinese_1), fruit.toString());
			writeWords((ImageView) v, fruit.getChineseDrawables_1(), fruit
					.getSounds().getPinyin_1ResId(), onFinishedListener);
			break;
		case R.imageView.fruit_chinese_2:
			chineseImageView_2.clearAnimation();
			MobclickAgent.onEvent(MyFruitsActivity.this, getResources()
					.getString(R.string.play_chinese_2), fruit.toString());
			writeWords((ImageView) v, fruit.getChineseDrawables_2(), fruit
					.getSounds().getPinyin_2ResId(), onWriteEnded);

			break;

		}
	}

	/**
	 * Builds a one-shot frame animation for a sentence and a looping pen animation, plays the
	 * pinyin sound and starts both. For the first sentence it also prepares writeMonitorHandler,
	 * so stopWriteMonitor can switch the end callback to one that restores only the first sentence
	 * instead of going on to the second.
	 */
	private void writeWords(ImageView imageview, String[] chineseDrawables,
			int soundResId, OnFrameAnimationFinishedListener onFinishedListner) {
		if (imageview == null || chineseDrawables == null)
			throw new IllegalArgumentException();
		List<Drawable> chineseFrameAnimationDraws = Drawables
				.getDrawableList(chineseDrawables);
		write_anim = new MyFrameAnimation();
		int len = chineseFrameAnimationDraws.size();
		// Frame time is WriteTime spread over the frames, capped at TimePerFrame; for example 20
		// frames and a WriteTime of 3000 give 150 ms each unless TimePerFrame is lower. An empty
		// drawable list makes this throw ArithmeticException.
		int duration = Fruits.WriteTime / len;
		int dura;
		if (duration > Fruits.TimePerFrame) {
			dura = Fruits.TimePerFrame;
		} else {
			dura = duration;
		}
		for (int i = 0; i < chineseFrameAnimationDraws.size(); i++) {
			write_anim.addFrame(chineseFrameAnimationDraws.get(i), dura);
		}
		write_anim.setOneShot(true);
		imageview.setBackgroundDrawable(write_anim);
		writeMonitorHandler = null;
		// Only the first sentence gets a monitor; for the second, writeMonitorHandler stays null
		// and stopWriteMonitor does nothing.
		if (imageview.getId() == R.imageView.fruit_chinese_1) {
			// 停止写第一句时，换成只恢复第一句的结束回调
			writeMonitorHandler = new Handler() {
				public void handleMessage(Message msg) {
					mEndListener = new OnFrameAnimationFinishedListener() {
						@Override
						public void onFrameAnimFinished() {
							// 恢复第一张并解锁汉字
							imageview.setBackgroundDrawable(Drawables
									.getDrawableFromFilename(fruit
											.getChineseDrawables_1()[0]));
							Drawables.recycleDrawables(fruit
									.getChineseDrawables_1(), 1, fruit
									.getChineseDrawables_1().length - 2);
							MyFruitsActivity.this.unLockChineseImg();
							penAnim.stop();
						}
					};
					write_anim.setOnFinished(mEndListener);
				};
			};
		}
		// The caller's listener is the normal end callback; the monitor handler replaces it only
		// when a stop is requested.
		mEndListener = onFinishedListner;
		penAnim = new AnimationDrawable();
		Drawable penDraw1 = Drawables.getDrawableFromResID(R.drawable.pen_1);
		Drawable penDraw2 = Drawables.getDrawableFromResID(R.drawable.pen_2);
		// Twenty frames of 300 ms give a 6 s pen cycle, and the animation loops until a stop.
		for (int i = 0; i < 10; i++) {
			penAnim.addFrame(penDraw1, 300);
			penAnim.addFrame(penDraw2, 300);
		}
		penView.setBackgroundDrawable(penAnim);
		penAnim.setOneShot(false);
		// Stopping before starting restarts the pen from its first frame.
		penAnim.stop();
		penAnim.start();
		Sounds.playSounds(soundResId);
		write_anim.stop();
		write_anim.start();
		// The end listener is set after start, so the order of start and setOnFinished is fixed in
		// this method.
		write_anim.setOnFinished(mEndListener);
	}

	/**
	 * Writing is stopped on pause so the sentence animations do not keep running in the
	 * background.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		fruit.stopWritingChinese(chineseImageView_1);
		fruit.stopWritingChinese(chineseImageView_2);
	}

	// 遥控器当前焦点位置
	private int fruitFlag;

	/**
	 * Remote-control navigation. fruitFlag holds the focus: 1 tool area, 2 English, 3 next, 4
	 * previous, 5 first sentence, 6 second sentence, 7 song, 8 home; each move shows the matching
	 * hint through setTishi. While the pay popup is up, payFlag takes the arrows instead: 1 close,
	 * 2 try, 3 buy.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Until resumeDelayHandler has built the hints, every key is refused.
		if (tishiList == null) {
			return false;
		}
		boolean ret = true;
		// Home finishes, stops sounds, saves the config and closes the whole app.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			finish();
			Sounds.stopSounds();
			Config.saveConfig();
			ApplicationUtils.closeApp();
			return true;
		} else {
			// Up inside the popup moves buy to try to close, swapping the highlight images; it
			// always returns false without passing the key on.
			if (keyCode == Constant.keyUp) {
				if (payIsShowing) {
					if (payFlag == 2) {
						payFlag = 1;
						payLayout.findViewById(R.id.pay_try_layout)
								.setBackgroundResource(
										R.drawable.pay_tryplay_selector);
						payLayout.findViewById(R.id.pay_cancle_layout)
								.setBackgroundResource(R.drawable.pay_close2);
					} else if (payFlag == 3) {
						payFlag = 2;
						payLayout.findViewById(R.id.pay_try_layout)
								.setBackgroundResource(R.drawable.shiwan2);
						payLayout.findViewById(R.id.pay_sure_layout)
								.setBackgroundResource(
										R.drawable.pay_sure_selector);
					} else {
						return false;
					}
					return false;
				}
				// In the tool area, Up moves from manure back to the kettle for crops that use
				// watering.
				if (fruit != Fruits.rice && curOper == Operator.manure
						&& fruitFlag == 1) {
					clearAnimation();
					curOper = Operator.kettle;
					setTishi(0);
				} else {
					// From English, next or previous, Up returns to the tool area with the tool
					// that fits the growth state; early states point at manure with hint 1 (hint 0
					// for rice), later states at the single visible tool with hint 0.
					if (fruitFlag == 2 || fruitFlag == 3 || fruitFlag == 4) {
						clearAnimation();
						fruitFlag = 1;
						if (fruit != Fruits.rice)
							setTishi(1);
						else
							setTishi(0);
						switch (fruit.getGrowStates().getValue()) {
						case GrowStates.SEED:
						case GrowStates.SEEDLINGS:
						case GrowStates.SAPLING:
							curOper = Operator.manure;
							break;
						case GrowStates.BLOSSOM:
							curOper = Operator.pesticide;
							setTishi(0);
							break;
						case GrowStates.OUTCOME:
							curOper = Operator.harvest;
							setTishi(0);
							break;
						case GrowStates.FRUIT:
							curOper = Operator.cook;
							setTishi(0);
							break;
						case GrowStates.FOOD:
							curOper = Operator.replay;
							setTishi(0);
							break;
						}
					} else if (fruitFlag == 7) {
						// From the song, Up goes to the first sentence; from home, Up goes to the
						// song and restarts the horn animation.
						clearAnimation();
						fruitFlag = 5;
						setTishi(2);
					} else if (fruitFlag == 8) {
						clearAnimation();
						fruitFlag = 7;
						setTishi(4);
						songHornView.post(songHornAnim);
					} else {
						return false;
					}
				}
			} else if (keyCode == Constant.keyDown) {
				// Down in the popup moves close to try to buy and then stops.
				if (payIsShowing) {
					if (payFlag == 1) {
						payFlag = 2;
						payLayout.findViewById(R.id.pay_try_layout)
								.setBackgroundResource(R.drawable.shiwan2);
						payLayout.findViewById(R.id.pay_cancle_layout)
								.setBackgroundResource(
										R.drawable.pay_close_selector);
					} else if (payFlag == 2) {
						payFlag = 3;
						payLayout.findViewById(R.id.pay_sure_layout)
								.setBackgroundResource(R.drawable.goumai2);
						payLayout.findViewById(R.id.pay_try_layout)
								.setBackgroundResource(
										R.drawable.pay_tryplay_selector);
					} else if (payFlag == 3) {
						return false;
					} else {
						return false;
					}
					return false;
				}
				// Down from the kettle moves to manure within the tool area; from any other tool
				// it leaves for English, except at FOOD, when it goes to the next button, since
				// English is hidden then.
				if (curOper == Operator.kettle && fruitFlag == 1) {
					clearAnimation();
					curOper = Operator.manure;
					fruitFlag = 1;
					setTishi(1);
				} else if ((curOper == Operator.manure
						|| curOper == Operator.pesticide
						|| curOper == Operator.harvest
						|| curOper == Operator.cook || curOper == Operator.replay)
						&& fruitFlag == 1 && fruit.getGrowStates().getValue() != GrowStates.FOOD) {
					clearAnimation();
					fruitFlag = 2;
					setTishi(8);
				} else if (fruitFlag == 1 && fruit.getGrowStates().getValue() == GrowStates.FOOD) {
					clearAnimation();
					fruitFlag = 3;
					setTishi(7);
				} else if (fruitFlag == 5 || fruitFlag == 6) {
					clearAnimation();
					fruitFlag = 7;
					setTishi(4);
					songHornView.post(songHornAnim);
				} else if (fruitFlag == 7) {
					clearAnimation();
					fruitFlag = 8;
					setTishi(5);
				} else {
					return false;
				}
			} else if (keyCode == Constant.keyLeft) {
				// Left is ignored while the popup shows. From the tools, English, previous or the
				// second sentence, Left goes to the first sentence; from next it goes to previous.
				if (payIsShowing) {
					return false;
				}
				if (fruitFlag == 1 || fruitFlag == 2 || fruitFlag == 4
						|| fruitFlag == 6) {
					clearAnimation();
					fruitFlag = 5;
					setTishi(2);
				} else if (fruitFlag == 3) {
					clearAnimation();
					fruitFlag = 4;
					setTishi(6);
				} else {
					return false;
				}

			} else if (keyCode == Constant.keyRight) {
				// Right back into the tool area picks the focused tool from the growth state,
				// using manure instead of the kettle for rice in the early states.
				if (payIsShowing) {
					return false;
				}
				if (fruitFlag == 6 || fruitFlag == 7 || fruitFlag == 8) {
					clearAnimation();
					fruitFlag = 1;
					setTishi(0);
					switch (fruit.getGrowStates().getValue()) {
					case GrowStates.SEED:
						if (fruit == Fruits.rice) {
							curOper = Operator.manure;
						} else {
							curOper = Operator.kettle;
						}
						break;
					case GrowStates.SEEDLINGS:
						if (fruit == Fruits.rice) {
							curOper = Operator.manure;
						} else {
							curOper = Operator.kettle;
						}
						break;
					case GrowStates.SAPLING:
						if (fruit == Fruits.rice) {
							curOper = Operator.manure;
						} else {
							curOper = Operator.kettle;
						}
						break;
					case GrowStates.BLOSSOM:
						curOper = Operator.pesticide;
						break;
					case GrowStates.OUTCOME:
						curOper = Operator.harvest;
						break;
					case GrowStates.FRUIT:
						curOper = Operator.cook;
						break;
					case GrowStates.FOOD:
						curOper = Operator.replay;
						break;
					}
				} else if (fruitFlag == 4) {
					clearAnimation();
					fruitFlag = 3;
					setTishi(7);
				} else if (fruitFlag == 5) {
					clearAnimation();
					fruitFlag = 6;
					setTishi(3);
				} else {
					return false;
				}
			} else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == Constant.keyOK) {
				// OK in the popup acts on the focused button (try resets the crop as replay does,
				// buy starts payment, close does nothing more), then closes the popup.
				if (payIsShowing) {
					if (payFlag == 2) {
						fruit.resetStates(null);
						resetStates();
						fruit.setCurrentOperator(Operator.replay);
						fruit.checkOperatorImgView();
						fruit.playGrowGuideSounds();
						Operator.unLockOp();
					} else if (payFlag == 3) {
						payHuan();
					}
					payIsShowing = false;
					theator.removeView(payLayout);
					theator.postInvalidate();
					return false;
				} else {
					switch (fruitFlag) {
					// Focus on the tools mirrors operatorClickListener, using curOper instead of a
					// view id; the kettle's enabled flag is the shared lock.
					case 1:
						if (!Operator.kettle.isEnableClick())
							return false;
						Operator.lockOp();
						stopWriteMonitor();
						String eventId = null;
						if (curOper == Operator.kettle) {
							fruit.setCurrentOperator(Operator.kettle);
							eventId = getResources().getString(
									R.string.dianji_shuihu);
						} else if (curOper == Operator.manure) {
							fruit.setCurrentOperator(Operator.manure);
							eventId = getResources().getString(
									R.string.dianji_shifei);
						} else if (curOper == Operator.pesticide) {
							fruit.setCurrentOperator(Operator.pesticide);
							eventId = getResources().getString(
									R.string.dianji_shachong);
						} else if (curOper == Operator.harvest) {
							eventId = getResources().getString(
									R.string.dianji_shouhuo);
							fruit.setCurrentOperator(Operator.harvest);
						} else if (curOper == Operator.cook) {
							eventId = getResources().getString(
									R.string.dianji_cook);
							fruit.setCurrentOperator(Operator.cook);
						} else if (curOper == Operator.replay) {
							fruit.resetStates(null);
							resetStates();
							fruit.setCurrentOperator(Operator.replay);
							fruit.checkOperatorImgView();
							fruit.playGrowGuideSounds();
							Operator.unLockOp();
							setTishi(0);
							if (fruit != Fruits.rice) {
								curOper = Operator.kettle;
							} else {
								curOper = Operator.manure;
							}
							return true;
						}
						if (eventId != null) {
							MobclickAgent.onEvent(this, eventId, fruit
									.toString());
						}
						if (!fruit.canOperator()) {// 向下一步
							Operator.unLockOp();
							return false;
						}
						fruit.getCurrentOperator().goToOperator(fruit);
						break;
					case 2:
						stopWriteMonitor();
						fruit.playEnglish(null);
						break;
					case 3:
						// 点击下一页
						goOther(goNextfruit);
						break;
					case 4:
						goOther(goPrefruit);
						break;
					case 5:
						isClickWord = false;
						chineseClick(chineseImageView_1);
						break;
					case 6:
						isClickWord = false;
						chineseClick(chineseImageView_2);
						break;
					case 7:
						stopWriteMonitor();
						fruit.playSong(null);
						MobclickAgent.onEvent(this, getResources().getString(
								R.string.play_song), fruit.toString());
						break;
					case 8:
						goOther(goHomeImageview);
						break;
					}
				}

			}
			// Keys not handled by a return above still reach the Activity's default handling,
			// including back.
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	/**
	 * Only removes a pending post of the horn animation.
	 */
	private void clearAnimation() {
		// 停止喇叭动画
		songHornView.removeCallbacks(songHornAnim);
	}

	/**
	 * Resets the views to the crop's current state after fruit.resetStates: main image, both
	 * sentence first frames, earth shown, replay and navigation hidden and English shown again.
	 */
	private void resetStates() {
		if (mainImageView != null) {
			String[] filenameArr = fruit.getGrowDrawablesMap().get(
					fruit.getGrowStates().getValue());
			Drawable mainImageViewBG = Drawables
					.getDrawableFromFilename(filenameArr[0]);
			mainImageView.setBackgroundDrawable(mainImageViewBG);
		}
		if (chineseImageView_1 != null) {
			Drawable chinese1BG = Drawables.getDrawableFromFilename(fruit
					.getChineseDrawables_1()[0]);
			chineseImageView_1.setBackgroundDrawable(chinese1BG);
		}
		if (chineseImageView_2 != null) {
			Drawable chinese2BG = Drawables.getDrawableFromFilename(fruit
					.getChineseDrawables_2()[0]);
			chineseImageView_2.setBackgroundDrawable(chinese2BG);
		}
		if (replayImageview != null) {
			replayImageview.setVisibility(View.GONE);
		}
		if (earthView != null) {
			earthView.setVisibility(View.VISIBLE);
		}

		if (goPrefruit != null && goNextfruit != null) {
			goPrefruit.setVisibility(View.INVISIBLE);
			goNextfruit.setVisibility(View.INVISIBLE);
		}
		if (englishTextView != null) {
			englishTextView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Back runs the same cleanup as leaving by the home button.
	 */
	public void onBackPressed() {
		ready2Exit();
		finish();
	};

	/**
	 * Creates the four selection circles, hidden until used, and gives Operator one circle per
	 * constant.
	 */
	private void initOpArea() {
		kettleCircleImgView = (ImageView) Utils.createView(this,
				1, Sizes.kettle_circle_width,
				Sizes.kettle_circle_height, Sizes.kettle_circle_X,
				Sizes.kettle_circle_Y);
		manureCircleImgView = (ImageView) Utils.createView(this,
				1, Sizes.kettle_circle_width,
				Sizes.kettle_circle_height, Sizes.manure_circle_X,
				Sizes.manure_circle_Y);
		pesticideCircleImgView = (ImageView) Utils.createView(this,
				1, Sizes.kettle_circle_width,
				Sizes.kettle_circle_height, Sizes.pesticide_circle_X,
				Sizes.pesticide_circle_Y);
		harvestCircleImgView = (ImageView) Utils.createView(this,
				1, Sizes.kettle_circle_width,
				Sizes.kettle_circle_height, Sizes.harvest_circle_X,
				Sizes.harvest_circle_Y);
		kettleCircleImgView.setBackgroundDrawable(Drawables
				.getDrawableFromResID(R.drawable.circle));
		manureCircleImgView.setBackgroundDrawable(Drawables
				.getDrawableFromResID(R.drawable.circle));
		pesticideCircleImgView.setBackgroundDrawable(Drawables
				.getDrawableFromResID(R.drawable.circle));
		harvestCircleImgView.setBackgroundDrawable(Drawables
				.getDrawableFromResID(R.drawable.circle));
		kettleCircleImgView.setVisibility(View.INVISIBLE);
		manureCircleImgView.setVisibility(View.INVISIBLE);
		pesticideCircleImgView.setVisibility(View.INVISIBLE);
		harvestCircleImgView.setVisibility(View.INVISIBLE);
		theator.addView(kettleCircleImgView);
		theator.addView(manureCircleImgView);
		theator.addView(pesticideCircleImgView);
		theator.addView(harvestCircleImgView);
		opCircleImgView[0] = kettleCircleImgView;
		opCircleImgView[1] = manureCircleImgView;
		opCircleImgView[2] = pesticideCircleImgView;
		opCircleImgView[3] = harvestCircleImgView;
		// The last two slots reuse the kettle circle, since only four circles are created;
		// Operator has the six constants used in this file, so indexes 0 to 5 fit the array.
		opCircleImgView[4] = kettleCircleImgView;
		opCircleImgView[5] = kettleCircleImgView;
		Operator.setOpCircleImageView(opCircleImgView);

	}

	/**
	 * Makes both sentence images clickable again, skipping any not yet created.
	 */
	private void unLockChineseImg() {
		if (chineseImageView_1 != null)
			chineseImageView_1.setClickable(true);
		if (chineseImageView_2 != null)
			chineseImageView_2.setClickable(true);
	}

	private void lockChineseImg() {
		if (chineseImageView_1 != null)
			chineseImageView_1.setClickable(false);
		if (chineseImageView_2 != null)
			chineseImageView_2.setClickable(false);
	}

	/**
	 * Asks the first-sentence monitor to switch the end callback; it has no effect before any
	 * first-sentence write has been started.
	 */
	private void stopWriteMonitor() {
		if (writeMonitorHandler != null) {
			writeMonitorHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Releases the drawables of every crop except this one on a new thread.
	 */
	private void recycleAnotherFruit() {
		new Thread() {
			@Override
			public void run() {
				for (Fruits anofruit : Fruits.values()) {
					if (fruit != anofruit) {
						anofruit.recycleDrawables();
					}
				}
			}
		}.start();
	}

	/**
	 * Cleanup before leaving: stops a running progress thread through the touch handler, blocks
	 * later growth, stops writing, resets the crop, stops the growth animation and logs the event.
	 */
	private void ready2Exit() {
		// The move-out message goes through the handler queue, so the thread is stopped after this
		// method returns.
		handler.sendEmptyMessage(TouchMoveListener.ACTION_MOVE_OUT);
		workProgressBar.setVisibility(View.GONE);
		stopGrow = true;
		stopWriteMonitor();
		fruit.resetStates(null);
		// The main image's background is stopped only if it is an AnimationDrawable; a cast
		// failure is swallowed.
		try {
			AnimationDrawable growAnim = (AnimationDrawable) mainImageView
					.getBackground();
			growAnim.stop();
		} catch (Exception e) {
		}
		MobclickAgent.onEvent(MyFruitsActivity.this, getResources().getString(
				R.string.goback_home), fruit.toString());
	}

	/**
	 * Builds the pay popup once, as a full-screen layer with a background and buy, close and try
	 * buttons, all wired to one click listener.
	 */
	private void createPayMenu() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		System.out.println("screen X = " + dm.widthPixels);
		payLayout = new RelativeLayout(this);
		payLayout.setId(R.id.pay_layout);
		RelativeLayout.LayoutParams payLp = new RelativeLayout.LayoutParams(
				Sizes.screenWidth, Sizes.screenHeight);
		payLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		payLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		payLayout.setLayoutParams(payLp);
		// 背景
		ImageView bg = (ImageView) Utils.createView(this, 1,
				Sizes.pay_bg_imgWidth, Sizes.pay_bg_imgHeight, Sizes.pay_bg_X,
				Sizes.pay_bg_Y);
		bg.setId(R.id.pay_bg_layout);
		payLayout.addView(bg);
		// 支付按钮 确定
		ImageView sure = (ImageView) Utils.createView(this, 1,
				Sizes.pay_sure_imgWidth, Sizes.pay_sure_imgHeight,
				Sizes.pay_sure_X, Sizes.pay_sure_Y);
		sure.setId(R.id.pay_sure_layout);
		payLayout.addView(sure);
		// 关闭
		ImageView close = (ImageView) Utils.createView(this, 1,
				Sizes.pay_cancle_imgWidth, Sizes.pay_cancle_imgHeight,
				Sizes.pay_cancle_X, Sizes.pay_cancle_Y);
		close.setId(R.id.pay_cancle_layout);
		payLayout.addView(close);
		// 试用
		ImageView tryPlay = (ImageView) Utils.createView(this,
				1, Sizes.pay_try_imgWidth,
				Sizes.pay_try_imgHeight, Sizes.pay_try_X, Sizes.pay_try_Y);
		tryPlay.setId(R.id.pay_try_layout);
		payLayout.addView(tryPlay);
		// An empty click listener on the full-screen layer consumes taps so they do not reach the
		// views beneath the popup.
		payLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			}
		});
		bg.setBackgroundResource(R.drawable.ditu);
		sure.setBackgroundResource(R.drawable.pay_sure_selector);
		close.setBackgroundResource(R.drawable.pay_close2);
		tryPlay.setBackgroundResource(R.drawable.pay_tryplay_selector);
		sure.setOnTouchListener(Utils.TouchLight);
		close.setOnTouchListener(Utils.TouchLight);
		tryPlay.setOnTouchListener(Utils.TouchLight);
		System.out.println("close x = " + Sizes.pay_cancle_X);
		System.out.println("close Y = " + Sizes.pay_cancle_Y);
		// Each button does its own work and then closes the popup; close does nothing more.
		OnClickListener payClick = new OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.pay_sure_layout:
					payHuan();
					break;
				case R.id.pay_cancle_layout:
					break;
				case R.id.pay_try_layout:
					fruit.resetStates(null);
					resetStates();
					fruit.setCurrentOperator(Operator.replay);
					fruit.checkOperatorImgView();
					fruit.playGrowGuideSounds();
					Operator.unLockOp();
					break;
				}
				payIsShowing = false;
				theator.removeView(payLayout);
				theator.postInvalidate();
			}
		};
		sure.setOnClickListener(payClick);
		close.setOnClickListener(payClick);
		tryPlay.setOnClickListener(payClick);

	}

	/**
	 * Opens the popup with focus on close, building it on first use; if the layer is already
	 * attached, this call removes it instead.
	 */
	private void showPayLayout() {
		payFlag = 1;
		payIsShowing = true;
		if (payLayout == null) {
			createPayMenu();
		}
		if (theator.findViewById(R.id.pay_layout) == null) {
			theator.addView(payLayout);
		} else {
			theator.removeView(payLayout);
		}

	}

	// 支付接口
	private void payHuan() {
		// Builds the pay request from fixed parameters through Utils.getParames.
		String parameter = Utils.getParames("baikeCrops", "1", "6", "rmb",
				"", "", "", "");
		try {
			huanManager.pay(parameter, new HuanCallback() {
				@Override
				public void callback(int code, String msg) {
					// Result code 1 stores the paid state, which unlocks previous and next in
					// goOther; any other code shows the returned message.
					if (code == 1) {
						Config.savePay(true);
					} else {
						System.out.println("回调接口失败");
						Toast.makeText(MyFruitsActivity.this, msg,
								Toast.LENGTH_LONG).show();
					}
				}
			});
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

}
