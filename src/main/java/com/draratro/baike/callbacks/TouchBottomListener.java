/*
 * Touch handler that forwards tap positions to a Handler. While Animal.ferret reports an ad, it
 * only returns enableTouch. Otherwise each event turns off ferret random mode and records the
 * touch time. ACTION_UP then sends message 1 with no object, followed by message 0 carrying a
 * Float[]{x, y}.
 */
package com.draratro.baike.callbacks;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.baike.bean.Animal;

public class TouchBottomListener implements View.OnTouchListener {

	private String tag = "TouchBottomListener";
	private boolean enableTouch = true;
	private float targetX, targetY;
	private Handler handler;

	public TouchBottomListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.e(tag, "ad   onTouch     " + Animal.ferret.isExistAdv());
		if (Animal.ferret.isExistAdv())
			return enableTouch;
		Animal.ferret.setRandom(false);
		Animal.ferret.setLastTouchTime(System.currentTimeMillis());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			targetX = event.getRawX();
			targetY = event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			// The coordinates sent are view-local, while ACTION_DOWN stored raw screen
			// coordinates.
			targetX = event.getX();
			targetY = event.getY();
			Float[] pointF = new Float[] { targetX, targetY };
			Animal.ferret.setRandom(false);
			sendMsg(1, null);
			sendMsg(0, pointF);
		default:
		}
		// enableTouch defaults to true, so events are consumed unless setEnableTouch(false) is
		// called.
		return enableTouch;
	}

	private void sendMsg(int msgWhat, Float[] pointF) {
		if (handler != null) {
			Message message = handler.obtainMessage();
			message.what = msgWhat;
			message.obj = pointF;
			handler.sendMessage(message);
		}
	}

	public void setEnableTouch(boolean enableTouch) {
		this.enableTouch = enableTouch;
	}

	public boolean isEnableTouch() {
		return enableTouch;
	}
}
