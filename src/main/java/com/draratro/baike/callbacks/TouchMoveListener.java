/*
 * Drags either the ferret image or a tool image (kettle, manure, pesticide, harvest, cook) and
 * reports the gesture to a Handler. On DOWN, tool mode picks a target zone from the fruit's
 * current operator. MOVE shifts the view by the raw finger offset and clamps it to outerRectangle.
 * It also sends ACTION_MOVE_IN or ACTION_MOVE_OUT as the view centre crosses the zone. On UP, a
 * moved ferret runs back and trips, and a tool shrinks and may go back. setFruit must be called
 * before tool-mode touches.
 */
package com.draratro.baike.callbacks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.baike.bean.Animal;
import com.draratro.baike.bean.Fruits;
import com.draratro.baike.bean.Operator;
import com.draratro.baike.bean.Rectangle;
import com.draratro.baike.crops.R;
import com.draratro.baike.utils.Sizes;

public class TouchMoveListener implements View.OnTouchListener {

	/**
	 * Raw screen coordinates from the previous event; each MOVE measures its offset from them and
	 * then overwrites them.
	 */
	private int lastX;
	private int lastY;
	/**
	 * The view's left and top at ACTION_DOWN; on UP in animal mode, any difference from them
	 * starts animalBack.
	 */
	private int originalX, originalY;

	/**
	 * Clamps the left, right and bottom edges during a drag; the top edge is never clamped.
	 */
	private Rectangle outerRectangle;
	private Rectangle eventRectangle;

	/**
	 * Message codes for entering and leaving eventRectangle. The other codes are 0 (down, with
	 * touch coordinates), 1 (up) and 2 (first move).
	 */
	public static final int ACTION_MOVE_IN = 100;
	public static final int ACTION_MOVE_OUT = 101;

	private boolean needGoBack = false;
	private int moveTargetCenterX, moveTargetCenterY;
	private boolean isInEventRectangle = false;
	private Handler handler;
	private Operator operator;

	private Fruits fruit;
	/**
	 * Also sets the return value: animal events return false, so the view's own touch handling
	 * still receives them.
	 */
	private boolean isAnimal = false;
	/**
	 * Set on a gesture's first MOVE and cleared on UP, so the 60 px lift happens once per drag.
	 */
	private boolean hasAjustCoord = false;
	private int padding;

	public TouchMoveListener(Handler handler, Rectangle outerRectangle,
			int padding, Rectangle eventRectangle, boolean needGoBack) {
		this.handler = handler;
		setPadding(padding);
		this.needGoBack = needGoBack;
		this.outerRectangle = outerRectangle;
		this.eventRectangle = eventRectangle;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Computed from the position before this event's move, so the zone checks use the previous
		// position.
		moveTargetCenterX = v.getLeft() + v.getWidth() / 2;
		moveTargetCenterY = v.getTop() + v.getHeight() / 2;

		if (isAnimal && !Animal.ferret.isEnableTouch()) {
			return false;
		}
		// getOperator writes the operator into fruit, which must already be set. The gesture is
		// refused if that operator's touch is disabled or fruit.canOperator() is false.
		if (!isAnimal) {
			// get the operator
			getOperator(v);
			if (!fruit.getCurrentOperator().isEnableTouch()) {
				return false;
			}
			if (!fruit.canOperator()) {
				return false;
			}
			fruit.getCurrentOperator().getOpImageView().clearAnimation();
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!isAnimal) {
				// Pesticide has its own zone, harvest and cook share one, and every other operator
				// uses the kettle zone.
				if (fruit.getCurrentOperator() == Operator.pesticide)
					eventRectangle = fruit.getPesticideEvent();
				else if (fruit.getCurrentOperator() == Operator.harvest
						|| fruit.getCurrentOperator() == Operator.cook)
					eventRectangle = fruit.getHarvestEvent();
				else
					eventRectangle = fruit.getKettleEvent();
			}
			setOriginalX(v.getLeft());
			setOriginalY(v.getTop());
			lastX = (int) event.getRawX();
			lastY = (int) event.getRawY();
			// Message 0 carries the raw down position under "touchX" and "touchY".
			Bundle bundle = new Bundle();
			bundle.putInt("touchX", lastX);
			bundle.putInt("touchY", lastY);
			sendMsg(0, bundle);

			break;
		case MotionEvent.ACTION_MOVE:
			// Example: the last raw x is 200 and the current one is 215, so offsetX is 15 and a
			// left of 100 becomes 115.
			int offsetX = (int) event.getRawX() - lastX;
			int offsetY = (int) event.getRawY() - lastY;
			int left = v.getLeft() + offsetX;
			int bottom = v.getBottom() + offsetY;
			int right = v.getRight() + offsetX;
			int top = v.getTop() + offsetY;

			if (!hasAjustCoord) {
				sendMsg(2, null);
				hasAjustCoord = true;
				// lift the dragged view once at the start of a move
				top -= 60;
				bottom -= 60;
			}

			// Example: if left becomes 5 with an outer left of 10, left is set to 10 and right to
			// 10 plus the width. If the view is wider than the rectangle, the right check runs
			// second and wins.
			if (left < outerRectangle.getLeft()) {
				left = outerRectangle.getLeft();
				right = left + v.getWidth();
			}
			if (right > outerRectangle.getRight()) {
				right = outerRectangle.getRight();
				left = right - v.getWidth();
			}
			if (bottom > outerRectangle.getBottom()) {
				bottom = outerRectangle.getBottom();
				top = bottom - v.getHeight();
			}
			// The cast fails unless the parent is a RelativeLayout. Updating the margins keeps a
			// later layout pass from undoing the move.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
			layoutParams.leftMargin = left;
			layoutParams.topMargin = top;
			v.layout(left, top, right, bottom);
			lastX = (int) event.getRawX();
			lastY = (int) event.getRawY();
			v.postInvalidate();
			if (!isAnimal && eventRectangle != null) {
				// The bounds are strict, so a centre exactly on an edge counts as outside. While
				// the centre stays inside, nothing is sent. On leaving, the BIG drawable is set
				// and ACTION_MOVE_OUT is sent.
				if (isInEventRectangle) {
					if (moveTargetCenterX < eventRectangle.getRight()
							&& moveTargetCenterX > eventRectangle.getLeft()
							&& moveTargetCenterY < eventRectangle.getBottom()
							&& moveTargetCenterY > eventRectangle.getTop()) {
						break;
					}
					isInEventRectangle = false;
					layoutParams.leftMargin = v.getLeft();
					layoutParams.topMargin = v.getTop();
					v.setBackgroundDrawable(fruit.getCurrentOperator().drawableMap
							.get(Operator.OpDrawableStates.BIG));
					sendMsg(ACTION_MOVE_OUT, null);
				} else if (moveTargetCenterX > eventRectangle.getLeft()
						&& moveTargetCenterX < eventRectangle.getRight()
						&& moveTargetCenterY > eventRectangle.getTop()
						&& moveTargetCenterY < eventRectangle.getBottom()) {
					isInEventRectangle = true;
					sendMsg(ACTION_MOVE_IN, null);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// A tool returns to its SMALL drawable; the ferret runs back only if it actually moved
			// since DOWN.
			if (!isAnimal) {
				v.setBackgroundDrawable(fruit.getCurrentOperator().drawableMap
						.get(Operator.OpDrawableStates.SMALL));
			} else {
				int deltaX = Math.abs(v.getLeft() - originalX);
				int deltaY = Math.abs(v.getTop() - originalY);
				if (deltaX > 0 || deltaY > 0)
					animalBack(v);
			}
			sendMsg(1, null);
			if (needGoBack) {
				lastX = (int) event.getRawX();
				lastY = (int) event.getRawY();
				// Acts on the operator chosen by the most recent getOperator call.
				operator.goBack();
			}
			hasAjustCoord = false;
			break;
		default:
		}
		return !isAnimal;
	}

	/**
	 * Bundles are null for codes 1, 2, 100 and 101, and nothing is sent without a handler.
	 */
	private void sendMsg(int msgWhat, Bundle bundle) {
		if (handler != null) {
			Message message = handler.obtainMessage();
			message.what = msgWhat;
			message.setData(bundle);
			handler.sendMessage(message);
		}
	}

	public void setAnimal(boolean isAnimal) {
		this.isAnimal = isAnimal;
	}

	public boolean isAnimal() {
		return isAnimal;
	}

	/**
	 * Blocks touches and clicks, triples the normal speed and moves the ferret to its current left
	 * at Sizes.animal_top. The end callback plays the trip sound and unblocks input. trip and the
	 * fall sound start at once, without waiting for the move to end.
	 */
	private void animalBack(final View view) {
		Animal.ferret.setEnableTouch(false);
		view.setClickable(false);
		Animal.ferret.setAnimalMoveVelocity(Sizes.NORMALVelocity * 3f);
		Animal.ferret.setAcceleratorMove(true);
		Animal.ferret.move(view.getLeft(), Sizes.animal_top,
				new OnMoveEndListener() {

					@Override
					public void onMoveEndListener() {
						Animal.ferret.playTripSound();
						view.setClickable(true);
						Animal.ferret.setEnableTouch(true);
					}
				});
		Animal.ferret.trip((ImageView) view, null);
		Animal.ferret.playFallSound();
	}

	/**
	 * An unlisted id leaves the previous operator in place, and that operator is still stored on
	 * fruit.
	 */
	private void getOperator(View v) {
		if (v == null) {
			throw new IllegalArgumentException("imgView is null  !!");
		}
		switch (v.getId()) {
		case R.imageView.kettle_imageview:
			operator = Operator.kettle;
			break;
		case R.imageView.manure_imageview:
			operator = Operator.manure;
			break;
		case R.imageView.pesticide_imageview:
			operator = Operator.pesticide;
			break;
		case R.imageView.harvest_imageview:
			operator = Operator.harvest;
			break;
		case R.imageView.cook_imageview:
			operator = Operator.cook;
			break;
		default:
			break;
		}
		fruit.setCurrentOperator(operator);
	}

	public void setFruit(Fruits fruit) {
		this.fruit = fruit;
	}

	public Fruits getFruit() {
		return fruit;
	}

	public void setHasAdjustCoord(boolean hasAdjustCoord) {
		this.hasAjustCoord = hasAdjustCoord;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

	public int getPadding() {
		return padding;
	}

	public void setOriginalX(int originalX) {
		this.originalX = originalX;
	}

	public int getOriginalX() {
		return originalX;
	}

	public void setOriginalY(int originalY) {
		this.originalY = originalY;
	}

	public int getOriginalY() {
		return originalY;
	}
}
