/*
 * Holds asset file names for the action frame sequences, the 汉字 arrays, the crop growth stages and
 * the age-choice screen, and loads, caches, rotates and recycles the drawables they name. The
 * single enum constant carries the name arrays, some of which are filled only when
 * initAgeChooseDrawablesFileName, initGrowRes or initCnRes runs. Two static maps cache loaded
 * images: one is keyed by asset name and holds strong references, the other is keyed by resource
 * id and holds soft references. getDrawableFromFilename decrypts an asset through SecurityService
 * on a cache miss or when the cached bitmap was recycled. recycleDrawables frees bitmaps and drops
 * their cache entries, so a later lookup loads them again.
 */
package com.draratro.baike.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import cn.solratra.security.SecurityService;

import com.draratro.baike.bean.Fruits;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public enum Drawables {
	/**
	 * The only constant; callers reach the instance fields and the instance methods through it.
	 */
	drawables;
	/**
	 * Maps asset name to drawable with strong references, so an entry stays until recycleDrawables
	 * removes it. Rotated copies are also stored here, under keys such as "a.png_r_90".
	 */
	private static HashMap<String, Drawable> drawableAssetsCache = new HashMap<String, Drawable>();
	/**
	 * Maps resource id to drawable behind soft references, so the garbage collector may clear an
	 * entry under memory pressure, and getDrawableFromResID then reloads it.
	 */
	private static HashMap<Integer, SoftReference<Drawable>> drawableResCache = new HashMap<Integer, SoftReference<Drawable>>();
	
	/* 汉字 */
	public String[] XIAO;
	/**
	 * These arrays, together with XIAO, stay null until initCnRes sizes and fills them.
	 */
	public String[] MAI;
	public String[] YU;
	public String[] MI;
	public String[] HUA;
	public String[] SHENG;
	public String[] DA;
	public String[] DOU;
	public String[] SHUI;
	public String[] DAO;

	/* 宝宝首页的各种农作物 */
	//home_wheat.png,  home_peanut.png,  home_rice.png,  home_corn.png,  home_soybean.png
	private static final int stageFrames = 4; // frames of each growing stage
	/**
	 * Stage arrays built from stageFrames take four frames; outcome and food take two.
	 */
	private static final int endStageFrames = 2; // frames of the outcome and food stages
	/**
	 * Stays empty until initCnRes puts one home image name for each of the five crops.
	 */
	public final HashMap<Fruits, String> HOME_CROPS = new HashMap<Fruits, String>();
	
	/* rice */
	public String[] RICE_SEED = new String[stageFrames];
	/**
	 * Each crop's stage arrays start with null elements; initGrowRes fills them in place.
	 */
	public String[] RICE_SEEDLINGS = new String[stageFrames];
	public String[] RICE_SAPLING = new String[stageFrames];
	public String[] RICE_BLOSSOM = new String[stageFrames];
	public String[] RICE_OUTCOME = new String[endStageFrames];
	public String[] RICE_FOOD = new String[endStageFrames];
	/* wheat */
	public String[] WHEAT_SEED = new String[stageFrames];
	public String[]WHEAT_SEEDLINGS = new String[stageFrames];
	public String[]WHEAT_SAPLING = new String[stageFrames];
	public String[] WHEAT_BLOSSOM = new String[stageFrames];
	public String[] WHEAT_OUTCOME = new String[endStageFrames];
	public String[] WHEAT_FOOD = new String[endStageFrames];
	/* peanut */
	public String[] PEANUT_SEED = new String[stageFrames];
	public String[] PEANUT_SEEDLINGS = new String[stageFrames];
	public String[] PEANUT_SAPLING =new String[stageFrames];
	public String[] PEANUT_BLOSSOM = new String[stageFrames];
	public String[] PEANUT_OUTCOME = new String[endStageFrames];
	public String[] PEANUT_FOOD = new String[endStageFrames];
	/* soybean */
	public String[] SOYBEAN_SEED = new String[stageFrames];
	public String[] SOYBEAN_SEEDLINGS = new String[stageFrames];
	public String[] SOYBEAN_SAPLING = new String[stageFrames];
	public String[] SOYBEAN_BLOSSOM = new String[stageFrames];
	public String[] SOYBEAN_OUTCOME = new String[endStageFrames];
	public String[] SOYBEAN_FOOD = new String[endStageFrames];
	/* corn */
	public String[] CORN_SEED = new String[stageFrames];
	public String[] CORN_SEEDLINGS = new String[stageFrames];
	public String[] CORN_SAPLING = new String[stageFrames];
	public String[] CORN_BLOSSOM = new String[stageFrames];
	public String[] CORN_OUTCOME = new String[endStageFrames];
	public String[] CORN_FOOD = new String[endStageFrames];
	
	/* 年龄选择的图片 */
	public String AGE_CHOOSE_ABOVE2;
	/**
	 * The three AGE_CHOOSE names stay null until initAgeChooseDrawablesFileName picks them from
	 * the screen size.
	 */
	public String AGE_CHOOSE_BELOW2;
	public String AGE_CHOOSE_BG;
	
	/* 各种动作的帧图片 */
	public String[] LEFT_RUN = { "left_run_1.png", "left_run_2.png",
			"left_run_3.png", "left_run_4.png", "left_run_5.png",
			"left_run_6.png", "left_run_7.png", "left_run_8.png" };
	public String[] RIGHT_RUN = { "right_run_1.png", "right_run_2.png",
			"right_run_3.png", "right_run_4.png", "right_run_5.png",
			"right_run_6.png", "right_run_7.png", "right_run_8.png",
			"right_run_9.png", "right_run_10.png", "right_run_11.png" };
	/**
	 * Starts at catch_4, and TRIP below holds only trip_4 and trip_5, so these sequences skip the
	 * lower-numbered files.
	 */
	public String[] BE_CATCHED = { "catch_4.png", "catch_5.png",
			"catch_6.png", "catch_7.png", "catch_8.png", "catch_9.png",
			"catch_10.png", "catch_11.png", "catch_12.png", "catch_13.png",
			"catch_14.png", "catch_15.png" };
	public String[] FEEL_DROWSY = { "drowsy_1.png", "drowsy_2.png",
			"drowsy_3.png", "drowsy_4.png", "drowsy_5.png", "drowsy_6.png",
			"drowsy_7.png", "drowsy_8.png", "drowsy_9.png", "drowsy_10.png",
			"drowsy_11.png", "drowsy_12.png", "drowsy_13.png",
			"drowsy_14.png", "drowsy_15.png", "drowsy_16.png",
			"drowsy_17.png", "drowsy_18.png", "drowsy_19.png",
			"drowsy_20.png", "drowsy_21.png", "drowsy_22.png" };
	public String[] HELLO = { "hello_1.png", "hello_2.png", "hello_3.png",
			"hello_4.png", "hello_5.png", "hello_6.png", "hello_7.png",
			"hello_8.png", "hello_9.png", "hello_10.png", "hello_11.png",
			"hello_12.png", "hello_13.png", "hello_14.png", "hello_15.png",
			"hello_16.png", "hello_17.png", "hello_18.png", "hello_19.png",
			"hello_20.png", "hello_21.png", "hello_22.png", "hello_23.png",
			"hello_24.png", "hello_25.png", "hello_26.png" };
	public String[] DRAG_AD = { "drag_ad_1.png", "drag_ad_2.png",
			"drag_ad_3.png", "drag_ad_4.png", "drag_ad_5.png",
			"drag_ad_6.png", "drag_ad_7.png", "drag_ad_8.png",
			"drag_ad_9.png", "drag_ad_10.png", "drag_ad_11.png",
			"drag_ad_12.png" };
	public  String[] TRIP = {
			"trip_4.png",
			"trip_5.png",
	};
	public String[] PLAY_ROPE = { "playRope_1.png", "playRope_2.png",
			"playRope_3.png", "playRope_4.png", "playRope_5.png",
			"playRope_6.png", "playRope_7.png", "playRope_8.png",
			"playRope_9.png", "playRope_10.png", "playRope_11.png",
			"playRope_12.png", "playRope_13.png", "playRope_14.png",
			"playRope_15.png", "playRope_16.png" };
	public String[] ASLEEP = { "asleep_1.png", "asleep_2.png",
			"asleep_3.png", "asleep_4.png", "asleep_5.png", "asleep_6.png",
			"asleep_7.png" };
	/**
	 * Alternates hello_1 and hello_2 ten times across 20 entries, so loading it through
	 * getDrawableFromFilename decrypts and caches just two bitmaps and reuses them.
	 */
	public String[] STAND_WAVE = { "hello_1.png", "hello_2.png",
			"hello_1.png", "hello_2.png", "hello_1.png", "hello_2.png",
			"hello_1.png", "hello_2.png", "hello_1.png", "hello_2.png",
			"hello_1.png", "hello_2.png", "hello_1.png", "hello_2.png",
			"hello_1.png", "hello_2.png", "hello_1.png", "hello_2.png",
			"hello_1.png", "hello_2.png" };
	public String[] SHOW_ME_THE_WAY = { "showMeTheWay_1.png",
			"showMeTheWay_2.png", "showMeTheWay_3.png", "showMeTheWay_4.png",
			"showMeTheWay_5.png", "showMeTheWay_6.png", "showMeTheWay_7.png",
			"showMeTheWay_8.png", "showMeTheWay_9.png", "showMeTheWay_10.png",
			"showMeTheWay_11.png", "showMeTheWay_12.png",
			"showMeTheWay_13.png", "showMeTheWay_14.png",
			"showMeTheWay_15.png", "showMeTheWay_16.png",
			"showMeTheWay_17.png", "showMeTheWay_18.png",
			"showMeTheWay_19.png", "showMeTheWay_20.png",
			"showMeTheWay_21.png", "showMeTheWay_22.png",
			"showMeTheWay_23.png", "showMeTheWay_24.png",
			"showMeTheWay_25.png", "showMeTheWay_26.png",
			"showMeTheWay_27.png", "showMeTheWay_28.png",
			"showMeTheWay_29.png", "showMeTheWay_30.png",
			"showMeTheWay_31.png", "showMeTheWay_32.png",
			"showMeTheWay_33.png", "showMeTheWay_34.png",
			"showMeTheWay_35.png", "showMeTheWay_36.png",
			"showMeTheWay_37.png", "showMeTheWay_38.png",
			"showMeTheWay_39.png", "showMeTheWay_40.png",
			"showMeTheWay_41.png", "showMeTheWay_42.png",
			"showMeTheWay_43.png", "showMeTheWay_44.png",
			"showMeTheWay_45.png", "showMeTheWay_46.png",
			"showMeTheWay_47.png", "showMeTheWay_48.png",
			"showMeTheWay_49.png", "showMeTheWay_50.png" };
	
	//按钮的图片： rice wheat corn peanut soybean
	public final String[] btnImg_fruits_filename = new String[]{"btn_rice.png","btn_wheat.png","btn_corn.png","btn_peanut.png","btn_soybean.png"};
	
	/**
	 * Reads Sizes.screenHeight and Sizes.screenWidth at call time, so it must run after those are
	 * set, and again if they change.
	 */
	public void initAgeChooseDrawablesFileName() {
		// 貌似其它的都差不多: these hold for every size that no branch below names.
		AGE_CHOOSE_BELOW2 = "age_choose_below2_480-800.png";
		AGE_CHOOSE_BG = "age_choose_bg_480-800.png";
		AGE_CHOOSE_ABOVE2 = "age_choose_above2_480-800.png";

		// Only this branch yields different names. The two later branches assign the same 480-800
		// names already set as defaults, so 540 by 960 and every unlisted size end up with
		// 480-800.
		if (Sizes.screenHeight == Sizes.px_320
				&& Sizes.screenWidth == Sizes.px_480) {
			AGE_CHOOSE_BELOW2 = "age_choose_below2_320-480.png";
			AGE_CHOOSE_BG = "age_choose_bg_320-480.png";
			AGE_CHOOSE_ABOVE2 = "age_choose_above2_320-480.png";
		}
		if (Sizes.screenHeight == Sizes.px_480
				&& (Sizes.screenWidth == Sizes.px_800|| Sizes.screenWidth == Sizes.px_854)) {
			AGE_CHOOSE_BELOW2 = "age_choose_below2_480-800.png";
			AGE_CHOOSE_BG = "age_choose_bg_480-800.png";
			AGE_CHOOSE_ABOVE2 = "age_choose_above2_480-800.png";
		}

		if (Sizes.screenHeight == Sizes.px_540
				&& Sizes.screenWidth == Sizes.px_960) {
			AGE_CHOOSE_BELOW2 = "age_choose_below2_480-800.png";
			AGE_CHOOSE_BG = "age_choose_bg_480-800.png";
			AGE_CHOOSE_ABOVE2 = "age_choose_above2_480-800.png";
		}
	}

	public void initGrowRes() {
		int start, end;
		// Each crop's list is cut into six windows that overlap by one frame: seed 0–3, seedlings
		// 3–6, sapling 6–9, blossom 9–12, outcome 12–13 and food 13–14. The list therefore needs
		// at least 15 entries, or subList throws IndexOutOfBoundsException.
		List<String> riceFrames = Arrays.asList(DR.grow.rice.listsArr);
		start = 0;
		end = start + stageFrames;
		// toArray copies into RICE_SEED itself because the array's length equals the window size,
		// so the field keeps the same array object.
		RICE_SEED = riceFrames.subList(start, end).toArray(RICE_SEED);
		start = 3;
		end = start + stageFrames;
		RICE_SEEDLINGS = riceFrames.subList(start, end).toArray(RICE_SEEDLINGS);
		start = 6;
		end = start + stageFrames;
		RICE_SAPLING = riceFrames.subList(start, end).toArray(RICE_SAPLING);
		start = 9;
		end = start + stageFrames;
		RICE_BLOSSOM = riceFrames.subList(start, end).toArray(RICE_BLOSSOM);
		start = 12;
		end = start + endStageFrames;
		RICE_OUTCOME = riceFrames.subList(start, end).toArray(RICE_OUTCOME);
		start = 13;
		end = start + endStageFrames;
		RICE_FOOD = riceFrames.subList(start, end).toArray(RICE_FOOD);

		// Wheat, soybean, corn and peanut repeat the same six windows, so each of their lists also
		// needs at least 15 entries.
		List<String> wheatFrames = Arrays.asList(DR.grow.wheat.listsArr);
		start = 0;
		end = start + stageFrames;
		WHEAT_SEED = wheatFrames.subList(start, end).toArray(WHEAT_SEED);
		start = 3;
		end = start + stageFrames;
		WHEAT_SEEDLINGS = wheatFrames.subList(start, end).toArray(WHEAT_SEEDLINGS);
		start = 6;
		end = start + stageFrames;
		WHEAT_SAPLING = wheatFrames.subList(start, end).toArray(WHEAT_SAPLING);
		start = 9;
		end = start + stageFrames;
		WHEAT_BLOSSOM = wheatFrames.subList(start, end).toArray(WHEAT_BLOSSOM);
		start = 12;
		end = start + endStageFrames;
		WHEAT_OUTCOME = wheatFrames.subList(start, end).toArray(WHEAT_OUTCOME);
		start = 13;
		end = start + endStageFrames;
		WHEAT_FOOD = wheatFrames.subList(start, end).toArray(WHEAT_FOOD);

		List<String> soybeanFrames = Arrays.asList(DR.grow.soybean.listsArr);
		start = 0;
		end = start + stageFrames;
		SOYBEAN_SEED = soybeanFrames.subList(start, end).toArray(SOYBEAN_SEED);
		start = 3;
		end = start + stageFrames;
		SOYBEAN_SEEDLINGS = soybeanFrames.subList(start, end).toArray(
				SOYBEAN_SEEDLINGS);
		start = 6;
		end = start + stageFrames;
		SOYBEAN_SAPLING = soybeanFrames.subList(start, end).toArray(SOYBEAN_SAPLING);
		start = 9;
		end = start + stageFrames;
		SOYBEAN_BLOSSOM = soybeanFrames.subList(start, end).toArray(SOYBEAN_BLOSSOM);
		start = 12;
		end = start + endStageFrames;
		SOYBEAN_OUTCOME = soybeanFrames.subList(start, end).toArray(SOYBEAN_OUTCOME);
		start = 13;
		end = start + endStageFrames;
		SOYBEAN_FOOD = soybeanFrames.subList(start, end).toArray(SOYBEAN_FOOD);

		List<String> cornFrames = Arrays.asList(DR.grow.corn.listsArr);
		start = 0;
		end = start + stageFrames;
		CORN_SEED = cornFrames.subList(start, end).toArray(CORN_SEED);
		start = 3;
		end = start + stageFrames;
		CORN_SEEDLINGS = cornFrames.subList(start, end).toArray(CORN_SEEDLINGS);
		start = 6;
		end = start + stageFrames;
		CORN_SAPLING = cornFrames.subList(start, end).toArray(CORN_SAPLING);
		start = 9;
		end = start + stageFrames;
		CORN_BLOSSOM = cornFrames.subList(start, end).toArray(CORN_BLOSSOM);
		start = 12;
		end = start + endStageFrames;
		CORN_OUTCOME = cornFrames.subList(start, end).toArray(CORN_OUTCOME);
		start = 13;
		end = start + endStageFrames;
		CORN_FOOD = cornFrames.subList(start, end).toArray(CORN_FOOD);
		
		List<String> peanutFrames = Arrays.asList(DR.grow.peanut.listsArr);
		start = 0;
		end = start + stageFrames;
		PEANUT_SEED = peanutFrames.subList(start, end).toArray(PEANUT_SEED);
		start = 3;
		end = start + stageFrames;
		PEANUT_SEEDLINGS = peanutFrames.subList(start, end).toArray(PEANUT_SEEDLINGS);
		start = 6;
		end = start + stageFrames;
		PEANUT_SAPLING = peanutFrames.subList(start, end).toArray(PEANUT_SAPLING);
		start = 9;
		end = start + stageFrames;
		PEANUT_BLOSSOM = peanutFrames.subList(start, end).toArray(PEANUT_BLOSSOM);
		start = 12;
		end = start + endStageFrames;
		PEANUT_OUTCOME = peanutFrames.subList(start, end).toArray(PEANUT_OUTCOME);
		start = 13;
		end = start + endStageFrames;
		PEANUT_FOOD = peanutFrames.subList(start, end).toArray(PEANUT_FOOD);
	}

	public void initCnRes() {
		// Gives the array lengths in the order XIAO, MAI, YU, MI, HUA, SHENG, DA, DOU, SHUI, DAO.
		// For example, nums[1] is 61, so MAI holds mai_1.png to mai_61.png, numbered from 1.
		int[] nums = new int[] { 20, 61, 43, 42, 58, 40, 27, 44, 41, 77 };
		String type = ".png";
		XIAO = new String[nums[0]];
		for (int i = 0; i < nums[0]; i++) {
			XIAO[i] = "xiao_" + (i + 1) + type;
		}

		MAI = new String[nums[1]];
		for (int i = 0; i < nums[1]; i++) {
			MAI[i] = "mai_" + (i + 1) + type;
		}
		YU = new String[nums[2]];
		for (int i = 0; i < nums[2]; i++) {
			YU[i] = "yu_" + (i + 1) + type;
		}
		MI = new String[nums[3]];
		for (int i = 0; i < nums[3]; i++) {
			MI[i] = "mi_" + (i + 1) + type;
		}
		HUA = new String[nums[4]];
		for (int i = 0; i < nums[4]; i++) {
			HUA[i] = "hua_" + (i + 1) + type;
		}

		SHENG = new String[nums[5]];
		for (int i = 0; i < nums[5]; i++) {
			SHENG[i] = "sheng_" + (i + 1) + type;
		}
		DA = new String[nums[6]];
		for (int i = 0; i < nums[6]; i++) {
			DA[i] = "da_" + (i + 1) + type;
		}

		DOU = new String[nums[7]];
		for (int i = 0; i < nums[7]; i++) {
			DOU[i] = "dou_" + (i + 1) + type;
		}

		SHUI = new String[nums[8]];
		for (int i = 0; i < nums[8]; i++) {
			SHUI[i] = "shui_" + (i + 1) + type;
		}

		DAO = new String[nums[9]];
		for (int i = 0; i < nums[9]; i++) {
			DAO[i] = "dao_" + (i + 1) + type;
		}
		
		
		// Repeating the call overwrites the same five keys, so no duplicates arise.
		HOME_CROPS.put(Fruits.rice, "home_rice.png");
		HOME_CROPS.put(Fruits.peanut, "home_peanut.png");
		HOME_CROPS.put(Fruits.wheat, "home_wheat.png");
		HOME_CROPS.put(Fruits.soybean, "home_soybean.png");
		HOME_CROPS.put(Fruits.corn, "home_corn.png");
	}

	/**
	 * Returns the cached drawable for a resource id, or loads it from the application's resources
	 * and stores it behind a new SoftReference. The class lock serializes this method with the
	 * other static cache methods.
	 */
	public synchronized static Drawable getDrawableFromResID(int ResID) {
		Drawable drawable = null;
		SoftReference<Drawable> r = getDrawableResCache().get(ResID);
		// get() is read once, so a referent cleared by the GC is reloaded rather than returned as null.
		if (r != null){
			drawable = r.get();
		}
		if (drawable == null){
			drawable = App.getSingleIns().getResources().getDrawable(ResID);
			if(drawable!=null){
				getDrawableResCache().put(ResID, new SoftReference<Drawable>(drawable));
			}
		}
		return drawable;
	}
	
	/**
	 * Looks up the cache first. On a miss, the asset is decrypted into a Bitmap and wrapped. On a
	 * hit whose bitmap was recycled, the asset is decrypted again and the new drawable replaces
	 * the entry. A null bitmap on a miss leaves the cache unchanged and returns null.
	 */
	public synchronized static Drawable getDrawableFromFilename(String fileName) {
		Drawable drawable = drawableAssetsCache.get(fileName);
		if(drawable == null){
			SecurityService ss = SecurityService.getInstance();
			Bitmap bm = ss.getDecryptedBitmap(fileName);
			Log.e("XXX", "fileName   "+fileName+" bm  "+bm);
			if(bm!=null){
				drawable = new BitmapDrawable(bm);
				if(drawable!=null)
					drawableAssetsCache.put(fileName, drawable);
			}
		}else{
			// The cast holds because this class stores only BitmapDrawable instances in
			// drawableAssetsCache.
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			if(bitmap.isRecycled()){
				SecurityService ss = SecurityService.getInstance();
				Bitmap bm = ss.getDecryptedBitmap(fileName);
				// If decryption yields null here, the old entry stays and that drawable, with its
				// recycled bitmap, is returned.
				if(bm!=null){
					drawable = new BitmapDrawable(bm);
					if(drawable!=null)
						drawableAssetsCache.put(fileName, drawable);
				}
			}
		}
		return drawable;
	}

	/**
	 * Loads each name in array order through getDrawableFromFilename. Null names and names that
	 * yield no drawable are left out, so the list can be shorter than the array and its positions
	 * need not match the array's. A null array throws IllegalArgumentException.
	 */
	public synchronized static List<Drawable> getDrawableList(String[] filenames) {
		if(filenames ==null)throw new IllegalArgumentException();
		List<Drawable> list = new LinkedList<Drawable>();
		for (String name : filenames) {
			if (name != null) {
				Drawable drawable = getDrawableFromFilename(name);
				if (drawable != null) {
					list.add(drawable);
				}
			}
		}
		return list;
	}
	/* 读取目录下的png文件，按文件名中的数字顺序加载 */
	public synchronized static List<Drawable> getDrawableList(String filePath){
		// Loads every .png in the directory straight from disk, without decryption or caching.
		// They are ordered by the number formed from the digits in each name. A folder with no .png
		// gives an empty list.
		List<Drawable> list = new LinkedList<Drawable>();
		String[] fileArr = Utils.searchFiles(filePath, ".png");
		// Returning early here means fileNameArr[0] below is never read from an empty array.
		if (fileArr.length == 0) {
			return list;
		}
		File[] files = new File[fileArr.length];
		String[] fileNameArr = new String[fileArr.length];
		HashMap<Integer,File> filesMap = new HashMap<Integer,File>();
		int min = Integer.MAX_VALUE;
		int max = Integer.MIN_VALUE;
		for(int i=0;i<fileArr.length;i++){
			files[i] = new File(fileArr[i]);
			fileNameArr[i] = files[i].getName();
			int num = DR.getOrderFromFileName(fileNameArr[i]);
			System.out.println(fileNameArr[i]+"   "+i+"   "+num);
			// Files whose names give the same number share a key, so only the last one found is
			// kept and loaded.
			filesMap.put(num, files[i]);
			// min and max bound the loop below; for example, numbers 1, 2 and 5 give min 1 and max
			// 5.
			min = min>=num?num:min;
			max = max<=num?num:max;
		}
		
		// type is only printed; it holds the first name's text from its last dot onward.
		String type = fileNameArr[0].substring(fileNameArr[0].lastIndexOf(".")); //末尾类型
		System.out.println(type);
		
		// Walks every integer from min to max and skips the gaps, so numbers 1, 2 and 5 load in
		// that order while 3 and 4 are passed over. The loop's length follows the range, not the
		// file count.
		for(int i=min;i<max+1;i++){
			File file = filesMap.get(i);
			if(file!=null){
				// Files that Drawable.createFromPath cannot decode are dropped rather than added
				// as null.
				Drawable drawable = Drawable.createFromPath(file.getAbsolutePath());
				if(drawable!=null){
					list.add(drawable);
				}
			}
		}
		return list;
	}

	/**
	 * Returns the live static map, not a copy, so changes made through it act on the cache
	 * directly. This instance method locks the enum constant, while the static methods lock the
	 * Drawables class.
	 */
	public synchronized HashMap<String, Drawable> getDrawableAssetsCache() {
		return drawableAssetsCache;
	}

	public synchronized static HashMap<Integer, SoftReference<Drawable>> getDrawableResCache() {
		return drawableResCache;
	}

	/**
	 * Frees the bitmap's pixel memory but leaves any cache entry in place; getDrawableFromFilename
	 * notices the recycled bitmap and decrypts the asset again. Null drawables, null bitmaps and
	 * already recycled bitmaps are ignored.
	 */
	public synchronized static void recycleDrawable(BitmapDrawable drawable) {
		if (drawable != null) {
			final Bitmap bmp = drawable.getBitmap();
			if (bmp != null && !bmp.isRecycled()) {
				bmp.recycle();
			}
		}
	}

	/**
	 * A null array is ignored, and null elements go to recycleDrawable, which ignores them.
	 */
	public synchronized static void recycleDrawables(BitmapDrawable[] drawables) {
		if (drawables != null) {
			for (BitmapDrawable drawable : drawables) {
				recycleDrawable(drawable);
			}
		}
	}

	public static void recycleDrawables(String[] fileNames) {
		if (fileNames != null) {
			// Covers the whole array; an empty array gives an endIndex of -1, so the loop does
			// nothing.
			Drawables.recycleDrawables(fileNames, 0, fileNames.length - 1);
		}
	}

	/**
	 * Recycles and uncaches the assets from startIndex to endIndex inclusive; for example, (names,
	 * 2, 4) handles names[2], names[3] and names[4]. Indexes outside the array throw
	 * ArrayIndexOutOfBoundsException, because fileNames[i] is read outside the try. Names that are
	 * not cached are skipped, and rotated copies stay cached unless their own keys are passed.
	 */
	public synchronized static void recycleDrawables(String[] fileNames,
			int startIndex, int endIndex) {
		if (fileNames == null) {
			return;
		}
		for (int i = startIndex; i < endIndex + 1; i++) {
			String filename = fileNames[i];
			if (filename != null) {
				Drawable drawable = drawableAssetsCache.get(filename);
				if (drawable != null) {
					// An exception from the cast or recycle is swallowed before remove runs, so
					// that entry stays in the cache and the loop moves on.
					try {
						System.out.println("recycle name = " + filename);
						recycleDrawable((BitmapDrawable) drawable);
						drawableAssetsCache.remove(filename);
					} catch (Exception e) {
					}
				}
			}
		}
		// Runs once after the loop and only asks the VM to reclaim the freed bitmaps.
		System.gc();
	}

	public synchronized static void recycleDrawables(String[] fileNames,
			int startIndex) {
		if (fileNames != null) {
			// Covers startIndex through the last element; for example, startIndex 2 with five
			// names handles indexes 2 to 4.
			Drawables.recycleDrawables(fileNames, startIndex,
					fileNames.length - 1);
		}
	}

	/**
	 * Builds a new rotated drawable on each call without caching it, and leaves the source bitmap
	 * as is. Bitmap.createBitmap sizes the result to the rotated bounds, so a 100 by 50 bitmap
	 * turned 90 degrees gives 50 by 100. The true flag asks for filtering during the transform.
	 */
	public static Drawable rotateDrawable(BitmapDrawable drawable, int angle) {
		if (drawable == null) {
			return null;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		// Drawable => Bitmap
		// resizedBitmap => Drawable
		Bitmap bitmapOri = drawable.getBitmap();
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOri, 0, 0,
				bitmapOri.getWidth(), bitmapOri.getHeight(), matrix, true);
		return new BitmapDrawable(resizedBitmap);
	}

	public static Drawable rotateDrawable(String fileName, int angle) {
		if (fileName == null) {
			return null;
		}
		// Rotated copies are cached under the name plus "_r_" plus the angle, for example
		// "a.png_r_90". Angles 90 and 450 give distinct keys and therefore separate copies.
		BitmapDrawable bmd = (BitmapDrawable) drawableAssetsCache.get(fileName+"_r_"+angle);
		if(bmd == null){
			BitmapDrawable drawable = (BitmapDrawable) Drawables
					.getDrawableFromFilename(fileName);
			Matrix matrix = new Matrix();
			matrix.postRotate(angle);
			Bitmap bitmapOri = drawable.getBitmap();
			Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOri, 0, 0,
					bitmapOri.getWidth(), bitmapOri.getHeight(), matrix, true);
			bmd = new BitmapDrawable(resizedBitmap);
			drawableAssetsCache.put(fileName+"_r_"+angle, bmd);
		}
		return bmd;
	}
}
