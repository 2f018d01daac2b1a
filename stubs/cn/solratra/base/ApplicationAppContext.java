/*
 * Stand-in for the maker's base library (cn.solratra.base), which cannot be had here:
 * the Application class that is itself an AppContext.
 */
package cn.solratra.base;

import android.app.Application;

public class ApplicationAppContext extends Application implements AppContext {
}
