/*
 * Stand-in for the client of the maker's update server, which cannot be had here.
 * There is no update server, so asking for the update strategy finds no update,
 * and the app is never told to close for one.
 */
package cn.solratra.update;

import android.content.Context;

public class UpdateService {
	private static UpdateService instance;
	private CloseAppable closeAppable;

	public static synchronized UpdateService getInstance() {
		if (instance == null)
			instance = new UpdateService();
		return instance;
	}

	/** Asks for the update strategy: with no update server here, there is no update. */
	public boolean getStrategy(Context context, boolean showNoUpdate) {
		return false;
	}

	public void setCloseAppable(CloseAppable closeAppable) {
		this.closeAppable = closeAppable;
	}
}
