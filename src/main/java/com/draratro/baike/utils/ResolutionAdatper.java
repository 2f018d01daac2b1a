package com.draratro.baike.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fits a screen designed at one size to the real screen: build(activity).build(designWidth,
 * designHeight).finishBuild(rootView) sizes the root view to the screen and scales Sizes to it.
 */
public class ResolutionAdatper {
	private static ResolutionAdatper instance;
	private final Activity activity;
	private int designWidth;
	private int designHeight;
	private int realWidth;
	private int realHight;

	private ResolutionAdatper(Activity activity) {
		this.activity = activity;
	}

	public static ResolutionAdatper build(Activity activity) {
		instance = new ResolutionAdatper(activity);
		return instance;
	}

	public static ResolutionAdatper getInstance() {
		return instance;
	}

	public ResolutionAdatper build(int designWidth, int designHeight) {
		this.designWidth = designWidth;
		this.designHeight = designHeight;
		return this;
	}

	/** Sizes the view to the real screen and scales Sizes from the design size to it. */
	public void finishBuild(View view) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		realWidth = dm.widthPixels;
		realHight = dm.heightPixels;
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = realWidth;
		lp.height = realHight;
		view.setLayoutParams(lp);
		Sizes.initSizes(realWidth, realHight);
	}

	public int getRealWidth() {
		return realWidth;
	}

	public int getRealHight() {
		return realHight;
	}
}
