/*
 * Corn screen: it picks Fruits.corn, then MyFruitsActivity's onCreate does the rest of the setup.
 */
package com.draratro.baike.crops;

import android.os.Bundle;

import com.draratro.baike.bean.Fruits;

public class CornActivity extends MyFruitsActivity{

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		setFruit(Fruits.corn);
		super.onCreate(savedInstanceState);
		
	}
	
	
}
