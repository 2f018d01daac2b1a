/*
 * Application subclass whose onCreate only defers to ApplicationAppContext, adding nothing of its
 * own.
 */
package com.draratro.baike.crops;

import cn.solratra.base.ApplicationAppContext;

public class CropsManager extends ApplicationAppContext {

	
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
}
