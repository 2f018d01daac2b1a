/*
 * Single-method callback that signals a scale animation has finished.
 */
package com.draratro.baike.callbacks;

public interface OnScaleAnimEnd {
	void onScaleFinished();
}
