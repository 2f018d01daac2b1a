/*
 * Single-method callback that signals the ad switch has been obtained.
 */
package com.draratro.baike.callbacks;

public interface OnGetADSwitch {
	void onGetADSwitchFinish();
}
