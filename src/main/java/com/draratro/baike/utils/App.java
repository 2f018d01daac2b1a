/*
 * Holds process-wide app state behind a lazily created singleton: device model, a stored image
 * resolution, version fields and fixed arrays of drawable ids for each action's animation frames.
 * getResources goes through the application context inherited from SingletonAppContext, and
 * getDrawableFromID uses it to load each listed id into a map keyed by that id. The application
 * context must therefore be available before either method is called.
 */
package com.draratro.baike.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;

import cn.solratra.base.SingletonAppContext;

import com.draratro.baike.crops.R;

import java.util.HashMap;
import java.util.Map;

public class App extends SingletonAppContext {
	
	//var for singleton
	private static App instance = null;
		
	public String mySourceFile = null;
	public DisplayMetrics dm; //屏幕分辩率 	
	public int versionCode = 0;
	public String versionName = "";	

	private App() {
	}

    //单例
	public static App getSingleIns() {
		if (instance == null) {
			synchronized (App.class) {
				if (instance == null) {
					instance = new App();
				}
			}
		}
		return instance;
	}

    public String getModel() {
        return Build.MODEL;
    }

    //以下部分为图片分辩率获取函数
    //getResolution_width
    private int resolution_width = 0;
    /**
     * Plain stored value that stays 0 until set; nothing in this class derives it from the
     * display.
     */
    public void setResolution_width(int res)
    {
        resolution_width = res;
    }
    public int getResolution_width()
    {
        return resolution_width;
    }

    //getResolution_height
    private int resolution_height = 0;
    public void setResolution_height(int res)
    {
        resolution_height = res;
    }
    public int getResolution_height()
    {
        return resolution_height;
    }

    //以下是各个动作动画以及熟了图片文件
    public final int[] kettle_imgResIDs = new int[]{R.drawable.kettle_small,
            R.drawable.kettle_big,R.drawable.kettle_angle_1,R.drawable.kettle_angle_2};

    /**
     * Like the kettle array, each action array lists the small and big images first, then two
     * angle frames; harvest has only the two sizes, and replay has a single image.
     */
    public final int[] manure_imgResIDs = new int[]{R.drawable.manure_small,
            R.drawable.manure_big,R.drawable.manure_angle_1,R.drawable.manure_angle_2};

    public final int[] pesticide_imgResIDs = new int[]{R.drawable.pesticide_small,
            R.drawable.pesticide_big,R.drawable.pesticide_angle_1,R.drawable.pesticide_angle_2};

    public final int[] harvest_imgResIDs = new int[]{R.drawable.harvest_small,
            R.drawable.harvest_big};

    public final int[] cook_imgResIDs = new int[]{R.drawable.cook_small,
            R.drawable.cook_big,R.drawable.cook_angle_1,R.drawable.cook_angle_2};

    public final int[] replay_imgResIDs = new int[]{R.drawable.replay};

    /**
     * Starts empty; nothing in this class adds entries.
     */
    public final Map<String,int[]> animalActionFrameDrawResIdMap = new HashMap<String, int[]>();

	public Resources getResources() {
		Context ctx = getApplicationContext();
		// Throws rather than returning null resources when no application context is set yet.
		if (ctx == null)
			throw new IllegalArgumentException();

		return ctx.getResources();
	}
	
    //加载动物动作所有过程帧的图片文件并且保存起来
    public HashMap<Integer, Drawable> getDrawableFromID(int[] imgResIDs,HashMap<Integer, Drawable> imgDrawables)
    {

        if(imgResIDs == null)
            throw new IllegalArgumentException();
        // A null map is replaced by a new one, so callers can either fill an existing cache or
        // take the returned map.
        if(imgDrawables == null)
        {
            imgDrawables = new HashMap<Integer, Drawable>();
        }

        Resources res = getResources();
        Drawable d;
        // Each id becomes its own key, so a repeated id is loaded again and overwrites the earlier
        // entry, while entries from earlier calls stay in the map.
        for(int i:imgResIDs)
        {
            d = res.getDrawable(i);
            imgDrawables.put(i,d);
        }

        return imgDrawables;
    }
	
}
