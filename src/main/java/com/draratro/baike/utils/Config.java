/*
 * Keeps user settings in static fields and moves them to and from a private SharedPreferences
 * file. readConfig seeds defaults on the first run, marks it as the first launch and then loads
 * the stored values. saveConfig writes the age level and music flag back, and savePay and isPay
 * store and read a payment flag. Every method reaches the preferences through the App singleton's
 * application context, so that context must be set before any of them is called.
 */
package com.draratro.baike.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class Config {
	public static final String PREF_PATH = "/data/data/com.draratro.baike.crops/shared_prefs";
	public static final String PREFS_FILE = "settings";
	public final static int BELOW_TWO_AGE = -1;
	public final static int ABOVE_TWO_AGE = 1;
	
	/**
	 * Fallback that readConfig gets for the age level if the key is missing.
	 */
	public final static int DEF_VALUE = -101;
	
	public static boolean isFirstLuanch = false; 
	public static boolean resetGrowStates = false;
	
	public static int ageLevel = BELOW_TWO_AGE;
	public static boolean music_on = true;
	
	public static String agePreference = "age_level";
	public static String musicPreference = "music_on";
	public static String payStatue = "paystatue";
	//IMEI
	public static String IMEI;
	
	public static final String HUAN_PAY_KEY = "pay20130527145924516";
	
	public static void readConfig() {
		SharedPreferences settings = App.getSingleIns().getApplicationContext()
				.getSharedPreferences(Config.PREFS_FILE,
						Context.MODE_PRIVATE);
		
		// Only the absence of the age key marks a first launch; writing it here means later calls
		// skip this block.
		if (!settings.contains(Config.agePreference)) {
			Config.isFirstLuanch = true;
			
			Editor editor = settings.edit();
			editor.putBoolean(Config.musicPreference, true);
			editor.putInt(Config.agePreference, Config.BELOW_TWO_AGE);
			editor.putLong("lastUpdateTime", 0);
			editor.putInt("updateCycle", 48);
			
			editor.commit();
			
			Config.ageLevel = Config.BELOW_TWO_AGE;
			Config.music_on = true;
		}
		
		// Runs on every call, so after the first run the values always come from the file; a
		// missing music key reads as false.
		ageLevel = settings.getInt(agePreference,DEF_VALUE);
		music_on = settings.getBoolean(musicPreference, false);
	}
	
	public static void saveConfig() {
		SharedPreferences settings = App.getSingleIns().getApplicationContext()
				.getSharedPreferences(Config.PREFS_FILE,
						Context.MODE_PRIVATE);
		
		Editor editor = settings.edit();
		editor.putBoolean(Config.musicPreference, Config.music_on);
		editor.putInt(Config.agePreference, Config.ageLevel);
		editor.commit();
	}
	
	public static void savePay(boolean isPay) {
		SharedPreferences settings = App.getSingleIns().getApplicationContext()
				.getSharedPreferences(Config.PREFS_FILE,
						Context.MODE_PRIVATE);
		
		Editor editor = settings.edit();
		editor.putBoolean(Config.payStatue, isPay);
		editor.commit();
	}
	
	public static boolean isPay() {
		SharedPreferences settings = App.getSingleIns().getApplicationContext()
				.getSharedPreferences(Config.PREFS_FILE,
						Context.MODE_PRIVATE);
		
		// Reads as false until savePay has stored a value.
		boolean isPay = settings.getBoolean(Config.payStatue, false);
		
		return isPay;
	}
	
	public static boolean isFirstLuanch() {
		return isFirstLuanch;
	}

}
