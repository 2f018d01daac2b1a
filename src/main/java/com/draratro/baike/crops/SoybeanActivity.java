/*
 * Soybean screen built on MyFruitsActivity.
 */
package com.draratro.baike.crops;

import android.os.Bundle;

import com.draratro.baike.bean.Fruits;

public class SoybeanActivity extends MyFruitsActivity{

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// The fruit is chosen before super.onCreate, so it is already set when that runs.
		setFruit(Fruits.soybean);
		super.onCreate(savedInstanceState);
		
	}
}
