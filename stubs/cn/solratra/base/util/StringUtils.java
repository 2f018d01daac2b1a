/*
 * Stand-in for the maker's base library (cn.solratra.base), which cannot be had here.
 */
package cn.solratra.base.util;

public class StringUtils {
	/** True for null, empty or white space only. */
	public static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}
}
