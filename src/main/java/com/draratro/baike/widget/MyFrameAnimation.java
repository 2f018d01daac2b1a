package com.draratro.baike.widget;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.draratro.baike.callbacks.OnFrameAnimationFinishedListener;

import java.util.List;

/**
 * A frame animation that, when one-shot, tells its listener once its last frame has shown.
 * stop() before then cancels that.
 */
public class MyFrameAnimation extends AnimationDrawable {
	private OnFrameAnimationFinishedListener onFinished;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finished = new Runnable() {
		@Override
		public void run() {
			if (onFinished != null)
				onFinished.onFrameAnimFinished();
		}
	};

	public void addFrames(List<Drawable> frames, int duration) {
		for (Drawable frame : frames) {
			addFrame(frame, duration);
		}
	}

	/** The listener is read when the animation ends, so it may be set or changed after start(). */
	public void setOnFinished(OnFrameAnimationFinishedListener onFinished) {
		this.onFinished = onFinished;
	}

	@Override
	public void start() {
		// start() does nothing on a running animation, so only a real start schedules the end.
		boolean starting = !isRunning();
		super.start();
		if (starting && isOneShot()) {
			int total = 0;
			for (int i = 0; i < getNumberOfFrames(); i++) {
				total += getDuration(i);
			}
			handler.removeCallbacks(finished);
			handler.postDelayed(finished, total);
		}
	}

	@Override
	public void stop() {
		handler.removeCallbacks(finished);
		super.stop();
	}
}
