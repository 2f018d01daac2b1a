/*
 * Stand-in for the maker's base library (cn.solratra.base), which cannot be had here:
 * logging that writes only once enabled.
 */
package cn.solratra.base.util;

import android.util.Log;

public class LogUtils {
	private static boolean enabled = false;

	public static void enableLogging(boolean enable) {
		enabled = enable;
	}

	public static void d(String tag, String msg) {
		if (enabled)
			Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (enabled)
			Log.e(tag, msg);
	}
}
