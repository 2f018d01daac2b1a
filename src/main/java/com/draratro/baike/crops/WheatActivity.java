/*
 * Wheat screen: Fruits.wheat is set, then MyFruitsActivity's onCreate carries on from there.
 */
package com.draratro.baike.crops;

import android.os.Bundle;

import com.draratro.baike.bean.Fruits;

public class WheatActivity extends MyFruitsActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setFruit(Fruits.wheat);
		super.onCreate(savedInstanceState);
	}
	
	
}
