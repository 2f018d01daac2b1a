/*
 * Single-method callback, called with no arguments, to signal completion.
 */
package com.draratro.baike.callbacks;

public interface OnCompletionListener {

	void onCompletionListener();
}
