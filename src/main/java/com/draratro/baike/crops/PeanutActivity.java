/*
 * Peanut screen: Fruits.peanut is set before MyFruitsActivity's onCreate runs and does the rest.
 */
package com.draratro.baike.crops;

import android.os.Bundle;

import com.draratro.baike.bean.Fruits;

public class PeanutActivity extends MyFruitsActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		setFruit(Fruits.peanut);
		super.onCreate(savedInstanceState);
	
	}
	
	
}
