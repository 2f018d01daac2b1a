/*
 * Resets an ad banner after one of its animations ends and updates Animal.ferret's ad flags. If
 * both the banner and animal_img are set, the finished animation is replaced by a zero-offset
 * translation, then `appear` picks the branch. When false, the ad is marked absent, hide-now is
 * cleared and the ferret starts a random run. When true, the ad is marked present and ferret touch
 * is turned off. Both branches make the image clickable and move the banner to displacement[0] and
 * Sizes.ad_original_top.
 */
package com.draratro.baike.callbacks;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.draratro.baike.bean.Animal;
import com.draratro.baike.utils.Sizes;
import com.draratro.baike.utils.Utils;

public class ADMoveAnimationListener implements Animation.AnimationListener {
	private View adBanner;
	/**
	 * Only index 0 is used for positioning, but index 1 is logged, so the array needs at least two
	 * entries.
	 */
	private int[] displacement;
	private boolean appear = false;
	/**
	 * Neither constructor sets this, so onAnimationEnd does nothing until setAnimal_img is called.
	 */
	private ImageView animal_img;
	public ADMoveAnimationListener(View adBanner, int[] displacement) {
		super();
		this.adBanner = adBanner;
		this.displacement = displacement;
	}

	public boolean isAppear() {
		return appear;
	}

	public void setAppear(boolean appear) {
		this.appear = appear;
	}

	public ADMoveAnimationListener(View adBanner, int[] displacement, boolean appear) {
		this(adBanner,displacement);
		this.appear = appear;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		  if (adBanner != null && animal_img != null) {
			TranslateAnimation toLocation = new TranslateAnimation(0, 0,
					0, 0);
			adBanner.setAnimation(toLocation);
			Log.e("adv",displacement[0] + "  " +displacement[1] );
			if (appear == false) {
				Animal.ferret.setExistAdv(false);
				Animal.ferret.setHideADNow(false);
				animal_img.setClickable(true);
				int[] adBannerLocation = new int[2];
				adBanner.getLocationOnScreen(adBannerLocation);
				Animal.ferret.randomRun();
				// The vertical position always comes from Sizes.ad_original_top, not from
				// displacement[1].
				Utils.resetCoordinate(adBanner, displacement[0],
						Sizes.ad_original_top);
			} else {
				Animal.ferret.setExistAdv(true);
				animal_img.setClickable(true);
				Animal.ferret.setEnableTouch(false);
				Utils.resetCoordinate(adBanner, displacement[0], Sizes.ad_original_top);
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}

	public void setDisplacement(int[] displacement) {
		this.displacement = displacement;
	}

	public int[] getDisplacement() {
		return displacement;
	}

	public void setAnimal_img(ImageView animal_img) {
		this.animal_img = animal_img;
	}

	public ImageView getAnimal_img() {
		return animal_img;
	}
}
