/*
 * Models five crops of a farming game as enum constants, each holding its own growth stage,
 * per-action experience counters, screen coordinates, touch rectangles and learning assets such as
 * pinyin, a song and character-writing frames. initProperties fills the per-crop coordinates,
 * strings and the stage-to-drawable map. After that, callers set the current operator, use
 * canOperator and the event getters to check and place an action, and call operatorFruit to record
 * it. grow plays a one-shot stage animation and, after a delay, refreshes the operator buttons,
 * plays a guide sound and calls Operator.unLockOp. Because each enum constant is a single
 * instance, all of this state is shared across the process and persists until resetStates clears
 * it.
 */
package com.draratro.baike.bean;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.baike.callbacks.OnFrameAnimationFinishedListener;
import com.draratro.baike.callbacks.OnResetFruitStates;
import com.draratro.baike.crops.R;
import com.draratro.baike.utils.App;
import com.draratro.baike.utils.DelayThread;
import com.draratro.baike.utils.Drawables;
import com.draratro.baike.utils.Sizes;
import com.draratro.baike.utils.Utils;
import com.draratro.baike.widget.MyFrameAnimation;

import java.util.HashMap;
import java.util.List;

/**
 * Constant order matters: the constructor indexes the button image array by ordinal, getSounds
 * falls back to a Sounds lookup by ordinal, and preFruit, nextFruit and valueOf(int) all step
 * through ordinals.
 */
public enum Fruits {
	rice(new GrowStates()), 
	wheat(new GrowStates()), 
	corn(new GrowStates()),
	peanut(new GrowStates()), 
	soybean(new GrowStates());
	/**
	 * grow divides this total by the frame count, so more frames give shorter frames, except in
	 * the OUTCOME and FRUIT stages, which use fixed timings.
	 */
	public static final int GrowTime = 2000;		/** 农作物生长的时间 无论何种农作物生长时间都是一样 */
	/**
	 * Budget in milliseconds for a character-writing animation; writeChinese divides it by the
	 * frame count before capping each frame at TimePerFrame.
	 */
	public static int WriteTime = 6000 ;
	/**
	 * Upper bound per writing frame in milliseconds, so long frame lists run closer to their
	 * natural pace and never slower than this.
	 */
	public static int TimePerFrame = 150;
	
	/**
	 * Each constant gets its own instance from the constructor; canGrow, canOperator,
	 * getCurrentOpProgress and playGrowGuideSounds all read its stage and counters.
	 */
	private GrowStates growStates;
	private int catchBug_X,catchBug_Y;//捕捉害虫
	private int waterX, waterY;
	private int harvest_fruit_X, harvest_fruit_Y;
	/**
	 * These experience totals are kept apart from the progress counters inside growStates: canGrow
	 * and getCurrentOpProgress read only the growStates counters, while resetStates zeroes both.
	 */
	private int harvestExperience = 0;
	private int cookExperience = 0;
	
	private int wateredExperience = 0;
	private int manureExperience = 0;
	private int pesticideExperience = 0;//捕虫
	
	/**
	 * The three rectangles and the bug stay null until initProperties runs for this constant.
	 */
	private Rectangle kettleEvent;// 浇水
	private Rectangle pesticideEvent;// 捕虫事件矩形
	private Rectangle harvestEvent;// 收获事件矩形
	private Bug bug;// 害虫
	
	private int earth_X,earth_Y;
	private int earth_width, earth_height;
	
	/**
	 * Index 0 holds x and index 1 holds y, filled per crop in initProperties.
	 */
	public int[] Top_fly = new int[2];	//左上方飞起来的东西的坐标
	
	private String btnImgFilename ;
	
	public String getBtnImageFilename() {
		return btnImgFilename;

	}
	
	/**
	 * Runs during class initialization, so Drawables.drawables must already be set the first time
	 * Fruits is touched, and btnImg_fruits_filename must have at least five entries in constant
	 * order.
	 */
	private Fruits(GrowStates states) {
		this.growStates = states;
		btnImgFilename= Drawables.drawables.btnImg_fruits_filename[this.ordinal()];
	}

	/**
	 * When no Sounds was assigned, it looks up Sounds by this constant's ordinal, so the Sounds
	 * constants must follow the same order as these crops.
	 */
	public Sounds getSounds() {
		return sounds != null ?  sounds : Sounds.valueOf(ordinal());
	}

	/**
	 * Picks the anchor for the current action: pesticide uses the bug-catch point, harvest and
	 * cook use the harvest point, and any other operator, including replay or null, falls back to
	 * the watering point.
	 */
	public int getEventX() {
		return currentOperator==Operator.pesticide? catchBug_X : ((currentOperator == Operator.harvest
				|| currentOperator == Operator.cook) ? harvest_fruit_X : waterX);
	}

	public int getEventY() {
		return currentOperator==Operator.pesticide? catchBug_Y : ((currentOperator == Operator.harvest
				|| currentOperator == Operator.cook) ? harvest_fruit_Y : waterY);
	}

	public int getWatered() {
		return wateredExperience;
	}

	public int getManure() {
		return manureExperience;
	}

	public int getPesticide() {
		return pesticideExperience;
	}

	/** 返回收获经验值 */
	public int getHarvestExperience() {
		return harvestExperience;
	}

	/** 种子生长主要处理事件 以及依赖数据 */
	private AnimationDrawable growAnim;
	/**
	 * Advances the crop one stage with an animation, returning false without side effects when a
	 * view or frame list is missing or canGrow says progress is not yet enough.
	 */
	public boolean grow(final ImageView fruitMainImgview, final String[] drawResArr) {
		if (fruitMainImgview == null || drawResArr == null) {
			return false;
		}
		if (!canGrow()) {
			return false;
		}
		// drawResArr must yield at least one drawable, because the frame time below divides by the
		// count.
		List<Drawable> growDraws = Drawables.getDrawableList(drawResArr);
		growAnim = new AnimationDrawable();
		// Example: 4 frames give 2000 / 4 = 500 ms each and a follow-up after 500 * 5 = 2500 ms; 8
		// frames give 250 ms each and 2250 ms, so the follow-up waits one frame longer than the
		// animation.
		int timePerFrame = GrowTime / growDraws.size();
		int delayTime = timePerFrame * (growDraws.size() + 1);
		// In OUTCOME and FRUIT each frame is held for 500 ms and the follow-up fires 550 ms after
		// the start, whatever the frame count.
		if (growStates.getValue() == GrowStates.OUTCOME || growStates.getValue() == GrowStates.FRUIT) {
			timePerFrame = 500;
			delayTime = 550;
		}
		for (int i = 0; i < growDraws.size(); i++) {
			growAnim.addFrame(growDraws.get(i), timePerFrame);
		}
		// Played once: the follow-up below recycles these frames' bitmaps.
		growAnim.setOneShot(true);
		// Setting the animation as the view background replaces whatever frame was shown before.
		fruitMainImgview.setBackgroundDrawable(growAnim);
		// A Handler built with no arguments attaches to the calling thread's Looper, so grow must
		// be called from a thread that has one, normally the UI thread, where handleMessage will
		// also run.
		new DelayThread(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Drawables.recycleDrawables(drawResArr, 0, drawResArr.length-2);
				// These steps run after growStates.grow() has already advanced the stage, so the
				// buttons and the guide sound reflect the new stage, not the one being left.
				Fruits.this.checkOperatorImgView();
				Fruits.this.playGrowGuideSounds();	//成功地播放下一步操作的引导提示SOUNDS
				// Clearing the in-grow flag and unlocking operators come last, so no new action is
				// accepted until the buttons have been refreshed.
				Fruits.this.setInGrow(false);
				Operator.unLockOp();	//解除操作锁
			}
		}, delayTime).start();
		growAnim.start();
		
		// The stage advances right away; only the UI follow-up is delayed.
		growStates.grow();
		
		return true;
	}

	/** 初始化每个农作物成长图片资源 Map容器来维护 */
	private void initGrowAnimations() {
		if (growFrameAnims == null) {
			growFrameAnims = new HashMap<Integer, AnimationDrawable>();
			switch (this) {
			case rice:
				break;
			case wheat:

				break;
			case corn:

				break;
			case peanut:
				
				break;
			case soybean:
				
				break;
			}
		}
	}

	/** 添加补水经验值, 并跳转到GrowStates中的下一个状态 */
	public int watering() {
		// Each action method follows one pattern: add the step value that GrowStates gives for
		// that operator to the local total, then let growStates update its own counters and stage,
		// and return the new local total.
		wateredExperience += GrowStates.opStepValue(Operator.kettle);
		growStates.watering();
		return wateredExperience;
	}

	/** 添加施肥经验值, 并跳转到GrowStates中的下一个状态 */
	public int manuring() {
		manureExperience += GrowStates.opStepValue(Operator.manure);
		growStates.manuring();
		return manureExperience;
	}

	/** 添加除虫经验值, 并跳转到GrowStates中的下一个状态 */
	int insecticide() {
		pesticideExperience += GrowStates.opStepValue(Operator.pesticide);
		growStates.insecticide();
		return pesticideExperience;
	}

	/** 添加收获经验值, 并跳转到GrowStates中的下一个状态 */
	int harvest() {
		// Reached from operatorFruit; insecticide, harvest and cook are package-private, so
		// callers outside this package go through operatorFruit.
		harvestExperience += GrowStates.opStepValue(Operator.harvest);
		growStates.harvest();
		return harvestExperience;
	}

	/** 添加烹饪经验值, 并跳转到GrowStates中的下一个状态 */
	int cook() {
		cookExperience += GrowStates.opStepValue(Operator.cook);
		growStates.cooking();
		return cookExperience;
	}

	private int menuViewId;
	public int getMenuViewId() {
		return menuViewId;
	}

	private String menuDrawableFileName;
	public String getMenuDrawableFileName() {
		return menuDrawableFileName;
	}
	
	
	/**
	 * Menu position and size, filled per crop by initProperties and zero before that.
	 */
	private int menuX,menuY,menuImageWidth,menuImageHeight;
	
	public int getMenuX(){
		return menuX;
	}
	
	public int getMenuY(){
		return menuY;
	}
	public int getMenuImageWidth() {
		return menuImageWidth;
	}

	public int getMenuImageHeight() {
		return menuImageHeight;
	}

	/**
	 * Read only through getSounds.
	 */
	private Sounds sounds;
	/**
	 * Drives operatorFruit, getEventX, getEventY, canOperator() and getCurrentOpProgress, so it
	 * must be set before any of them is called.
	 */
	private Operator currentOperator;
	/**
	 * Set at the end of initProperties and null before it.
	 */
	private String english_spell;
	/**
	 * The five play methods share one shape: resolve this crop's Sounds, then play the matching
	 * resource with the given completion listener.
	 */
	public void playEnglish(MediaPlayer.OnCompletionListener onCompListener){
		Sounds s = getSounds();
		Sounds.playSounds(s.getEnglishResId(), onCompListener);
	}
	
	public void playPinyin(MediaPlayer.OnCompletionListener onCompListener){
		Sounds s = getSounds();
		Sounds.playSounds(s.getPinyinResId(), onCompListener);
	}
	
	public void playPinyin_1(MediaPlayer.OnCompletionListener comp){
		Sounds s = getSounds();
		Sounds.playSounds(s.getPinyin_1ResId(), comp);
	}
	
	public void playPinyin_2(MediaPlayer.OnCompletionListener comp){
		Sounds s = getSounds();
		Sounds.playSounds(s.getPinyin_2ResId(), comp);
	}

	
	public void playSong(MediaPlayer.OnCompletionListener onCompListener){
		Sounds s = getSounds();
		Sounds.playSounds(s.getSongResId(), onCompListener);
	}
	
	/** 设置用户当前的操作 */
	public void setCurrentOperator(Operator operator){
		currentOperator=operator;
	}
	
	public Operator getCurrentOperator(){
		return currentOperator;
	}
	
	/**
	 *  当用户点击某一个操作事件(浇水, 施肥, 捕虫, 收获, 做饭)时, 
	 *  累加对应的经验值, 由growstates判断规则, 跳转到下一个state. */
	public void operatorFruit(){
		// A switch on a null enum throws NullPointerException, so currentOperator must be set
		// first; replay has no case here and changes nothing.
		switch (currentOperator) {
		case kettle:
			watering();
			break;
		case manure:
			manuring();
			break;
		case pesticide:
			insecticide();
			break;
		case harvest:
			harvest();
			break;
		case cook:
			cook();
			break;
		}
	}
	
	public void startOperatorFruit(){
		
	}
	
	public void stopOperatorFruit(){
		
	}
	
	/**
	 * Same check for whichever operator is current; with none set, the overload below throws
	 * IllegalArgumentException.
	 */
	public boolean canOperator(){
		return canOperator(currentOperator);
	}
	/** 根据成长状态, 判断是否可以操作operator, 此方法仅仅是判断, 并不是事件系统的根本 */
	public boolean canOperator(Operator operator){
		// Null is rejected outright instead of being treated as not allowed.
		if (operator==null) {
			throw new IllegalArgumentException();
		}
		boolean canoperator = false;
		// Allowed actions by stage: the first three stages allow watering and manure, blossom
		// allows pesticide, outcome allows harvest, fruit allows cook, and food allows replay
		// only; any other stage value allows nothing.
		switch (growStates.getValue()) {
		case GrowStates.SEED:
			// Rice is the exception in the early stages: only manure is offered, never the kettle.
			if (this==rice) {
				canoperator = operator==Operator.manure;
			}else {
				canoperator = operator==Operator.kettle||operator==Operator.manure;
			}
			break;
		case GrowStates.SEEDLINGS:
			if (this==rice) {
				canoperator = operator==Operator.manure;
			}else {
				canoperator=operator==Operator.kettle||operator==Operator.manure;
			}
			break;
		case GrowStates.SAPLING:
			if (this==rice) {
				canoperator = operator==Operator.manure;
			}else {
				canoperator=operator==Operator.kettle||operator==Operator.manure;
			}
			break;
		case GrowStates.BLOSSOM:
			canoperator = operator == Operator.pesticide;
			break;
		case GrowStates.OUTCOME:
			canoperator = operator==Operator.harvest ;
			break;
		case GrowStates.FRUIT:
			canoperator = operator==Operator.cook;
			break;
		case GrowStates.FOOD:
			canoperator=operator==Operator.replay;
			break;
		}
	
		return canoperator;
	}
	
	public Rectangle getKettleEvent(){
		return kettleEvent;
	}
	
	/** 显示或隐藏浇水 施肥 捕虫 收获 做饭五个操作按钮 */
	public void checkOperatorImgView(){
		// Rebuilds the operator bar for the current stage: each allowed operator is packed into
		// the next free slot, and a circle is shown under each filled slot.
		int i=0;
		int num = 0;// 可以操作的按钮个数
		int coordx,coordy;

		// Index i walks Operator.values() in step with the circle image array, so that array needs
		// at least as many entries as there are operators.
		for (Operator op : Operator.values()) {
			// All circles are hidden first; the loop after this one shows just as many as there
			// are allowed operators.
			Operator.getOpCircleImageView()[i].setVisibility(View.INVISIBLE);
			// This visibility is provisional: the branch below sets VISIBLE or GONE, and that
			// later call is the one that takes effect.
			op.getOpImageView().setVisibility(canOperator(op) ? View.VISIBLE : View.INVISIBLE);
			if (canOperator(op)) {
				num++;
				coordx =coordy =0;
				// Slots are filled in order of discovery. For wheat at SEED, kettle takes slot 1
				// at the kettle position and manure takes slot 2 at the manure position; rice at
				// SEED puts manure alone in slot 1 at the kettle position.
				switch (num) {
				case 1:
					// Slot 1 has dedicated positions only for replay and cook; pesticide or
					// harvest alone in slot 1 also lands at the kettle position.
					if (op==Operator.replay) {
						coordx = Sizes.replay_X;
						coordy = Sizes.replay_Y;
						break;
					} else if (op==Operator.cook) {
						coordx = Sizes.cook_X;
						coordy = Sizes.cook_Y;
						break;
					}
					coordx = Sizes.kettle_X;
					coordy = Sizes.kettle_Y;
					break;
				case 2:
					coordx = Sizes.manure_X;
					coordy = Sizes.manure_Y;
					break;
				case 3:
					coordx = Sizes.pesticide_X;
					coordy = Sizes.pesticide_Y;
					break;
				case 4:
					coordx = Sizes.harvest_X;
					coordy = Sizes.harvest_Y;
					break;
				}
				// The same coordinates are written to the view and to the operator's stored layout
				// params, so both stay in agreement.
				Utils.resetCoordinate(op.getOpImageView(), coordx, coordy);
				RelativeLayout.LayoutParams params = op.getOriginalLayoutParams();
				params.leftMargin = coordx;
				params.topMargin = coordy;
				
				op.getOpImageView().setVisibility(View.VISIBLE);
				op.setEnableTouch(true);
			}
			else {
				// GONE rather than INVISIBLE, so disallowed buttons take no space in the layout.
				op.getOpImageView().setVisibility(View.GONE);
			}
			
			i++;
		}
		// Example: two allowed operators show circles 0 and 1 and leave the rest hidden.
		for (i = 0; i < num; i++) {
			Operator.getOpCircleImageView()[i].setVisibility(View.VISIBLE);
		}
	}
	
	private String pinyin_spell_1;
	private String pinyin_spell_2;
	private String children_song;
	private String[] chineseDrawables_1;
	private String[] chineseDrawables_2;
	
	/**
	 * Keys are growStates values at the moment initProperties runs, offset 0 to 5, and
	 * recycleDrawables looks them up again from getOriginalStates().
	 */
	private HashMap<Integer, String[]> growDrawablesMap = new HashMap<Integer, String[]>();
	/**
	 * Cleared by grow's delayed follow-up; readers use isInGrow to tell whether an animation is
	 * still settling.
	 */
	private boolean isInGrow = false;
	
	/**
	 * Must run while growStates is still at its original value, or the drawable map keys written
	 * here will not match those that recycleDrawables reads; each call overwrites the previous
	 * values for this crop.
	 */
	public void initProperties() {
		App app = App.getSingleIns();
		Resources res = app.getResources();
		// The menu file name is looked up in a map keyed by this constant.
		menuDrawableFileName=Drawables.drawables.HOME_CROPS.get(this);
		
		// Soil width and height are the same for every crop; only the soil position differs per
		// case below.
		setEarth_width(Sizes.earth_width);
		setEarth_height(Sizes.earth_height);
		
		int left,top,right,bottom;
        
		switch (this) {
		case rice:
			pinyin_spell_1 = res.getString(R.string.rice_pinyin_1);
			pinyin_spell_2 = res.getString(R.string.rice_pinyin_2);
			children_song = res.getString(R.string.rice_song);
			
			chineseDrawables_1 = Drawables.drawables.SHUI;
			chineseDrawables_2 = Drawables.drawables.DAO;
			
			// Offsets map stage order to frame arrays: +0 seed, +1 seedlings, +2 sapling, +3
			// blossom, +4 outcome, +5 food.
			growDrawablesMap.put(rice.getGrowStates().getValue(),
					Drawables.drawables.RICE_SEED);
			
			growDrawablesMap.put(rice.getGrowStates().getValue()+1,
					Drawables.drawables.RICE_SEEDLINGS);
			
			growDrawablesMap.put(rice.getGrowStates().getValue()+2,
					Drawables.drawables.RICE_SAPLING);
			
			growDrawablesMap.put(rice.getGrowStates().getValue()+3,
					Drawables.drawables.RICE_BLOSSOM);
			
			growDrawablesMap.put(rice.getGrowStates().getValue()+4,
					Drawables.drawables.RICE_OUTCOME);
			
			growDrawablesMap.put(rice.getGrowStates().getValue()+5,
					Drawables.drawables.RICE_FOOD);
			
			menuViewId = R.imageView.rice_menu;
			
			menuX=Sizes.rice_menu_X;
			
			menuY=Sizes.rice_menu_Y;
			
			menuImageWidth = Sizes.rice_menu_width;
			
			menuImageHeight = Sizes.rice_menu_height;
			
			waterX = Sizes.water_rice_coordX;
			
			waterY = Sizes.water_rice_coordY;
			
			catchBug_X = Sizes.rice_catchbug_X;
			catchBug_Y = Sizes.rice_catchbug_Y;
			
			harvest_fruit_X = Sizes.harvest_rice_coordX;
			
			harvest_fruit_Y = Sizes.harvest_rice_coordY;
			
			// Each touch rectangle is a per-crop top-left corner plus a width and height shared by
			// all crops, for example a left of 100 with a width of 80 gives a right edge of 180.
			left = Sizes.rice_touchevent_kettle_X;
			
			top = Sizes.rice_touchevent_kettle_Y;
			
			right = left + Sizes.kettle_range_width;
			
			bottom = top + Sizes.kettle_range_height;
			
			setEarth_X(Sizes.earth_rice_X);
			setEarth_Y(Sizes.earth_rice_Y);
			
			kettleEvent = new Rectangle(left, top, right,bottom);

			left = Sizes.rice_catchbug_X_range;
			
			top = Sizes.rice_catchbug_Y_range;
			
			right = left + Sizes.catchbug_range_width;
			
			bottom = top  + Sizes.catchbug_range_height;
			
			pesticideEvent = new Rectangle(left,top,right,bottom);

			left = Sizes.harvest_rice_rangeX;
			
			top = Sizes.harvest_rice_rangeY;
			
			right = left + Sizes.harvestWidth;
			
			bottom = top + Sizes.harvestHeight;
			
			setHarvestEvent(new Rectangle(left,top,right,bottom));
			
			// The bug gets a shared size and a per-crop position.
			setBug(new Bug(Sizes.bug_width,Sizes.bug_height,Sizes.rice_bug_X,Sizes.rice_bug_Y));
			
			Top_fly[0] = Sizes.top_rice_X;
			Top_fly[1] = Sizes.top_rice_Y;
			
			break;
		case wheat:
			pinyin_spell_1 = res.getString(R.string.wheat_pinyin_1);
			pinyin_spell_2 = res.getString(R.string.wheat_pinyin_2);
			children_song = res.getString(R.string.wheat_song);
			
			chineseDrawables_1 = Drawables.drawables.XIAO;
			chineseDrawables_2 = Drawables.drawables.MAI;
			
			growDrawablesMap.put(wheat.getGrowStates().getValue(),
					Drawables.drawables.WHEAT_SEED);
			
			growDrawablesMap.put(wheat.getGrowStates().getValue()+1,
					Drawables.drawables.WHEAT_SEEDLINGS);
			
			growDrawablesMap.put(wheat.getGrowStates().getValue()+2,
					Drawables.drawables.WHEAT_SAPLING);
			
			growDrawablesMap.put(wheat.getGrowStates().getValue()+3,
					Drawables.drawables.WHEAT_BLOSSOM);
			
			growDrawablesMap.put(wheat.getGrowStates().getValue()+4,
					Drawables.drawables.WHEAT_OUTCOME);
			
			growDrawablesMap.put(wheat.getGrowStates().getValue()+5,
					Drawables.drawables.WHEAT_FOOD);
			
			menuViewId = R.imageView.wheat_menu;
			menuX=Sizes.wheat_menu_X;
			menuY=Sizes.wheat_menu_Y;
			menuImageWidth = Sizes.wheat_menu_width;
			menuImageHeight = Sizes.wheat_menu_height;
			
			waterX = Sizes.water_wheat_coordX;
			waterY = Sizes.water_wheat_coordY;
			catchBug_X = Sizes.wheat_catchbug_X;
			catchBug_Y = Sizes.wheat_catchbug_Y;
			harvest_fruit_X = Sizes.harvest_wheat_coordX;
			harvest_fruit_Y = Sizes.harvest_wheat_coordY;
			
			left = Sizes.wheat_touchevent_kettle_X;
	
			top = Sizes.wheat_touchevent_kettle_Y;
			
			right = left + Sizes.kettle_range_width;
			
			bottom = top  + Sizes.kettle_range_height;
			
			setEarth_X(Sizes.earth_wheat_X);
			setEarth_Y(Sizes.earth_wheat_Y);
			
			kettleEvent = new Rectangle(left,top,right,bottom);
			
			left = Sizes.wheat_catchbug_X_range;
			
			top = Sizes.wheat_catchbug_Y_range;
			
			right = left + Sizes.catchbug_range_width;
			
			bottom = top  + Sizes.catchbug_range_height;
			
			
			pesticideEvent = new Rectangle(left,top,right,bottom);
			
			left = Sizes.harvest_wheat_rangeX;
			
			top = Sizes.harvest_wheat_rangeY;
			
			right = left + Sizes.harvestWidth;
			
			bottom = top  + Sizes.harvestHeight;
		
			
			setHarvestEvent(new Rectangle(left,top,right,bottom));
				
			setBug(new Bug(Sizes.bug_width,Sizes.bug_height,Sizes.wheat_bug_X,Sizes.wheat_bug_Y));
			
			Top_fly[0] = Sizes.top_wheat_X;
			Top_fly[1] = Sizes.top_wheat_Y;
			
			break;
		case corn:
			pinyin_spell_1 = res.getString(R.string.corn_pinyin_1);
			pinyin_spell_2 = res.getString(R.string.corn_pinyin_2);
			children_song = res.getString(R.string.corn_song);
			
			chineseDrawables_1 = Drawables.drawables.YU;
			chineseDrawables_2 = Drawables.drawables.MI;
			
			growDrawablesMap.put(corn.getGrowStates().getValue(),
					Drawables.drawables.CORN_SEED);
			
			growDrawablesMap.put(corn.getGrowStates().getValue()+1,
					Drawables.drawables.CORN_SEEDLINGS);
			
			growDrawablesMap.put(corn.getGrowStates().getValue()+2,
					Drawables.drawables.CORN_SAPLING);
			
			growDrawablesMap.put(corn.getGrowStates().getValue()+3,
					Drawables.drawables.CORN_BLOSSOM);
			
			growDrawablesMap.put(corn.getGrowStates().getValue()+4,
					Drawables.drawables.CORN_OUTCOME);
			
			growDrawablesMap.put(corn.getGrowStates().getValue()+5,
					Drawables.drawables.CORN_FOOD);
			
			menuViewId = R.imageView.corn_menu;
			menuX=Sizes.corn_menu_X;
			menuY=Sizes.corn_menu_Y;
			menuImageWidth = Sizes.corn_menu_width;
			menuImageHeight = Sizes.corn_menu_height;
			
			waterX = Sizes.water_corn_coordX;
			waterY = Sizes.water_corn_coordY;
			catchBug_X = Sizes.corn_catchbug_X;
			catchBug_Y = Sizes.corn_catchbug_Y;
			harvest_fruit_X = Sizes.harvest_apple_coordX;
			harvest_fruit_Y = Sizes.harvest_apple_coordY;
			

			left = Sizes.corn_touchevent_kettle_X;
	
			top = Sizes.corn_touchevent_kettle_Y;
			
			right = left + Sizes.kettle_range_width;
			
			bottom = top + Sizes.kettle_range_height;
			
			setEarth_X(Sizes.earth_corn_X);
			setEarth_Y(Sizes.earth_corn_Y);
			
			kettleEvent = new Rectangle(left,top,right,bottom);
			
			left = Sizes.corn_catchbug_X_range;
			
			top = Sizes.corn_catchbug_Y_range;
			
			right = left + Sizes.catchbug_range_width;
			
			bottom = top + Sizes.catchbug_range_height;
			
			pesticideEvent = new Rectangle(left,top,right,bottom);
			
			left = Sizes.harvest_corn_rangeX;
			
			top = Sizes.harvest_corn_rangeY;
			
			right = left + Sizes.harvestWidth;
			
			bottom = top + Sizes.harvestHeight;
			
			setHarvestEvent(new Rectangle(left,top,right,bottom));									//收获的矩形
						
			setBug(new Bug(Sizes.bug_width,Sizes.bug_height,Sizes.corn_bug_X,Sizes.corn_bug_Y));
			
			Top_fly[0] = Sizes.top_corn_X;
			Top_fly[1] = Sizes.top_corn_Y;
			
			break;
		case peanut:
			pinyin_spell_1 = res.getString(R.string.peanut_pinyin_1);
			pinyin_spell_2 = res.getString(R.string.peanut_pinyin_2);
			children_song = res.getString(R.string.peanut_song);
			
			chineseDrawables_1 = Drawables.drawables.HUA;
			chineseDrawables_2 = Drawables.drawables.SHENG;
			
			
			growDrawablesMap.put(peanut.getGrowStates().getValue(),
					Drawables.drawables.PEANUT_SEED);
			
			growDrawablesMap.put(peanut.getGrowStates().getValue()+1,
					Drawables.drawables.PEANUT_SEEDLINGS);
			
			growDrawablesMap.put(peanut.getGrowStates().getValue()+2,
					Drawables.drawables.PEANUT_SAPLING);
			
			growDrawablesMap.put(peanut.getGrowStates().getValue()+3,
					Drawables.drawables.PEANUT_BLOSSOM);
			
			growDrawablesMap.put(peanut.getGrowStates().getValue()+4,
					Drawables.drawables.PEANUT_OUTCOME);
			
			growDrawablesMap.put(peanut.getGrowStates().getValue()+5,
					Drawables.drawables.PEANUT_FOOD);
			
			menuViewId = R.imageView.peanut_menu;
			
			menuX=Sizes.peanut_menu_X;
			
			menuY = Sizes.peanut_menu_Y;
			
			menuImageWidth = Sizes.peanut_menu_width;
			menuImageHeight =Sizes.peanut_menu_height;
			
			waterX = Sizes.water_peanut_coordX;
			waterY = Sizes.water_peanut_coordY;
			catchBug_X = Sizes.peanut_catchbug_X;
			catchBug_Y = Sizes.peanut_catchbug_Y;
			harvest_fruit_X = Sizes.harvest_peanut_coordX;
			harvest_fruit_Y = Sizes.harvest_peanut_coordY;
			
			left = Sizes.peanut_touchevent_kettle_X;
	
			top= Sizes.peanut_touchevent_kettle_Y;
			
			right = left + Sizes.kettle_range_width;
			
			bottom =  top + Sizes.kettle_range_height;
			
			setEarth_X(Sizes.earth_peanut_X);
			setEarth_Y(Sizes.earth_peanut_Y);
			
			kettleEvent = new Rectangle(left,top,right,bottom);
			
			left =  Sizes.peanut_catchbug_X_range;
			
			top = Sizes.peanut_catchbug_Y_range;
			
			right = left + Sizes.catchbug_range_width;
			
			bottom = top   + Sizes.catchbug_range_height;
			
			pesticideEvent = new Rectangle(left,top,right,bottom);
			
			left = Sizes.harvest_peanut_rangeX;
			
			top =  Sizes.harvest_peanut_rangeY;
			
			right = left + Sizes.harvestWidth;
			
			bottom = top  + Sizes.harvestHeight;
			
			setHarvestEvent(new Rectangle(left,top,right,bottom));											//收获事件触发
			
			System.out.println("peanut bug ="+Sizes.peanut_bug_X);
			
			setBug(new Bug(Sizes.bug_width,Sizes.bug_height,Sizes.peanut_bug_X,Sizes.peanut_bug_Y));		//虫子矩形生成
			Top_fly[0] = Sizes.top_peanut_X;
			Top_fly[1] = Sizes.top_peanut_Y;		
			
			break;
		case soybean:
			pinyin_spell_1 = res.getString(R.string.soybean_pinyin_1);
			pinyin_spell_2 = res.getString(R.string.soybean_pinyin_2);
			children_song = res.getString(R.string.soybean_song);
			
			chineseDrawables_1 = Drawables.drawables.DA;
			chineseDrawables_2 = Drawables.drawables.DOU;
			
			
			growDrawablesMap.put(soybean.getGrowStates().getValue(),
					Drawables.drawables.SOYBEAN_SEED);
			
			growDrawablesMap.put(soybean.getGrowStates().getValue()+1,
					Drawables.drawables.SOYBEAN_SEEDLINGS);
			
			growDrawablesMap.put(soybean.getGrowStates().getValue()+2,
					Drawables.drawables.SOYBEAN_SAPLING);
			
			growDrawablesMap.put(soybean.getGrowStates().getValue()+3,
					Drawables.drawables.SOYBEAN_BLOSSOM);
			
			growDrawablesMap.put(soybean.getGrowStates().getValue()+4,
					Drawables.drawables.SOYBEAN_OUTCOME);
			
			growDrawablesMap.put(soybean.getGrowStates().getValue()+5,
					Drawables.drawables.SOYBEAN_FOOD);

			menuViewId = R.imageView.soybean_menu;
			
			menuX=Sizes.soybean_menu_X;
			
			menuY=Sizes.soybean_menu_Y;
			menuImageWidth = Sizes.soybean_menu_width;
			menuImageHeight = Sizes.soybean_menu_height;
			
			waterX = Sizes.water_soybean_coordX;
			
			waterY = Sizes.water_soybean_coordY;
			
			catchBug_X = Sizes.soybean_catchbug_X;
			
			catchBug_Y = Sizes.soybean_catchbug_Y;
			
			harvest_fruit_X = Sizes.harvest_soybean_coordX;
			
			harvest_fruit_Y = Sizes.harvest_soybean_coordY;
			left = Sizes.soybean_touchevent_kettle_X;
	
			top = Sizes.soybean_touchevent_kettle_Y;
			
			right = left + Sizes.kettle_range_width;
			
			bottom =   top + Sizes.kettle_range_height;
			
			kettleEvent = new Rectangle(left,top,right,bottom);
			
			left = Sizes.soybean_catchbug_X_range;
			top = Sizes.soybean_catchbug_Y_range;
			right = left + Sizes.catchbug_range_width;
			bottom =  top + Sizes.catchbug_range_height;
			
			pesticideEvent = new Rectangle(left,top,right,bottom);
			
			setEarth_X(Sizes.earth_soybean_X);
			setEarth_Y(Sizes.earth_soybean_Y);
			
			left = Sizes.harvest_soybean_rangeX;
			
			top = Sizes.harvest_soybean_rangeY;
			
			right = left + Sizes.harvestWidth;
			bottom = top + Sizes.harvestHeight;
			
			setHarvestEvent(new Rectangle(left,top,right,bottom));
			
			
			setBug(new Bug(Sizes.bug_width,Sizes.bug_height,Sizes.soybean_bug_X,Sizes.soybean_bug_Y));
			
			Top_fly[0] = Sizes.top_soybean_X;
			Top_fly[1] = Sizes.top_soybean_Y;		
			
			break;
		}
		
		// The lowercased constant name, for example "rice" or "soybean".
		english_spell = this.toString().toLowerCase();	//转成小写
	}
	
	public HashMap<Integer, String[]> getGrowDrawablesMap() {
		return growDrawablesMap;
	}

	public String getPinyin_spell_1() {
		return pinyin_spell_1;
	}
	
	public String getPinyin_spell_2(){
		return pinyin_spell_2;
	}

	public String getChildren_song() {
		return children_song;
	}
	
	public String getEnglish_spell(){
		return english_spell;
	}

	public String[] getChineseDrawables_1() {
		return chineseDrawables_1;
	}

	public String[] getChineseDrawables_2() {
		return chineseDrawables_2;
	}

	/** write chinese of present fruit to imageview, with callbacks when finished. */
	public void writeChinese(ImageView imageview, String[] chineseDrawables,int soundResId, OnFrameAnimationFinishedListener onFinishedListner) {
		// Unlike grow, bad arguments throw IllegalArgumentException here instead of returning.
		if (imageview == null || chineseDrawables == null) {
			throw new IllegalArgumentException();
		}
		List<Drawable> chineseFrameAnimationDraws = Drawables.getDrawableList(chineseDrawables);
		write_anim = new MyFrameAnimation();
		int len = chineseFrameAnimationDraws.size();
		// Example: 20 frames give 6000 / 20 = 300 ms, capped to 150 ms; 60 frames give 100 ms,
		// which is kept, so a full run never exceeds about 6 seconds.
		int dura = WriteTime / len;
		dura = dura>TimePerFrame ? TimePerFrame : dura;
		for (int i = 0;i<chineseFrameAnimationDraws.size();i++) {
			write_anim.addFrame(chineseFrameAnimationDraws.get(i), dura);
		}
		// One-shot, so the animation ends on its last frame, which is when the finished listener
		// is expected to fire.
		write_anim.setOneShot(true);
		imageview.setBackgroundDrawable(write_anim);
		write_anim.start();
		write_anim.setOnFinished(onFinishedListner);
		// The sound starts together with the animation and is not tied to its length.
		Sounds.playSounds(soundResId);
	}
	
	private MyFrameAnimation write_anim;
	/** stop current writting frame animation */
	public void stopWritingChinese(ImageView imageView) {
		// A null view is rejected even when nothing is being written.
		if (imageView == null) {
			throw new IllegalArgumentException();
		}
		// With no writing animation ever started, this does nothing; the field keeps the last
		// animation, so a later call stops that same one again.
		if (write_anim != null) {
			write_anim.stop();
			String[] animDraws = null;
			// Only the two character views have a reset frame; any other view is stopped but keeps
			// its current background.
			switch (imageView.getId()) {
			case R.imageView.fruit_chinese_1:
				animDraws = chineseDrawables_1;
				break;
			case R.imageView.fruit_chinese_2:
				animDraws = chineseDrawables_2;
			}
			Drawable d = null;
			if (animDraws != null) {
				// Shows the first frame of the character again, so the view returns to its blank
				// starting look.
				if (null!=animDraws[0]) {
					d = Drawables.getDrawableFromFilename(animDraws[0]);
				}
			}
			if (d != null) {
				imageView.setBackgroundDrawable(d);
			}
		}
	}
	/** 通过当前Fruits, 得到前一个 */
	public Fruits preFruit() {
		// Adding the length before subtracting keeps the value non-negative: for rice, (5 + 0 - 1)
		// % 5 = 4, which is soybean.
		int prePosn = (values().length + ordinal() - 1) % values().length;
		return Fruits.valueOf(prePosn);
	}

	/** 通过当前Fruits, 得到后一个 */
	public Fruits nextFruit() {
		// Wraps around: soybean gives (4 + 1) % 5 = 0, which is rice.
		int nextPosn = (ordinal() + 1) % values().length;
		return Fruits.valueOf(nextPosn);
	}
	
	/**
	 * An int overload beside the built-in valueOf(String); each values() call returns a new array.
	 */
	public static Fruits valueOf(int ordinal) {
		// Rejects ordinals outside 0 to 4 with a message instead of letting the array access
		// throw.
		if (ordinal < 0 || ordinal >= values().length) {
			throw new IndexOutOfBoundsException("Invalid ordinal");
		}
		return values()[ordinal];
	}
	
	/** return true if current crop can grow to the next state */
	public boolean canGrow() {
		boolean canGrow;
		// The first three stages share one threshold on the combined water and manure progress, so
		// either action moves them forward; later stages each need their own counter to reach
		// MAX_PROGRESS.
		switch (growStates.getValue()) {
		case GrowStates.SEED:
			canGrow = growStates.getWatered() + growStates.getManure() >= GrowStates.MAX_PROGRESS;
			break;
		case GrowStates.SEEDLINGS:
			canGrow = growStates.getWatered() + growStates.getManure() >= GrowStates.MAX_PROGRESS;
			break;
		case GrowStates.SAPLING:
			canGrow = growStates.getWatered() + growStates.getManure() >= GrowStates.MAX_PROGRESS;
			break;
		case GrowStates.BLOSSOM:
			canGrow = growStates.getPesticide() >= GrowStates.MAX_PROGRESS;
			break;
		case GrowStates.OUTCOME:
			canGrow = growStates.getHarvest() >= GrowStates.MAX_PROGRESS;
			break;
		case GrowStates.FRUIT:
			canGrow = growStates.getCook() >= GrowStates.MAX_PROGRESS;
			break;
		// Any other stage, such as FOOD, cannot grow any further.
		default:
			canGrow = false;
			break;
		}
		return canGrow;
	}

	public GrowStates getGrowStates() {
		return growStates;
	}
	
	/** 返回当前农作物的进度, 如果失败, 返回-1 */
	public int getCurrentOpProgress() {
		// Stays -1 for replay, the only operator without a case below.
		int progress=-1;
		// Kettle and manure both report the combined total, the same sum canGrow tests in the
		// early stages; a null operator throws NullPointerException.
		switch (currentOperator) {
		case kettle:
			progress = growStates.getWatered()+growStates.getManure();
			break;
		case manure:
			progress=growStates.getWatered()+growStates.getManure();
			break;
		case cook:
			progress=growStates.getCook();
			break;
		case pesticide:
			progress=growStates.getPesticide();
			break;
		case harvest:
			progress=growStates.getHarvest();
			break;
		}
		return progress;
	}
	
	/** 重置growStates成初始状态, 并且重置5种(浇水,施肥,除虫,收获,做饭)的经验 */
	public void resetStates(OnResetFruitStates onResetFruitStates){
		// Resets the stage and its counters first, then the local experience totals;
		// currentOperator, isInGrow and the loaded assets are left as they are.
		growStates.resetStates();
		
		wateredExperience = 0;
		manureExperience = 0;
		pesticideExperience = 0;
		harvestExperience = 0;
		cookExperience=0;
		// The callback is optional and runs only after every reset has finished.
		if (onResetFruitStates!=null) {
			onResetFruitStates.onResetFruitStates();
		}
	}
	
	public void recycleDrawables(){
		// Releases all six stage frame sets, keyed from the original stage value as initProperties
		// stored them, followed by both character frame sets.
		Drawables.recycleDrawables(growDrawablesMap.get(growStates.getOriginalStates()));
		Drawables.recycleDrawables(growDrawablesMap.get(growStates.getOriginalStates()+1));
		Drawables.recycleDrawables(growDrawablesMap.get(growStates.getOriginalStates()+2));
		Drawables.recycleDrawables(growDrawablesMap.get(growStates.getOriginalStates()+3));
		Drawables.recycleDrawables(growDrawablesMap.get(growStates.getOriginalStates()+4));
		Drawables.recycleDrawables(growDrawablesMap.get(growStates.getOriginalStates()+5));
		Drawables.recycleDrawables(chineseDrawables_1);
		Drawables.recycleDrawables(chineseDrawables_2);
	}
	
	private HashMap<Integer, AnimationDrawable> growFrameAnims;
	public void setBug(Bug bug) {
		this.bug = bug;
	}

	public Bug getBug() {
		return bug;
	}

	public void setEarth_width(int earth_width) {
		this.earth_width = earth_width;
	}

	public int getEarth_width() {
		return earth_width;
	}

	public void setEarth_Y(int earth_Y) {
		this.earth_Y = earth_Y;
	}

	public int getEarth_Y() {
		return earth_Y;
	}

	public void setEarth_height(int earth_height) {
		this.earth_height = earth_height;
	}

	public int getEarth_height() {
		return earth_height;
	}

	public void setEarth_X(int earth_X) {
		this.earth_X = earth_X;
	}
	
	public int getEarth_X() {
		return earth_X;
	}
	
	public void setPesticideEvent(Rectangle pesticideEvent) {
		this.pesticideEvent = pesticideEvent;
	}

	public Rectangle getPesticideEvent() {
		return pesticideEvent;
	}
	public void playGrowGuideSounds(){
		// The resource id depends on both the current stage and this crop.
		int resId = growStates.getGuideSoundsResId(this);
		Sounds.playSounds(resId);
	}
	
	public void setHarvestEvent(Rectangle harvestEvent) {
		this.harvestEvent = harvestEvent;
	}

	public Rectangle getHarvestEvent() {
		return harvestEvent;
	}

	/**
	 * Set to false by grow's delayed follow-up once its animation period has ended.
	 */
	public void setInGrow(boolean isInGrow) {
		this.isInGrow = isInGrow;
	}

	public boolean isInGrow() {
		return isInGrow;
	}
	
	String tag = Fruits.class.getSimpleName();
	
}
