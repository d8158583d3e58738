/*
 * Defines a fixed set of named int codes as an enum-like class, where each instance pairs a name
 * with a value and registers itself in a static table that both convert methods scan.
 */
package com.duowan.topplayer;

public final class PushJumpTpye
{
	public  static final int _e_Link =  0;
	public  static final PushJumpTpye e_Link;
	public  static final int _e_Topic =  1;
	public  static final PushJumpTpye e_Topic;
	public  static final int _e_Moment =  2;
	public  static final PushJumpTpye e_Moment;
	public  static final int _e_Group =  3;
	public  static final PushJumpTpye e_Group;
	public  static final int _e_Home =  4;
	public  static final PushJumpTpye e_Home;
	public  static final int _e_Theme =  5;
	public  static final PushJumpTpye e_Theme;
	public  static final int _e_None =  6;
	public  static final PushJumpTpye e_None;
	public  static final int _e_S10 =  10;
	public  static final PushJumpTpye e_S10;
	
	private String __T = new String();
	private int __value = 0;
	/**
	 * Size 8 matches the eight constants; indices run 0 to 7 while values run 0 to 6 plus 10, so a
	 * new constant needs a bigger array and the next free index.
	 */
	private static PushJumpTpye[] __values = new PushJumpTpye[8];
	private PushJumpTpye (int index, int value, String s) {
		__T = s; 
		__value = value; 
		__values[index] = this; 
	}
	public static PushJumpTpye convert(int value) {
		for(int i = 0; i < __values.length; i++) {
			// Linear search by value: convert(10) returns e_S10, while convert(7) finds no match
			// and returns null.
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		return null;
	}

	public static PushJumpTpye convert(String s) {
		for(int i = 0; i < __values.length; i++) {
			// Matches names exactly and case-sensitively; an unknown or null s returns null.
			if (__values[i].toString().equals(s)) {
				return __values[i];
			}
		}
		return null;
	}
	public int value() { return __value; }
        public String toString()  { return  __T;}
    static {                              
			 // Runs after the __values initializer above, which must come first so the
			 // constructors have an array to fill.
			 e_Link = new PushJumpTpye(0, 0, "e_Link");
			 e_Topic = new PushJumpTpye(1, 1, "e_Topic");
			 e_Moment = new PushJumpTpye(2, 2, "e_Moment");
			 e_Group = new PushJumpTpye(3, 3, "e_Group");
			 e_Home = new PushJumpTpye(4, 4, "e_Home");
			 e_Theme = new PushJumpTpye(5, 5, "e_Theme");
			 e_None = new PushJumpTpye(6, 6, "e_None");
			 e_S10 = new PushJumpTpye(7, 10, "e_S10");
	}                                     
}
