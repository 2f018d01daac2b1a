package com.draratro.baike.utils;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Utils {
	private static final Random random = new Random();

	/**
	 * Makes a view of the given kind (1 ImageView, 2 RelativeLayout, 3 TextView, 4 horizontal
	 * ProgressBar), sized width x height and placed at x, y from its parent's left and top.
	 */
	public static View createView(Context context, int kind, int width, int height, int x, int y) {
		View view;
		switch (kind) {
		case 1:
			view = new ImageView(context);
			break;
		case 2:
			view = new RelativeLayout(context);
			break;
		case 3:
			view = new TextView(context);
			break;
		case 4:
			view = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
			break;
		default:
			throw new IllegalArgumentException("kind " + kind);
		}
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);
		return view;
	}

	/** Darkens the pressed view while it is held; the click goes on. */
	public static final View.OnTouchListener TouchDark = new TouchTint(new LightingColorFilter(0xFF999999, 0));

	/** Lightens the pressed view while it is held; the click goes on. */
	public static final View.OnTouchListener TouchLight = new TouchTint(new LightingColorFilter(0xFFFFFFFF, 0x00505050));

	private static class TouchTint implements View.OnTouchListener {
		private final LightingColorFilter filter;

		TouchTint(LightingColorFilter filter) {
			this.filter = filter;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			Drawable background = v.getBackground();
			if (background != null) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					background.setColorFilter(filter);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					background.clearColorFilter();
					break;
				}
			}
			return false;
		}
	}

	public static int dip2px(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The pay request: the eight values as named fields joined by '&'. */
	public static String getParames(String productName, String productCount, String productPrice,
			String priceType, String orderNo, String noticeUrl, String validateType, String extension) {
		return "productName=" + productName + "&productCount=" + productCount + "&productPrice="
				+ productPrice + "&priceType=" + priceType + "&orderNo=" + orderNo + "&noticeUrl="
				+ noticeUrl + "&validateType=" + validateType + "&extension=" + extension;
	}

	/** "rice" gives "Rice". */
	public static String getFirstUpCaseValue(String value) {
		if (value == null || value.isEmpty())
			return value;
		return value.substring(0, 1).toUpperCase() + value.substring(1);
	}

	/** Moves the view to x, y by its left and top margins. */
	public static void resetCoordinate(View view, int x, int y) {
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);
	}

	/** A random int from min to max - 1. */
	public static int geneInt(int min, int max) {
		return min + random.nextInt(max - min);
	}

	/** The paths of the files in the folder whose names end with the suffix. */
	public static String[] searchFiles(String folder, String suffix) {
		List<String> found = new ArrayList<String>();
		File[] files = new File(folder).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isFile() && file.getName().endsWith(suffix))
					found.add(file.getAbsolutePath());
			}
		}
		return found.toArray(new String[0]);
	}
}
