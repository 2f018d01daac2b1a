/*
 * Flies a dragonfly ImageView around a looping route of points taken from Fruits. randomRun turns
 * an absolute target into an offset from the view's current position. move then starts a linear
 * TranslateAnimation whose duration is distance divided by a velocity, and runFrameAnim picks wing
 * frames rotated to match the direction. When a move ends, the inner listener stops the frames,
 * commits the offset through layout and calls randomRun with the next point from getAvailDisplace,
 * so the flight keeps going. pauseRun estimates how far the view has travelled from the elapsed
 * time, lays it out there and clears the animation without triggering the listener.
 */
package com.draratro.baike.bean;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.baike.utils.Drawables;
import com.draratro.baike.utils.Sizes;
import com.draratro.baike.widget.MyFrameAnimation;

/**
 * 蜻蜓类
 */
public class DragonFly {

	private String name;
	private ImageView view;
	private int coordX;
	private int coordY;
	private int width;
	private int height;

	/**
	 * The move currently running. pauseRun checks it to decide whether there is anything to stop.
	 */
	private Animation animalMoveAnim;
	private long moveStartTime; //保存移动动画开始时间，用于时间暂停等操作
	private long moveEndTime;	//保存移动动画暂停时间，用于时间暂停等操作
	/**
	 * Shared default listener. Each move that uses it overwrites its displacement.
	 */
	AnimalMoveAnimationListener animListener = new AnimalMoveAnimationListener();
	/**
	 * Unit direction of the latest move, set in move and read by pauseRun.
	 */
	private double[] orient = new double[2]; //坐标，正方向代表向右、向下
	/**
	 * Current route point. getAvailDisplace advances it.
	 */
	private Fruits inFruit;



	/**
	 * slide or randomRun
	 * @param fromXDelta
	 * @param  toXDelta,
	 * @param fromYDelta,
	 * @param toYDelta ,
	 * @param animationListner
	 */
	public void move(float fromXDelta, float toXDelta,
			float fromYDelta,float toYDelta, Animation.AnimationListener animationListner) {
		if(view!=null){
			animalMoveAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
			// Euclidean length of the offset. For example, offset (30, 40) gives 50, orient (0.6,
			// 0.8), and a duration of 50 divided by dragonfly_lMoveVelocity milliseconds.
			float displacement = (toXDelta - fromXDelta) * (toXDelta - fromXDelta) +
											(toYDelta - fromYDelta) * (toYDelta - fromYDelta);
			displacement = (float) Math.sqrt(displacement);
			orient[0] = (toXDelta - fromXDelta)/displacement;
			orient[1] = (toYDelta - fromYDelta)/displacement;
			animalMoveAnim.setDuration((long) (displacement/Sizes.dragonfly_lMoveVelocity));
			int[] displace = { (int) (toXDelta - fromXDelta), (int) (toYDelta - fromYDelta) };
			animalMoveAnim.setInterpolator(new LinearInterpolator());
			// Only the default listener receives the offset it needs in order to lay the view out
			// when the move ends. A caller-supplied listener must do that layout itself.
			if(animationListner==null){
				animalMoveAnim.setAnimationListener(animListener);
				animListener.displacement = displace;
			}
			else
				animalMoveAnim.setAnimationListener(animationListner);
			// pauseRun measures the elapsed time from this value.
			moveStartTime = System.currentTimeMillis();
			view.startAnimation(animalMoveAnim);
		}
	}

	public static void creat(){
	}

	public DragonFly(String name){
		this.name = name;
		this.inFruit = Fruits.valueOf(0);
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public int getCoordX() {
		return coordX;
	}
	public void setCoordX(int coordX) {
		this.coordX = coordX;
	}
	public int getCoordY() {
		return coordY;
	}
	public void setCoordY(int coordY) {
		this.coordY = coordY;
	}
	public ImageView getView() {
		return view;
	}
	public void setView(ImageView view) {
		this.view = view;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	
	/**
	 * 运动结束后布局
	 * 参数为最后一次运动的位移
	 * @param lastDisplacement 最后一次位移大小
	 */
	public void layout(int[] lastDisplacement){ 
		if(view!=null){
			int[] fromCoordinate = new int[2];
			view.getLocationOnScreen(fromCoordinate);
			int left=view.getLeft();
			int top=view.getTop();
			int right=view.getRight();
			int bottom=view.getBottom();
			// TranslateAnimation only draws the view shifted and leaves its bounds where they
			// were, so the offset is added to all four edges here.
			left+=lastDisplacement[0];
			right+=lastDisplacement[0];
			top+=lastDisplacement[1];
			bottom+=lastDisplacement[1];
			view.layout(left,top,right,bottom);
			
			// The margins are copied so that a later layout pass keeps the new position. The
			// view's parent must use RelativeLayout params, or this cast fails.
			final RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams) view.getLayoutParams();
			lp.leftMargin=view.getLeft();
			lp.topMargin=view.getTop();
		}
	}
	
	/**
	 * 暂停蜻蜓动画，布局到当前位置
	 */
	
	public void pauseRun(float sine){
		// Nothing to pause when there is no view or no move is running.
		if(view==null||animalMoveAnim==null||animalMoveAnim.hasEnded())
			return ;
		moveEndTime = System.currentTimeMillis();//取当前时间
		// Distance is elapsed time times velocity, split along orient. For example 400 ms at 0.25
		// gives 100, and orient (0.6, 0.8) gives (60, 80). The move is then cleared without its
		// listener, which would lay out the whole offset again and start the next flight.
		long costTime=moveEndTime-moveStartTime;//计算当前造型动画本次已开始的时间
		//计算已移动的距离，layout到当前的位置
		final int lastDisplacement = (int) (costTime*Sizes.dragonfly_lMoveVelocity);
		final int deltaX = (int) (lastDisplacement * orient[0]);
		final int deltaY = (int) (lastDisplacement * orient[1]);
		//layout
		layout(new int[]{ deltaX, deltaY});
		animalMoveAnim.setAnimationListener(null);
		view.clearAnimation();
	}
	
	/**
	 * 随机运行
	 * @param distance: the final pos x and y
	 * @description one time moving, called in animation
	 */
	public void randomRun(int[] distance) {
		int[] fromCoordinate = new int[2];
		view.getLocationOnScreen(fromCoordinate);
		int posX, posY;
		// Left and right both 0 mean the view has not been laid out yet, so the starting
		// coordinates come from Sizes.
		if(view.getLeft()==0 && view.getRight()==0){
			posX = Sizes.dragonFly_coordX;
			posY = Sizes.dragonFly_coordY;
		}
		else{
			posX=view.getLeft();
			posY=view.getTop();
		}
		float toX = distance[0];
		float toY = distance[1];
		// The target is absolute and is converted here into an offset from the current position.
		toX -= posX;
		toY -= posY;
		this.move(0, toX, 0, toY, null);
		int orientX, orientY;
		// An offset of exactly 0 counts as the negative direction.
		if(toX>0) orientX = 1;
		else orientX = -1;
		if(toY>0) orientY = 1;
		else orientY = -1;
		runFrameAnim(orientX, orientY);
	}
	 
	/**
	 * @description run frame animation and use post method of View.
	 */
	private void runFrameAnim(int orientX, int orientY) {
		if(view==null){throw new IllegalArgumentException();}
		final MyFrameAnimation runningFrameAnimation = new MyFrameAnimation();
        Drawable d1,d2,d3;
        // Frames by direction, where positive Y is downward: left-down uses a 260 rotation,
        // left-up or level uses unrotated frames, right-down uses 180, and right-up or level uses
        // 80.
        if(orientX<0){
        	if(orientY>0){
	        	d1 = Drawables.rotateDrawable("dragonfly_1.png", 260);
	        	d2 = Drawables.rotateDrawable("dragonfly_2.png", 260);
	        	d3 = Drawables.rotateDrawable("dragonfly_3.png", 260);
        	}
        	else{
        		d1 = Drawables.getDrawableFromFilename("dragonfly_1.png");
	        	d2 = Drawables.getDrawableFromFilename("dragonfly_2.png");
	        	d3 = Drawables.getDrawableFromFilename("dragonfly_3.png");
        	}
        } else if (orientY>0) {
        	d1 = Drawables.rotateDrawable("dragonfly_1.png", 180);
        	d2 = Drawables.rotateDrawable("dragonfly_2.png", 180);
        	d3 = Drawables.rotateDrawable("dragonfly_3.png", 180);
        }
        else{
        	d1 = Drawables.rotateDrawable("dragonfly_1.png", 80);
        	d2 = Drawables.rotateDrawable("dragonfly_2.png", 80);
        	d3 = Drawables.rotateDrawable("dragonfly_3.png", 80);
        }
        // Three frames of 80 ms each, looping because one-shot is off.
        runningFrameAnimation.addFrame(d1, 80);
        runningFrameAnimation.addFrame(d2, 80);
        runningFrameAnimation.addFrame(d3, 80);
        view.setBackgroundDrawable(runningFrameAnimation);
        runningFrameAnimation.setVisible(true, true);
        runningFrameAnimation.setOneShot(false);
        // Posted to the view's message queue so the frames start there. View.post accepts it as a
        // Runnable.
        view.post(runningFrameAnimation);
        
	}
	
	/*
	 * 返回下一个飞行位置
	 */
	public int[] getAvailDisplace() {
		// Returns the current point's Top_fly and then advances, so the first call returns the
		// point of Fruits.valueOf(0).
		int toX = inFruit.Top_fly[0];
		int toY = inFruit.Top_fly[1]; //制定蜻蜓的飞行路线
		inFruit = inFruit.nextFruit();
		return new int[]{toX, toY};
	}
	

	/**
	 * 动物移动动画的监听器
	 */
	private class AnimalMoveAnimationListener implements Animation.AnimationListener{

		public int[] displacement;
		
		public void onAnimationEnd(Animation animation) {
			MyFrameAnimation frameAnim;
			try{
				// A background that is not a MyFrameAnimation makes the cast throw, and the catch
				// ignores that.
				frameAnim = (MyFrameAnimation) view.getBackground();
				if(frameAnim!=null)
					frameAnim.stop();
			}catch(Exception e){
				
			}
			// Commits the finished move and immediately starts the next one, which chains the
			// flight until pauseRun removes this listener.
			layout(displacement);
			randomRun(getAvailDisplace());
		}
		public void onAnimationRepeat(Animation animation) {
		}
		public void onAnimationStart(Animation animation) {
		}
		
	}
	
}
