/*
 * One-shot timer thread that sleeps for the delay, then posts a message with what set to 1 to the
 * given handler unless stopThread was called first.
 */
package com.draratro.baike.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class DelayThread extends Thread{
	private Handler handler;
	private int timeDelay = 0;
	private volatile boolean stopNow = false;
	
	public DelayThread(Handler handler,int timeDelay){		
		this.handler= handler;
		// A zero or negative delay becomes one second.
		if (timeDelay<=0){
			this.timeDelay =1000;
		}
		else{
			this.timeDelay =timeDelay;
		}		
	}
	
	@Override
	public void run(){
		try {
			sleep(timeDelay);
		}
		catch (Exception ex){}
		// An interrupt ends the sleep early, and the message still goes out unless the thread was
		// stopped.
		if (stopNow == false){
			sendMsg(1, null);
		}
	}
	
	private void sendMsg(int flag ,Bundle b){				 
		Message msg =  handler.obtainMessage();	
		msg.what = flag;
		msg.setData(b);
		handler.sendMessage(msg);		 
	}
	
	public void stopThread(){
		stopNow =true;
	}
	
}
