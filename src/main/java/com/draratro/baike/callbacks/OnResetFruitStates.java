/*
 * Single-method callback that asks for fruit states to be reset.
 */
package com.draratro.baike.callbacks;

public interface OnResetFruitStates {

	void onResetFruitStates();
}
