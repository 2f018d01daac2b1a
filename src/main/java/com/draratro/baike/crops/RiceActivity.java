/*
 * Rice screen: it sets Fruits.rice first, then hands onCreate over to MyFruitsActivity.
 */
package com.draratro.baike.crops;

import android.os.Bundle;

import com.draratro.baike.bean.Fruits;

public class RiceActivity extends MyFruitsActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		setFruit(Fruits.rice);
		super.onCreate(savedInstanceState);
		
	}
	
}
