package com.draratro.baike.bean;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.draratro.baike.crops.R;
import com.draratro.baike.utils.Drawables;

/**
 * The pest that shows on a crop in blossom: its size and place on the screen.
 */
public class Bug {
	private int width;
	private int height;
	private int coordX;
	private int coordY;

	public Bug(int width, int height, int coordX, int coordY) {
		this.width = width;
		this.height = height;
		this.coordX = coordX;
		this.coordY = coordY;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getCoordX() {
		return coordX;
	}

	public int getCoordY() {
		return coordY;
	}

	/** Sets a looping animation of the bug lying straight and curved as the view's background and starts it. */
	public void wriggle(ImageView bugView) {
		AnimationDrawable wriggleAnim = new AnimationDrawable();
		wriggleAnim.addFrame(Drawables.getDrawableFromResID(R.drawable.bug_horrizon), 300);
		wriggleAnim.addFrame(Drawables.getDrawableFromResID(R.drawable.bug_curved), 300);
		wriggleAnim.setOneShot(false);
		bugView.setBackgroundDrawable(wriggleAnim);
		wriggleAnim.start();
	}
}
