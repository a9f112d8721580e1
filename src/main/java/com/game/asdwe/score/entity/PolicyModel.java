/*
 * Response shape whose public code field is compared against the three constants, plus a message
 * and a nested object holding one string.
 */
package com.game.asdwe.score.entity;

public class PolicyModel {

	public static final int SUCCESSCODE = 200;
	public static final int USEREXISTCODE = 1;
	public static final int ERRORCODE = 0;
	
	public int code;
	public String msg;
	public Obj obj;
	
	public static class Obj {
		public String privContent;
	}
	
}
