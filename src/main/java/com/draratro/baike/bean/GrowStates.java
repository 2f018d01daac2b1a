/*
 * Tracks a crop's growth stage together with five progress counters for watering, manure,
 * pesticide, harvest and cooking. Each operation adds opStepValue to its counter and caps it at
 * MAX_PROGRESS. grow advances the stage and zeroes the counters, wrapping from FOOD back to the
 * starting stage. getGuideSoundsResId maps the current stage to a guide sound.
 */
package com.draratro.baike.bean;

import com.draratro.baike.utils.Config;

public class GrowStates {
	public static final int SEED 		= 0;
	public static final int SEEDLINGS 	= 1;
	public static final int SAPLING 	= 2;
	public static final int BLOSSOM 	= 3;
	public static final int OUTCOME 	= 4;
	public static final int FRUIT 		= 5;
	public static final int FOOD 		= 6;

	public static final int MAX_PROGRESS = 100;

	private int watered = 0;
	private int manure = 0;
	private int pesticide = 0;
	private int harvest = 0;
	private int cook = 0;
	private int value;
	/**
	 * The stage given at construction. grow wraps back to it and resetStates returns to it.
	 */
	private int originalStates = 0;

	public GrowStates() {
		originalStates = SEED;
		this.value = SEED;
	}
	public GrowStates(int value) {
		this.value = value;
		originalStates = value;
	}
	

	public int getPesticide() {
		return pesticide;
	}

	public int getWatered() {
		return watered;
	}

	public int getManure() {
		return manure;
	}

	public int getHarvest() {
		return harvest;
	}

	public int getCook() {
		return cook;
	}

	/**
	 * For example, an object started at SAPLING goes 2, 3, 4, 5, 6 and then back to 2.
	 */
	public void grow() {
		clearExperience();
		if (value == FOOD)
			value = originalStates;
		else
			value++;
	}
	/**
	 * watering
	 */
	int watering() {
		// At 4 per step, 25 waterings reach 100, and every later watering leaves the counter at
		// 100.
		watered += opStepValue(Operator.kettle);
		watered = watered <= MAX_PROGRESS ? watered : MAX_PROGRESS;
		return watered;
	}
	/**
	 * manuring
	 */
	int manuring() {
		manure += opStepValue(Operator.manure);
		manure = manure <= MAX_PROGRESS ? manure : MAX_PROGRESS;
		return manure;
	}
	/**
	 * insecticide
	 */
	int insecticide() {
		pesticide += opStepValue(Operator.pesticide);
		pesticide = pesticide <= MAX_PROGRESS ? pesticide : MAX_PROGRESS;
		return pesticide;
	}

	/**
	 * harvest
	 */
	int harvest() {
		harvest += opStepValue(Operator.harvest);
		harvest = harvest <= MAX_PROGRESS ? harvest : MAX_PROGRESS;
		return harvest;
	}

	/**
	 * cooking
	 */
	int cooking() {
		cook += opStepValue(Operator.cook);
		cook = cook <= MAX_PROGRESS ? cook : MAX_PROGRESS;
		return cook;
	}

	/**
	 * Zeroes the counters but leaves the stage unchanged.
	 */
	void clearExperience() {
		watered = 0;
		manure = 0;
		pesticide = 0;
		harvest = 0;
		cook = 0;
	}

	void resetStates() {
		this.value = originalStates;
		clearExperience();
	}

	public int getValue() {
		return value;
	}
	public int getOriginalStates(){
		return originalStates;
	}
	
	/**
	 * opStepValue
	 * @param operator
	 * @return the progress step of one operation, always 4
	 */
	public static int opStepValue(Operator operator){
		// These branches have empty bodies, so every operator gets the same step of 4.
		if (operator == Operator.kettle || operator == Operator.manure || operator == Operator.pesticide) {
			if (1 == Config.ageLevel || -1 != Config.ageLevel) {}
		} else if (operator == Operator.harvest) {}
		return 4;
	}
	/**
	 * Get the sounds to guide what to do during different growth stages.
	 * @param fruit
	 * @return the resource id of the guide sound, -1 if none
	 */
	public int getGuideSoundsResId(Fruits fruit) {
		if(fruit==null)
			throw new IllegalArgumentException();
		// At least 8 entries are needed. Rice has its own sounds for SEED and SEEDLINGS. A value
		// outside SEED to FOOD returns 0.
		final int[] guideSounds = Sounds.getGuideSounds();
		int resId = 0;
		switch (value){
		case SEED:
			if(fruit==Fruits.rice)
				resId = guideSounds[0];
			else
				resId = guideSounds[1];
			break;
		case SEEDLINGS:
			if(fruit==Fruits.rice)
				resId = guideSounds[2];
			else
				resId = guideSounds[3];
			break;
		case SAPLING:
			resId = guideSounds[4];
			break;
		case BLOSSOM:
			resId = guideSounds[5];
			break;
		case OUTCOME:
			resId = guideSounds[6];
			break;
		case FRUIT:
			resId = -1; //no sound
			break;
		case FOOD:
			resId = guideSounds[7];
			break;
		}
		return resId;
	}
}
