/*
 * Stand-in for the maker's base library (cn.solratra.base), which cannot be had here:
 * an object that hands out the application's Context.
 */
package cn.solratra.base;

import android.content.Context;

public interface AppContext {
	Context getApplicationContext();
}
