/*
 * Single-method callback that signals a frame animation has finished.
 */
package com.draratro.baike.callbacks;

public interface OnFrameAnimationFinishedListener {
	void onFrameAnimFinished();
}
