/*
 * Runs the crop app's home screen, where a child picks one of five crops by touch or by
 * remote-control keys and is sent to that crop's activity. onCreate sets up shared services and
 * calls initTheater, which puts the crop icons, earth tiles and pointing-finger hints on a layout
 * scaled from a 1920x1080 design. curFruit, setTishiShou and turnScale track the key-selected
 * crop: its finger is shown and its icon pulses, with each pulse restarted when the last one ends.
 * Every crop except rice opens only when Config.isPay() or Constant.ISMIANFEI is true; otherwise a
 * pay overlay appears, whose three buttons the keys walk through via payFlag. Paying goes through
 * HuanPayManager in payHuan.
 */
package com.draratro.baike.crops;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import cn.solratra.base.util.ApplicationUtils;
import cn.solratra.security.SecurityService;
import cn.solratra.update.CloseAppable;
import cn.solratra.update.UpdateService;

import com.draratro.baike.bean.Advertisement;
import com.draratro.baike.bean.DragonFly;
import com.draratro.baike.bean.Fruits;
import com.draratro.baike.bean.Sounds;
import com.draratro.baike.callbacks.OnScaleAnimEnd;
import com.draratro.baike.utils.App;
import com.draratro.baike.utils.Config;
import com.draratro.baike.utils.Constant;
import com.draratro.baike.utils.Drawables;
import com.draratro.baike.utils.HomeKeyEventBroadCastReceiver;
import com.draratro.baike.utils.ResolutionAdatper;
import com.draratro.baike.utils.Sizes;
import com.draratro.baike.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import tv.huan.sdk.pay2.jar.HuanCallback;
import tv.huan.sdk.pay2.jar.HuanPayManager;

public class MainMenuActivity extends Activity implements CloseAppable {
	DragonFly dragonFly;
	/** 作物菜单图标 **/
	private ImageView fruit_menu[];
	private ImageView ageChooseImgView;
	private ImageView musicSwitchImgView;
	private ImageView feedbackImgView; // 关于，反馈，提建议按钮
	/**
	 * Set when leaving for a crop activity so that onPause keeps the background music going;
	 * onResume clears it again.
	 */
	private boolean goFruits;

	/** 年龄选择界面布局 **/
	private RelativeLayout chooseLayout;
	/** 各作物菜单的提示手指 **/
	private ImageView rice_shou;
	private ImageView corn_shou;
	private ImageView soybean_shou;
	private ImageView wheat_shou;
	private ImageView peanut_shou;
	/**
	 * Hint fingers in the order rice, corn, soybean, peanut, wheat; the index passed to
	 * setTishiShou relies on this order.
	 */
	private List<ImageView> tishiList;
	/** 广告框 **/
	private RelativeLayout adBanner;

	private ImageView adImages[];

	private Drawable ad_box_empty;
	private Drawable ad_box_wheel;
	private Drawable ad_box_rope;
	/** 3个泥土 **/
	private ImageView corn_earth;
	private ImageView soybean_earth;
	private ImageView wheat_earth;
	private RelativeLayout theater;

	/** 上次按返回键的时间 **/
	private long pressBackTime;
	/**
	 * Window in milliseconds inside which a second Back press exits the app.
	 */
	private final long TIME2Exit = 2000;

	/** 当前选中的作物菜单 **/
	private Fruits curFruit;
	/**
	 * While true, onKeyDown sends arrow and OK keys to the pay overlay's buttons instead of the
	 * crop menu.
	 */
	private boolean payIsShowing;
	/** 支付选择布局 **/
	private RelativeLayout payLayout;
	// 支付界面上三个按钮 1：取消，2：试玩，3：确定
	private int payFlag;
	private SecurityService securityService;
	/**
	 * Registered in onCreate for ACTION_CLOSE_SYSTEM_DIALOGS and unregistered in onDestroy, so the
	 * two calls must stay paired.
	 */
	private HomeKeyEventBroadCastReceiver receiver;

	// 支付管理
	private HuanPayManager huanManager;

	/**
	 * Handed to HuanPayManager.getInstance in onCreate; its handleMessage adds nothing to the base
	 * class.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

		}

	};

	/**
	 * The window flags and requestWindowFeature come before setContentView, and initTheater needs
	 * both the layout and the config read just before it. The crop icons it builds are what
	 * onResume later animates.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// Registers this activity with ApplicationUtils, which exit and closeApp later call to
		// shut the app down.
		ApplicationUtils.addActivity(this);		
		
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Stores the subscriber ID from TelephonyManager in Config.IMEI.
		Config.IMEI = telephonyManager.getSubscriberId();

		// Created before the pay overlay can appear, because payHuan and onDestroy both use
		// huanManager.
		huanManager = HuanPayManager.getInstance(MainMenuActivity.this, handler);
		payFlag = 1;
		payIsShowing = false;
		Drawables.drawables.initCnRes();
		Drawables.drawables.initGrowRes();
		// The system needs requestWindowFeature before content is set, so it runs before
		// setContentView further down.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		appContext = App.getSingleIns();
		appContext.init(getApplicationContext());
		curFruit = Fruits.rice;
		securityService = SecurityService.getInstance();
		securityService.init(App.getSingleIns());
		securityService.initFileDecrypt(SecurityService.ENCRYPT_TYPE_XORHEAD);
		setContentView(R.layout.main_menu);
		Config.readConfig();
		initTheater();

		receiver = new HomeKeyEventBroadCastReceiver();

		MainMenuActivity.this.registerReceiver(receiver, new IntentFilter(
				Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
		
		
		// Every launch starts in the under-two age level, whatever the saved config held, until
		// the child picks another level in the age overlay.
		Config.ageLevel = Config.BELOW_TWO_AGE;

		/** 发送策略请求 **/
		UpdateService service = UpdateService.getInstance();
		// Asks for the update strategy; passing this as CloseAppable means the update service can
		// call closeApp.
		service.getStrategy(this, false);
		/** 设置接点击退出按钮的回调接口 **/
		service.setCloseAppable(this);
		
		// When tvFlag is 2, the remote's keys are given these codes, and every Constant.key* check
		// in onKeyDown compares against them.
		if (Constant.tvFlag == 2) {
			Constant.keyUp = 17;
			Constant.keyDown = 21;
			Constant.keyLeft = 18;
			Constant.keyRight = 20;
			Constant.keyOK = 19;
			Constant.keyBack = 14;

		}

	}

	/**
	 * Builds the home scene inside a new RelativeLayout added to R.id.menu_screen. Every view here
	 * is then created from Sizes values for the 1920x1080 design.
	 */
	private void initTheater() {
		RelativeLayout mainLay = (RelativeLayout) findViewById(R.id.menu_screen);

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Log.d("KEY", "width = " + dm.widthPixels + "height = " + dm.heightPixels);
		theater = new RelativeLayout(this);
		mainLay.addView(theater);
		// ResolutionAdatper is given the 1920x1080 design size to fit the theater to the real
		// screen whose metrics are logged above.
		ResolutionAdatper.build(this).build(1920, 1080)
				.finishBuild(theater);
		
		theater.setBackgroundDrawable(Drawables
				.getDrawableFromResID(R.drawable.home_background));

		// One icon per Fruits value; each crop's properties are initialised before
		// createFruitsMenu reads its position, size and image from it.
		fruit_menu = new ImageView[Fruits.values().length];
		Fruits fruit;
		for (int i = 0; i < Fruits.values().length; i++)

		{
			fruit = Fruits.valueOf(i);
			fruit.initProperties();
			fruit_menu[i] = createFruitsMenu(fruit);
		}
		corn_earth = (ImageView) Utils.createView(this, 1,
				Sizes.corn_earth_width, Sizes.corn_earth_height,
				Sizes.corn_earth_X, Sizes.corn_earth_Y);
		soybean_earth = (ImageView) Utils.createView(this, 1,
				Sizes.soybean_earth_width, Sizes.soybean_earth_height,
				Sizes.soybean_earth_X, Sizes.soybean_earth_Y);
		wheat_earth = (ImageView) Utils.createView(this, 1,
				Sizes.wheat_earth_width, Sizes.wheat_earth_height,
				Sizes.wheat_earth_X, Sizes.wheat_earth_Y);

		corn_earth.setBackgroundDrawable(Drawables
				.getDrawableFromFilename("home_corn_earth.png"));
		soybean_earth.setBackgroundDrawable(Drawables
				.getDrawableFromFilename("home_soybean_earth.png"));
		wheat_earth.setBackgroundDrawable(Drawables
				.getDrawableFromFilename("home_wheat_earth.png"));

		rice_shou = (ImageView) Utils.createView(this, 1,
				Sizes.tishi_shou_width, Sizes.tishi_shou_heigth,
				Sizes.main_rice_shou_width, Sizes.main_rice_shou_heigth);
		corn_shou = (ImageView) Utils.createView(this, 1,
				Sizes.tishi_shou_width, Sizes.tishi_shou_heigth,
				Sizes.main_corn_shou_width, Sizes.main_corn_shou_heigth);
		soybean_shou = (ImageView) Utils.createView(this, 1,
				Sizes.tishi_shou_width, Sizes.tishi_shou_heigth,
				Sizes.main_soybean_shou_width, Sizes.main_soybean_shou_heigth);
		peanut_shou = (ImageView) Utils.createView(this, 1,
				Sizes.tishi_shou_width, Sizes.tishi_shou_heigth,
				Sizes.main_peanut_shou_width, Sizes.main_peanut_shou_heigth);
		wheat_shou = (ImageView) Utils.createView(this, 1,
				Sizes.tishi_shou_width, Sizes.tishi_shou_heigth,
				Sizes.main_wheat_shou_width, Sizes.main_wheat_shou_heigth);

		rice_shou.setBackgroundResource(R.drawable.right_shou);
		corn_shou.setBackgroundResource(R.drawable.left_shou);
		soybean_shou.setBackgroundResource(R.drawable.left_shou);
		peanut_shou.setBackgroundResource(R.drawable.left_shou);
		wheat_shou.setBackgroundResource(R.drawable.left_shou);

		tishiList = new ArrayList<ImageView>();
		theater.addView(rice_shou);
		theater.addView(corn_shou);
		theater.addView(soybean_shou);
		theater.addView(peanut_shou);
		theater.addView(wheat_shou);
		tishiList.add(rice_shou);
		tishiList.add(corn_shou);
		tishiList.add(soybean_shou);
		tishiList.add(peanut_shou);
		tishiList.add(wheat_shou);
		// Index 0 is rice, matching curFruit's start value set in onCreate, so the finger and the
		// selection agree on launch.
		setTishiShou(0);
		// 创建退出确认对话框
		new AlertDialog.Builder(this).setMessage(R.string.exit_text);

	}

	/**
	 * 设置手指所在的作物
	 * **/

	private void setTishiShou(int flag) {
		// Shows only the finger at index flag and hides the rest with GONE. An index outside 0 to
		// 4 hides all five.
		for (int i = 0; i < tishiList.size(); i++) {
			if (flag == i) {
				tishiList.get(i).setVisibility(View.VISIBLE);
			} else {
				tishiList.get(i).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Loads the three advertisement banner images; initADBanner reads these fields, so this must
	 * run before it.
	 */
	private void initDrawable() {
		ad_box_empty = Drawables
				.getDrawableFromResID(R.drawable.ad_box_empty);
		ad_box_rope = Drawables.getDrawableFromResID(R.drawable.ad_box_rope);
		ad_box_wheel = Drawables.getDrawableFromResID(R.drawable.ad_box_wheel);
	}

	/**
	 * 初始化界面上的开关：年龄选择、背景音乐开关和反馈按钮
	 **/
	private void initSwtichesView() {
		// Each switch is placed by margins from the theater's top-left corner, taken from Sizes.
		ageChooseImgView = new ImageView(this);
		LayoutParams ageChooseLayoutParams = new LayoutParams(
				Sizes.ageChoose_menu_width, Sizes.ageChoose_menu_height);
		ageChooseLayoutParams.leftMargin = Sizes.ageChoose_coordX;
		ageChooseLayoutParams.topMargin = Sizes.ageChoose_coordY;
		ageChooseLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		ageChooseLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		ageChooseImgView.setImageDrawable(Drawables
				.getDrawableFromResID(R.drawable.age_choose));
		ageChooseImgView.setLayoutParams(ageChooseLayoutParams);
		theater.addView(ageChooseImgView);
		ageChooseImgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The age overlay is built once on first use and reused afterwards.
				if (chooseLayout == null) {
					createAgeMenu();
				}
				// Toggles the overlay: it is added when no view with its id is attached, and
				// removed otherwise.
				if (theater.findViewById(R.id.age_choose_layout) == null) {
					theater.addView(chooseLayout);

				} else {
					theater.removeView(chooseLayout);
				}
			}
		});

		musicSwitchImgView = new ImageView(this);
		LayoutParams musicSwitchLayoutParams = new LayoutParams(
				Sizes.music_menu_width, Sizes.music_menu_height);
		musicSwitchLayoutParams.leftMargin = Sizes.music_coordX;
		musicSwitchLayoutParams.topMargin = Sizes.music_coordY;
		musicSwitchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		musicSwitchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		if (Config.music_on)
			musicSwitchImgView.setImageDrawable(Drawables
					.getDrawableFromResID(R.drawable.music_on));
		else
			musicSwitchImgView.setImageDrawable(Drawables
					.getDrawableFromResID(R.drawable.music_off));
		musicSwitchImgView.setLayoutParams(musicSwitchLayoutParams);
		theater.addView(musicSwitchImgView);
		musicSwitchImgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The new music setting is saved at once, so the Config.readConfig in onResume
				// reads it back unchanged.
				Config.music_on = !Config.music_on;
				Config.saveConfig();

				if (Config.music_on) {
					musicSwitchImgView.setImageDrawable(Drawables
							.getDrawableFromResID(R.drawable.music_on));
				} else {
					musicSwitchImgView.setImageDrawable(Drawables
							.getDrawableFromResID(R.drawable.music_off));
				}

				// Starting or stopping the sound runs on a new thread, off the click handler's
				// thread.
				new Thread() {
					@Override
					public void run() {
						if (Config.music_on)
							Sounds.playSounds(R.raw.backgroud_music);
						else {
							Sounds.stopSounds();
						}
					}
				}.start();
			}
		});
		//关于 反馈 提意见按钮
		feedbackImgView = new ImageView(this);
		LayoutParams feedbackLayoutParams = new LayoutParams(
				Sizes.feedback_menu_width, Sizes.feedback_menu_height);
		feedbackLayoutParams.leftMargin = Sizes.feedback_coordX;
		feedbackLayoutParams.topMargin = Sizes.feedback_coordY;
		feedbackLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		feedbackLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		feedbackImgView.setImageDrawable(Drawables.getDrawableFromResID(R.drawable.feedback));
		feedbackImgView.setLayoutParams(feedbackLayoutParams);
		feedbackImgView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * Resuming restarts the pulse on the selected crop and makes the icons clickable again after a
	 * click locked them.
	 */
	protected void onResume() {
		super.onResume();
		// Cleared here so that leaving the app from this screen stops the music in onPause.
		goFruits = false;
		MobclickAgent.onResume(this);
		Config.readConfig();
		Sounds.playSounds(R.raw.backgroud_music);
		for (ImageView fruitImgview : fruit_menu) {
			fruitImgview.clearAnimation();
		}

		 // Any exception from turnScale is swallowed, so the screen still resumes without a
		 // pulsing icon.
		 try {

			 turnScale(curFruit);
		 } catch (Exception e) {

		 }

		// Menu taps lock the icons before launching a crop activity; coming back here makes them
		// clickable again.
		unLockFruitsMenu();
	}

	/**
	 * Music is stopped only when it is on and the pause is not a jump into a crop activity;
	 * animations are cleared either way.
	 */
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (Config.music_on && !goFruits)
			Sounds.stopSounds();
		for (ImageView fruitImgview : fruit_menu) {
			fruitImgview.clearAnimation();
		}
	}

	/**
	 * 跳转到其他界面了不禁止别人点击了
	 * **/
	private void unLockFruitsMenu() {

		// Skips a missing array or null entries, so this is harmless before initTheater has filled
		// fruit_menu.
		if (fruit_menu != null) {
			for (ImageView menu : fruit_menu) {
				if (menu != null)
					menu.setClickable(true);
			}
		}
	}

	/**
	 * 作物菜单的点击事件
	 * **/
	private OnClickListener menuClickListener = new OnClickListener() {

		// Handles taps on the five crop icons; the view id picks the crop and its target activity.
		@Override
		public void onClick(View v) {
			// Locks every icon first to block repeat taps; onResume, the age choice or closing the
			// pay overlay unlocks them.
			lockFruitsMenu();
			goFruits = true;
			final Fruits fruit;
			Intent intent = null;
			switch (v.getId()) {
			case R.imageView.peanut_menu:
				// A locked crop shows the pay overlay and returns before any activity starts, so
				// the icons stay locked until the overlay closes.
				if (Config.isPay() || Constant.ISMIANFEI) {
					intent = new Intent(MainMenuActivity.this,
							PeanutActivity.class);
					fruit = Fruits.peanut;
				} else {
					showPayLayout();

					return;
				}
				break;
			case R.imageView.corn_menu:
				if (Config.isPay() || Constant.ISMIANFEI) {
					intent = new Intent(MainMenuActivity.this,
							CornActivity.class);
					fruit = Fruits.corn;
				} else {

					showPayLayout();

					return;
				}
				break;
			case R.imageView.wheat_menu:

				if (Config.isPay() || Constant.ISMIANFEI) {
					intent = new Intent(MainMenuActivity.this,
							WheatActivity.class);
					fruit = Fruits.wheat;
				} else {

					showPayLayout();

					return;
				}
				break;
			case R.imageView.soybean_menu:

				if (Config.isPay() || Constant.ISMIANFEI) {
					intent = new Intent(MainMenuActivity.this,
							SoybeanActivity.class);

					fruit = Fruits.soybean;
				} else {

					showPayLayout();
					return;
				}
				break;
			// Rice needs no payment check and always opens.
			case R.imageView.rice_menu:
				intent = new Intent(MainMenuActivity.this, RiceActivity.class);
				fruit = Fruits.rice;
				break;
			default:
				return;
			}
			// Plays the crop name first, then its growth guide once the name clip completes.
			fruit.playPinyin(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					fruit.playGrowGuideSounds();
				}
			});
			// With CLEAR_TOP, a crop activity already in the task is brought forward and any
			// activities above it are closed, rather than a second copy being stacked.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		}
	};

	/** 创建作物菜单图标：位置坐标，图片，大小 **/
	private ImageView createFruitsMenu(Fruits fruit) {
		// Builds one crop icon from the crop's own id, position, size and image, attaches it to
		// the theater and returns it.
		if (fruit == null)
			throw new IllegalArgumentException();
		int id = fruit.getMenuViewId();
		int coordX = fruit.getMenuX();
		int coordY = fruit.getMenuY();
		Drawable backDraw = Drawables.getDrawableFromFilename(fruit
				.getMenuDrawableFileName());
		int width = fruit.getMenuImageWidth();
		int height = fruit.getMenuImageHeight();
		ImageView fruit_menu = new ImageView(this);
		fruit_menu.setId(id);
		fruit_menu.setBackgroundDrawable(backDraw);
		LayoutParams lp_fruit = new LayoutParams(width, height);
		lp_fruit.leftMargin = coordX;
		lp_fruit.topMargin = coordY;
		lp_fruit.addRule(RelativeLayout.ALIGN_LEFT);
		lp_fruit.addRule(RelativeLayout.ALIGN_TOP);
		fruit_menu.setLayoutParams(lp_fruit);
		fruit_menu.setOnTouchListener(Utils.TouchDark);
		fruit_menu.setOnClickListener(menuClickListener);
		// Soybean is inserted at child index 0, so it is drawn before and beneath every other
		// child of the theater.
		if (fruit == Fruits.soybean) {
			theater.addView(fruit_menu, 0);
		} else {
			theater.addView(fruit_menu);
		}
		return fruit_menu;
	}

	/**
	 * 广告框的点击事件，打开对应广告的链接
	 * **/
	private OnClickListener adClick = new OnClickListener() {

		@Override
		public void onClick(View v) {

			Advertisement ad = null;
			String url = null;

			// Boxes 1 to 3 map to advertisementArr slots 0 to 2; any other id leaves ad null, so
			// nothing opens.
			switch (v.getId()) {
			case R.imageView.ad_box_1:
				ad = Advertisement.advertisementArr[0];
				break;
			case R.imageView.ad_box_2:
				ad = Advertisement.advertisementArr[1];
				break;
			case R.imageView.ad_box_3:
				ad = Advertisement.advertisementArr[2];
				break;
			}

			// An entry without a URL ends the click quietly; otherwise the URL goes to whatever
			// app handles ACTION_VIEW.
			if (ad != null)
				url = ad.getTo_url();

			if (url != null) {

				Intent intent = new Intent(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(url);
				intent.setData(content_url);
				startActivity(intent);
			}
		}
	};
	/**
	 * Set in onCreate from App.getSingleIns() after it is initialised with the application
	 * context.
	 */
	App appContext;

	/**
	 * Builds the advertisement banner, which starts invisible: three boxes laid out right to left,
	 * each with a wheel under it, joined by one rope behind them. The ad_box drawables must be
	 * loaded first by initDrawable.
	 */
	private void initADBanner() {
		// init download ad images
		adBanner = new RelativeLayout(this);
		adImages = new ImageView[Advertisement.NUM];

		LayoutParams adImgLayoutParams = new LayoutParams(
				Sizes.ad_banner_width, Sizes.ad_banner_height);

		adImgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		adImgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		adImgLayoutParams.topMargin = Sizes.ad_original_top;
		adImgLayoutParams.leftMargin = Sizes.ad_original_left;
		adBanner.setLayoutParams(adImgLayoutParams);
		adBanner.setVisibility(View.INVISIBLE);

		theater.addView(adBanner);

		int rope_height = Sizes.rope_height;

		// Part of each wheel is tucked under its box by a negative top margin. With wheel_height
		// 40 this is 40 / 2 - 2 = 18 pixels, leaving 22 visible.
		int hideWheelHeight = Sizes.wheel_height / 2 - 2;

		int betweenBox = Sizes.ad_banner_width / 8;

		// Centres a box plus the visible part of its wheel vertically in the banner. With a
		// 200-high banner, 120-high box and 40-high wheel: (200 - 120 - 22) / 2 = 29.
		int topPadding = (Sizes.ad_banner_height - Sizes.ad_box_height - (Sizes.wheel_height - hideWheelHeight)) / 2;

		// Horizontal offset that centres a wheel under its box, for example (120 - 40) / 2 = 40.
		int wheelLeft2Box = (Sizes.ad_box_width - Sizes.wheel_width) / 2;

		ImageView ad_box_1 = new ImageView(this);
		ad_box_1.setId(R.imageView.ad_box_1);
		LayoutParams lp_box_1 = new LayoutParams(Sizes.ad_box_width,
				Sizes.ad_box_height);
		lp_box_1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp_box_1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp_box_1.topMargin = topPadding;

		ad_box_1.setLayoutParams(lp_box_1);
		ad_box_1.setImageDrawable(ad_box_empty);
		ad_box_1.setOnClickListener(adClick);
		adImages[0] = ad_box_1;

		ImageView box_wheel_1 = new ImageView(this);
		box_wheel_1.setId(R.imageView.ad_wheel_1);
		LayoutParams lp_wheel_1 = new LayoutParams(Sizes.wheel_width,
				Sizes.wheel_height);
		// Each wheel hangs BELOW its box and ALIGN_LEFT with it, so the box ids must be set before
		// these rules can resolve.
		lp_wheel_1.addRule(RelativeLayout.ALIGN_LEFT, R.imageView.ad_box_1);
		lp_wheel_1.addRule(RelativeLayout.BELOW, R.imageView.ad_box_1);
		lp_wheel_1.leftMargin = wheelLeft2Box;
		lp_wheel_1.topMargin = -hideWheelHeight;

		box_wheel_1.setLayoutParams(lp_wheel_1);
		box_wheel_1.setImageDrawable(ad_box_wheel);
		box_wheel_1.setScaleType(ScaleType.FIT_XY);

		ImageView ad_box_2 = new ImageView(this);
		ad_box_2.setId(R.imageView.ad_box_2);
		LayoutParams lp_box_2 = new LayoutParams(Sizes.ad_box_width,
				Sizes.ad_box_height);
		// Box 2 sits LEFT_OF box 1, and box 3 LEFT_OF box 2; rightMargin leaves a gap of
		// betweenBox between neighbours.
		lp_box_2.addRule(RelativeLayout.LEFT_OF, R.imageView.ad_box_1);
		lp_box_2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp_box_2.rightMargin = betweenBox;
		lp_box_2.topMargin = topPadding;

		ad_box_2.setLayoutParams(lp_box_2);
		ad_box_2.setImageDrawable(ad_box_empty);
		ad_box_2.setOnClickListener(adClick);
		adImages[1] = ad_box_2;

		ImageView box_wheel_2 = new ImageView(this);
		box_wheel_2.setId(R.imageView.ad_wheel_2);
		LayoutParams lp_wheel_2 = new LayoutParams(Sizes.wheel_width,
				Sizes.wheel_height);
		lp_wheel_2.addRule(RelativeLayout.ALIGN_LEFT, R.imageView.ad_box_2);
		lp_wheel_2.addRule(RelativeLayout.BELOW, R.imageView.ad_box_2);
		lp_wheel_2.leftMargin = wheelLeft2Box;
		lp_wheel_2.topMargin = -hideWheelHeight;

		box_wheel_2.setLayoutParams(lp_wheel_2);
		box_wheel_2.setImageDrawable(ad_box_wheel);
		box_wheel_2.setScaleType(ScaleType.FIT_XY);

		ImageView ad_box_3 = new ImageView(this);
		ad_box_3.setId(R.imageView.ad_box_3);
		LayoutParams lp_box_3 = new LayoutParams(Sizes.ad_box_width,
				Sizes.ad_box_height);
		lp_box_3.addRule(RelativeLayout.LEFT_OF, R.imageView.ad_box_2);
		lp_box_3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp_box_3.topMargin = topPadding;
		lp_box_3.rightMargin = betweenBox;

		ad_box_3.setLayoutParams(lp_box_3);
		ad_box_3.setImageDrawable(ad_box_empty);
		ad_box_3.setOnClickListener(adClick);
		adImages[2] = ad_box_3;

		ImageView box_wheel_3 = new ImageView(this);
		box_wheel_3.setId(R.imageView.ad_wheel_3);
		LayoutParams lp_wheel_3 = new LayoutParams(Sizes.wheel_width,
				Sizes.wheel_height);
		lp_wheel_3.addRule(RelativeLayout.ALIGN_LEFT, R.imageView.ad_box_3);
		lp_wheel_3.addRule(RelativeLayout.BELOW, R.imageView.ad_box_3);
		lp_wheel_3.leftMargin = wheelLeft2Box;
		lp_wheel_3.topMargin = -hideWheelHeight;

		box_wheel_3.setLayoutParams(lp_wheel_3);
		box_wheel_3.setImageDrawable(ad_box_wheel);
		box_wheel_3.setScaleType(ScaleType.FIT_XY);

		ImageView ad_rope_1 = new ImageView(this);
		ad_rope_1.setId(R.imageView.ad_rope_1);
		ad_rope_1.setScaleType(ScaleType.FIT_XY);
		LayoutParams lp_ad_rope_1 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, rope_height);
		// The rope spans from box 3's right edge to box 1's left edge, so its WRAP_CONTENT width
		// is set by these two anchors.
		lp_ad_rope_1.addRule(RelativeLayout.RIGHT_OF, R.imageView.ad_box_3);
		lp_ad_rope_1.addRule(RelativeLayout.LEFT_OF, R.imageView.ad_box_1);

		// RelativeLayout adds box 3's rightMargin to this leftMargin, so -betweenBox cancels the
		// gap, and the -4s on both sides let the rope run 4 pixels into the outer boxes.
		lp_ad_rope_1.leftMargin = -4 - betweenBox;
		lp_ad_rope_1.rightMargin = -4;
		lp_ad_rope_1.topMargin = Sizes.rope_top;

		ad_rope_1.setLayoutParams(lp_ad_rope_1);
		ad_rope_1.setImageDrawable(ad_box_rope);

		// Empties the banner before adding views, so a second call starts from a clean layout.
		adBanner.removeAllViews();
		// Child order sets drawing order: the rope is drawn first, behind everything, and each
		// wheel before its box, so the box covers the tucked part of the wheel.
		adBanner.addView(ad_rope_1);

		adBanner.addView(box_wheel_1);
		adBanner.addView(ad_box_1);

		adBanner.addView(box_wheel_2);
		adBanner.addView(ad_box_2);

		adBanner.addView(box_wheel_3);
		adBanner.addView(ad_box_3);
		

	}

	/**
	 * Starts a single pulse on the crop's icon whose end callback starts the next one, giving an
	 * endless pulse with a half-second pause between beats. fruit_menu is indexed by the crop's
	 * ordinal modulo 6.
	 */
	public void turnScale(Fruits fruit) {
		OnFruitMenuScaleEnd onEnded = new OnFruitMenuScaleEnd();
		onEnded.fruit = fruit;
		startBtnFruitScaleAnim(fruit_menu[fruit.ordinal() % 6], false, onEnded);
	}

	/**
	 * End callback that restarts the same icon's pulse each time one finishes; clearAnimation
	 * breaks the loop because a cleared animation never reaches its natural end.
	 */
	private class OnFruitMenuScaleEnd implements OnScaleAnimEnd {
		Fruits fruit;

		@Override
		public void onScaleFinished() {
			startBtnFruitScaleAnim(fruit_menu[fruit.ordinal() % 6], false, this);
		}
	}

	/**
	 * Builds the full-screen age overlay once, with a left button for under two and a right one
	 * for two and over. Choosing either saves the level, unlocks the crop icons and removes the
	 * overlay.
	 */
	private void createAgeMenu() {

		
		chooseLayout = new RelativeLayout(this);
		chooseLayout.setId(R.id.age_choose_layout);
		LayoutParams chooseLp = new LayoutParams(Sizes.screenWidth,
				Sizes.screenHeight);
		chooseLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		chooseLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		chooseLayout.setLayoutParams(chooseLp);

		ImageView left = (ImageView) Utils.createView(this, 1,
				Sizes.age_choose_imgWidth, Sizes.age_choose_imgHeight,
				Sizes.age_choose_left_X, Sizes.age_choose_left_Y);
		left.setId(R.id.age_choose_left);
		chooseLayout.addView(left);
		ImageView right = (ImageView) Utils.createView(this, 1,
				Sizes.age_choose_imgWidth, Sizes.age_choose_imgHeight,
				Sizes.age_choose_right_X, Sizes.age_choose_right_Y);
		right.setId(R.id.age_choose_right);
		chooseLayout.addView(right);

		chooseLayout.setBackgroundDrawable(Drawables
				.getDrawableFromFilename(Drawables.drawables.AGE_CHOOSE_BG));
		// This empty listener takes taps on the overlay's background, so they do not fall through
		// to the crop icons beneath.
		chooseLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});
		left.setBackgroundDrawable(Drawables
				.getDrawableFromFilename(Drawables.drawables.AGE_CHOOSE_BELOW2));
		right.setBackgroundDrawable(Drawables
				.getDrawableFromFilename(Drawables.drawables.AGE_CHOOSE_ABOVE2));

		left.setOnTouchListener(Utils.TouchLight);
		right.setOnTouchListener(Utils.TouchLight);
		OnClickListener chooseClick = new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Both buttons share one listener; the view id sets Config.ageLevel and logs a
				// Umeng event named by the matching string resource.
				switch (v.getId()) {
				case R.id.age_choose_left:
					Config.ageLevel = Config.BELOW_TWO_AGE;

					MobclickAgent.onEvent(
							MainMenuActivity.this,
							MainMenuActivity.this.getResources().getString(R.string.choose_below_2));
					break;
				case R.id.age_choose_right:
					Config.ageLevel = Config.ABOVE_TWO_AGE;

					MobclickAgent.onEvent(
							MainMenuActivity.this,
							MainMenuActivity.this.getResources().getString(R.string.choose_above_2));
					break;
				}
				// Saving comes before the overlay is removed, so the chosen level persists even if
				// the app closes right away.
				Config.saveConfig();
				unLockFruitsMenu();
				theater.removeView(chooseLayout);
			}
		};
		left.setOnClickListener(chooseClick);
		right.setOnClickListener(chooseClick);

	}

	/**
	 * Makes every crop icon unclickable, skipping a missing array or null entries;
	 * unLockFruitsMenu reverses it.
	 */
	private void lockFruitsMenu() {

		if (fruit_menu != null) {
			for (ImageView menu : fruit_menu) {
				if (menu != null)
					menu.setClickable(false);
			}
		}
	}

	/**
	 * Unlike closeApp, this neither stops the sounds nor saves the config before handing off to
	 * ApplicationUtils.closeApp.
	 */
	private void exit() {
		ApplicationUtils.closeApp();
	}
    /**
     * Pulses imageView to 1.1 times its size around its centre and back, and calls onScaleEnd
     * once, on the view's thread, when the animation runs out.
     */
    public void startBtnFruitScaleAnim(final ImageView imageView,boolean isRepeat,final OnScaleAnimEnd onScaleEnd){
    	// 停顿半秒后放大再缩回，isRepeat 时一直重复
    	ScaleAnimation scale = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
    			Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f) {
    		// Guards the callback so it fires at most once, because getTransformation can keep
    		// returning false after the end.
    		private boolean ended;

    		@Override
    		public boolean getTransformation(long currentTime, Transformation outTransformation) {
    			boolean more = super.getTransformation(currentTime, outTransformation);
    			// Only an animation that runs its course ends here; clearAnimation() stops one without this.
    			// The callback is posted, so that the view has let this animation go before the next starts.
    			if (!more && !ended && onScaleEnd != null) {
    				ended = true;
    				imageView.post(new Runnable() {
    					@Override
    					public void run() {
    						onScaleEnd.onScaleFinished();
    					}
    				});
    			}
    			return more;
    		}
    	};
    	// Timeline: 500 ms still, then 1000 ms of pulse. The CycleInterpolator follows sin(pi *
    	// t), peaking at 1.1 after 500 ms and back at 1.0 after 1000 ms.
    	scale.setStartOffset(500);
    	scale.setDuration(1000);
    	scale.setInterpolator(new CycleInterpolator(0.5f));
    	scale.setRepeatCount(isRepeat ? Animation.INFINITE : 0);
    	imageView.startAnimation(scale);
    }
    /**
     * Shows the pay overlay, building it on first use, or removes it when a view with its id is
     * already attached.
     */
    private void showPayLayout(){
    	// Each opening highlights Cancel first, matching the backgrounds createPayMenu sets.
    	payFlag = 1;
		payIsShowing = true;
		if (payLayout == null) {

			createPayMenu();
		}
		if (theater.findViewById(R.id.pay_layout) == null) {

			theater.addView(payLayout);
		} else {

			theater.removeView(payLayout);
		}
		
    	
    }
	/**
	 * Handles the HOME, MENU and Back keys first, then arrow and OK keys. These drive either the
	 * crop menu or, while payIsShowing, the pay buttons. Arrow and OK keys that are not answered
	 * earlier fall through to the base class at the end.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 Log.d("KEY", "kecode = " + keyCode);
		 System.out.println("keyUp = " + Constant.keyUp);
		 System.out.println("keyDown = " + Constant.keyDown);
		 System.out.println("keyLeft = " + Constant.keyLeft);
		 System.out.println("keyRight = " + Constant.keyRight);
		 System.out.println("home = " + KeyEvent.KEYCODE_HOME);
		// HOME closes the whole app through closeApp.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			closeApp();
			return true;
		}
		// The MENU key is swallowed while the age overlay is attached; otherwise the base class
		// handles it.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			//年龄选择界面显示时屏蔽菜单键
			if(theater.findViewById(R.id.age_choose_layout)!=null){
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
		// Back closes the age overlay when it is showing. Otherwise two presses within TIME2Exit
		// exit the app.
		if (keyCode == Constant.keyBack || keyCode == KeyEvent.KEYCODE_BACK) {
			
			if (theater.findViewById(R.id.age_choose_layout) != null) {
				theater.removeView(chooseLayout);
			} else {
				// pressBackTime starts at 0, so the first press gives a huge difference and only
				// shows the toast. Pressing at t and again at t + 1500 gives 1500 < 2000, and the
				// app exits.
				long times = System.currentTimeMillis() - pressBackTime;
				System.out.println("onkeydown = " + times);
				if(TIME2Exit > times){
					exit();
				}else{
					pressBackTime = System.currentTimeMillis();
					Toast.makeText(this, R.string.exit_text,
							Toast.LENGTH_SHORT).show();
				}

			}

			return true;
		}
		// The crops form a grid: rice alone on the left, corn and soybean on the top row, peanut
		// and wheat on the bottom row. Up moves from the bottom row to the top row; rice and the
		// top row stay where they are.
		if (keyCode == Constant.keyUp) {

			if(!payIsShowing){
				for (int i = 0; i < fruit_menu.length; i++) {
					fruit_menu[i].clearAnimation();
				}
				// Every branch calls setTishiShou with the new crop's tishiList index, so the
				// finger follows the selection.
				if (curFruit == Fruits.peanut) {

					curFruit = Fruits.corn;
					setTishiShou(1);
				} else if (curFruit == Fruits.wheat) {

					curFruit = Fruits.soybean;
					setTishiShou(2);
				}

				turnScale(curFruit);
				
			}else{
				// Up moves the highlight from Confirm (3) to Try (2) to Cancel (1) by swapping
				// backgrounds; at Cancel the key is reported as not handled.
				if (payFlag == 1) {
					return false;
				} else if (payFlag == 2) {
					payFlag = 1;
					payLayout
							.findViewById(R.id.pay_try_layout)
							.setBackgroundResource(R.drawable.pay_tryplay_selector);
					payLayout.findViewById(R.id.pay_cancle_layout)
							.setBackgroundResource(R.drawable.pay_close2);

				} else if (payFlag == 3) {
					payFlag = 2;
					payLayout.findViewById(R.id.pay_try_layout)
							.setBackgroundResource(R.drawable.shiwan2);
					payLayout.findViewById(R.id.pay_sure_layout)
							.setBackgroundResource(R.drawable.pay_sure_selector);
				}
			
			}
			
		} else if (keyCode == Constant.keyDown) {
			
		
		// Down moves corn to peanut and soybean to wheat; the bottom row and rice stay put.
		if(!payIsShowing){
			for (int i = 0; i < fruit_menu.length; i++) {
				fruit_menu[i].clearAnimation();
			}
			if (curFruit == Fruits.corn) {

				curFruit = Fruits.peanut;
				setTishiShou(3);
			} else if (curFruit == Fruits.soybean) {

				curFruit = Fruits.wheat;
				setTishiShou(4);
			}

			turnScale(curFruit);

		}else{
			// Down moves the pay highlight from Cancel (1) to Try (2) to Confirm (3); at Confirm
			// the key is reported as not handled.
			if (payFlag == 1) {
				payFlag = 2;
				payLayout.findViewById(R.id.pay_try_layout)
						.setBackgroundResource(R.drawable.shiwan2);
				payLayout.findViewById(R.id.pay_cancle_layout)
						.setBackgroundResource(R.drawable.pay_close_selector);
			} else if (payFlag == 2) {
				payFlag = 3;
				payLayout.findViewById(R.id.pay_sure_layout)
						.setBackgroundResource(R.drawable.goumai2);
				payLayout.findViewById(R.id.pay_try_layout)
						.setBackgroundResource(R.drawable.pay_tryplay_selector);
			} else if (payFlag == 3) {
				return false;
			}
		
		}
		} else if (keyCode == Constant.keyLeft) {
		
		// Left is ignored while the pay overlay shows. Otherwise it steps one place left in the
		// grid, with corn and peanut both leading to rice.
		if(payIsShowing)
			return false;
		else{
			
			for (int i = 0; i < fruit_menu.length; i++) {
				fruit_menu[i].clearAnimation();
			}
			if (curFruit == Fruits.corn) {

				curFruit = Fruits.rice;
				setTishiShou(0);
			} else if (curFruit == Fruits.soybean) {
				curFruit = Fruits.corn;
				setTishiShou(1);
			} else if (curFruit == Fruits.peanut) {

				curFruit = Fruits.rice;
				setTishiShou(0);
			} else if (curFruit == Fruits.wheat) {

				curFruit = Fruits.peanut;
				setTishiShou(3);
			}

			turnScale(curFruit);

		}
			
		} else if (keyCode == Constant.keyRight) {
		

		if(payIsShowing){
			return false;
		}else{
			
			for (int i = 0; i < fruit_menu.length; i++) {
				fruit_menu[i].clearAnimation();
			}
			// Right steps one place right; soybean and wheat, the right-most crops, wrap back to
			// rice.
			if (curFruit == Fruits.rice) {

				curFruit = Fruits.corn;
				setTishiShou(1);
			} else if (curFruit == Fruits.corn) {
				curFruit = Fruits.soybean;
				setTishiShou(2);
			} else if (curFruit == Fruits.soybean) {

				curFruit = Fruits.rice;
				setTishiShou(0);
			} else if (curFruit == Fruits.peanut) {

				curFruit = Fruits.wheat;
				setTishiShou(4);
			} else if (curFruit == Fruits.wheat) {

				curFruit = Fruits.rice;
				setTishiShou(0);
			}

			turnScale(curFruit);
		
			
		}
		
			

		} else if (keyCode == KeyEvent.KEYCODE_ENTER
				|| keyCode == Constant.keyOK) {
			
		// OK on the pay overlay acts on the highlighted button: Cancel only closes, Try opens
		// rice, Confirm starts payment.
		if(payIsShowing){
			if(payFlag==1){
				
			}
			else if(payFlag == 2){
				// Try plays rice, the crop that needs no payment, with the same name-then-guide
				// sounds as a menu tap.
				Intent intent = new Intent(MainMenuActivity.this,RiceActivity.class);
				final Fruits goFruit = Fruits.rice;
				goFruit.playPinyin(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						goFruit.playGrowGuideSounds();
					}
				});
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

			}else if (payFlag == 3) {
				payHuan();
			}
			// Whatever the button, the overlay closes and the crop icons are unlocked again.
			payIsShowing = false;
			unLockFruitsMenu();
			theater.removeView(payLayout);
			theater.postInvalidate();
		}else{
			// OK on the crop menu opens the selected crop, or shows the pay overlay for a locked
			// one and reports the key as not handled.
			goFruits = true;
			Intent intent = null;
			if (curFruit == Fruits.rice) {
				intent = new Intent(this, RiceActivity.class);
			} else if (curFruit == Fruits.corn) {
				if(Config.isPay() || Constant.ISMIANFEI){
					intent = new Intent(MainMenuActivity.this,
							CornActivity.class);	
				}else{
					showPayLayout();
					return false;
				}
		
			} else if (curFruit == Fruits.soybean) {
				if(Config.isPay()|| Constant.ISMIANFEI){
					intent = new Intent(MainMenuActivity.this,
							SoybeanActivity.class);

				}else{
					showPayLayout();
					return false;
				}
		
			} else if (curFruit == Fruits.peanut) {
				if(Config.isPay()|| Constant.ISMIANFEI){
					intent = new Intent(MainMenuActivity.this,
							PeanutActivity.class);

				}else{
					showPayLayout();
					return false;
				}
				
			} else if (curFruit == Fruits.wheat) {
				if(Config.isPay()|| Constant.ISMIANFEI){
					intent = new Intent(MainMenuActivity.this,
							WheatActivity.class);

				}else{
					showPayLayout();
					return false;
				}
				
			}

			// Copied into a final local so the completion listener can use the crop selected at
			// the time of the press.
			final Fruits fruit = curFruit;
			fruit.playPinyin(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					fruit.playGrowGuideSounds();
				}
			});
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
			
			
		}
		// Also reached after the arrow and OK keys above, so the base class sees those keys too.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Called for HOME and, once registered in onCreate, by the update service. It stops the sounds
	 * and saves the config before ApplicationUtils.closeApp.
	 */
	@Override
	public void closeApp() {
		Sounds.stopSounds();
		Config.saveConfig();
		ApplicationUtils.closeApp();
	}
	/** 创建支付选择界面 */
	private void createPayMenu() {
		// Builds the full-screen pay overlay with a background, Confirm, Cancel and Try buttons;
		// the key handling in onKeyDown swaps these same backgrounds to show the highlight.
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		System.out.println("screen X = " + dm.widthPixels);
		payLayout = new RelativeLayout(this);
		payLayout.setId(R.id.pay_layout);
		LayoutParams payLp = new LayoutParams(Sizes.screenWidth,
				Sizes.screenHeight);
		payLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		payLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		payLayout.setLayoutParams(payLp);

		ImageView bg = (ImageView) Utils.createView(this, 1,
				Sizes.pay_bg_imgWidth, Sizes.pay_bg_imgHeight,
				Sizes.pay_bg_X, Sizes.pay_bg_Y);
		bg.setId(R.id.pay_bg_layout);
		payLayout.addView(bg);

		ImageView sure = (ImageView) Utils.createView(this, 1,
				Sizes.pay_sure_imgWidth, Sizes.pay_sure_imgHeight,
				Sizes.pay_sure_X, Sizes.pay_sure_Y);
		sure.setId(R.id.pay_sure_layout);
		payLayout.addView(sure);

		ImageView close = (ImageView) Utils.createView(this, 1,
				Sizes.pay_cancle_imgWidth, Sizes.pay_cancle_imgHeight,
				Sizes.pay_cancle_X, Sizes.pay_cancle_Y);
		close.setId(R.id.pay_cancle_layout);
		payLayout.addView(close);

		ImageView tryPlay = (ImageView) Utils.createView(this, 1,
				Sizes.pay_try_imgWidth, Sizes.pay_try_imgHeight,
				Sizes.pay_try_X, Sizes.pay_try_Y);
		tryPlay.setId(R.id.pay_try_layout);
		payLayout.addView(tryPlay);
		// An empty listener makes the overlay take taps on its background, so they do not reach
		// the crop icons beneath.
		payLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});

		bg.setBackgroundResource(R.drawable.ditu);
		sure.setBackgroundResource(R.drawable.pay_sure_selector);
		// Cancel starts with its highlighted image, matching payFlag 1 set in showPayLayout.
		close.setBackgroundResource(R.drawable.pay_close2);
		tryPlay.setBackgroundResource(R.drawable.pay_tryplay_selector);

		sure.setOnTouchListener(Utils.TouchLight);
		close.setOnTouchListener(Utils.TouchLight);
		tryPlay.setOnTouchListener(Utils.TouchLight);
		System.out.println("close x = " + Sizes.pay_cancle_X);
		System.out.println("close Y = " + Sizes.pay_cancle_Y);
		// One listener serves all three buttons: Confirm pays, Try opens rice, and Cancel only
		// closes, since it has no case in the switch.
		OnClickListener payClick = new OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.pay_sure_layout:
					payHuan();
					break;
				case R.id.pay_try_layout:
					Intent intent = new Intent(MainMenuActivity.this,RiceActivity.class);
					final Fruits goFruit = Fruits.rice;
					goFruit.playPinyin(new OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							goFruit.playGrowGuideSounds();
						}
					});
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

					break;

				}
				// Runs after every button, so the overlay is removed and the icons unlocked even
				// while a payment is still under way.
				payIsShowing = false;
				unLockFruitsMenu();
				theater.removeView(payLayout);
				theater.postInvalidate();
			}
		};
		sure.setOnClickListener(payClick);
		close.setOnClickListener(payClick);
		tryPlay.setOnClickListener(payClick);
	}
	/**
	 * Stops the sounds, releases the pay manager and unregisters the receiver from onCreate before
	 * the base class tears down.
	 */
	@Override
	protected void onDestroy() {
		Sounds.stopSounds();
		huanManager.destory();
		this.unregisterReceiver(receiver);
		super.onDestroy();
	}
	/**
	 * Starts a payment through HuanPayManager with a fixed parameter string from Utils.getParames.
	 * The result arrives later in the callback.
	 */
	private void payHuan(){
		String parameter = Utils.getParames("baikeCrops", "1", "6", "rmb", "", "",
				"", "");
		try {
			huanManager.pay(parameter, new HuanCallback() {
				@Override
				public void callback(int arg0, String arg1) {
					
					// Result code 1 stores the paid state through Config.savePay(true); any other
					// code shows the returned text in a long toast.
					if (arg0 == 1) {
						Config.savePay(true);
						
					} else {
						System.out.println("回调接口失败");
						Toast.makeText(MainMenuActivity.this, arg1,
								Toast.LENGTH_LONG).show();
						
					}
				}
			});
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
		
}
