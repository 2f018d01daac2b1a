/*
 * Stand-in for the maker's base library (cn.solratra.base), which cannot be had here:
 * keeps the app's activities so that closing the app finishes them all.
 */
package cn.solratra.base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ApplicationUtils {
	private static final List<Activity> activities = new ArrayList<Activity>();

	public static synchronized void addActivity(Activity activity) {
		activities.add(activity);
	}

	/** Finishes the activities still open and forgets them all. */
	public static synchronized void closeApp() {
		for (Activity activity : activities) {
			if (!activity.isFinishing())
				activity.finish();
		}
		activities.clear();
	}
}
