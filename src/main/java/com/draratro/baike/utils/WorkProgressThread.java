package com.draratro.baike.utils;

import android.os.Handler;

/**
 * Counts a piece of work up to max: every interval it adds the step and sends message 0, and
 * once max is reached it sends 1 and ends. stopThread() ends it early, without 1.
 */
public class WorkProgressThread extends Thread {
	private final Handler handler;
	private final int interval;
	private final int max;
	private int step = 1;
	private int progress = 0;
	private volatile boolean run = true;

	public WorkProgressThread(Handler handler, int interval, int max) {
		this.handler = handler;
		this.interval = interval;
		this.max = max;
	}

	public void setStep(int step) {
		this.step = step;
	}

	@Override
	public void run() {
		while (run) {
			try {
				sleep(interval);
			} catch (InterruptedException e) {
				break;
			}
			if (!run)
				break;
			progress += step;
			handler.sendEmptyMessage(0);
			if (progress >= max) {
				run = false;
				handler.sendEmptyMessage(1);
			}
		}
	}

	public void stopThread() {
		run = false;
	}

	public boolean isRun() {
		return run;
	}
}
