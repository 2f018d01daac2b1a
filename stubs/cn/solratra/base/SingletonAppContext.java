/*
 * Stand-in for the maker's base library (cn.solratra.base), which cannot be had here:
 * an AppContext kept in a singleton, with the software id (SID) and channel id (CID)
 * read from the manifest's meta-data.
 */
package cn.solratra.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class SingletonAppContext implements AppContext {
	private Context context;

	/** Keeps the application context of the given one; each call takes the new one. */
	public void init(Context context) {
		this.context = context.getApplicationContext();
	}

	@Override
	public Context getApplicationContext() {
		return context;
	}

	public String getSid() {
		return getMetaData("SID");
	}

	public String getCid() {
		return getMetaData("CID");
	}

	private String getMetaData(String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			return metaData == null || metaData.get(name) == null ? "" : String.valueOf(metaData.get(name));
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
