/*
 * Callback passed to Animal.ferret.move and run when the move ends.
 */
package com.draratro.baike.callbacks;

public interface OnMoveEndListener {

	void onMoveEndListener();
}
