package com.draratro.baike.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.solratra.base.util.ApplicationUtils;

import com.draratro.baike.bean.Sounds;

/**
 * Registered for ACTION_CLOSE_SYSTEM_DIALOGS: when the home key caused it, closes the app as
 * MainMenuActivity.closeApp does.
 */
public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {
	static final String REASON = "reason";
	static final String REASON_HOME_KEY = "homekey";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
				&& REASON_HOME_KEY.equals(intent.getStringExtra(REASON))) {
			Sounds.stopSounds();
			Config.saveConfig();
			ApplicationUtils.closeApp();
		}
	}
}
