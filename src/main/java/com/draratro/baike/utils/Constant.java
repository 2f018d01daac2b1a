/*
 * Shared static flags and remote-control key codes; the codes match Android's D-pad and back
 * KeyEvent values.
 */
package com.draratro.baike.utils;

public class Constant {
	
	public static boolean ISMIANFEI = true;
	
	public static int tvFlag = 1;

	//遥控器按键码
	public static int keyUp = 19;
	public static int keyDown = 20;
	public static int keyLeft = 21;
	public static int keyRight = 22;
	public static int keyOK = 23;
	public static int keyBack = 4;

}
