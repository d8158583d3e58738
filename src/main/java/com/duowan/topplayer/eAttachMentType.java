/*
 * Four attachment kinds, with values 1 to 4 stored at table slots 0 to 3; the _e_ int constants
 * repeat those values. Both convert overloads scan the table in slot order and return null on a
 * miss, so convert(0) yields null.
 */
package com.duowan.topplayer;

public final class eAttachMentType
{
	public static final int _e_AttachMent_Text = 1;
	public static final int _e_AttachMent_Picture = 2;
	public static final int _e_AttachMent_Video = 3;
	public static final int _e_AttachMent_Hybrid = 4;

    private eAttachMentType(int ordinal, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[ordinal] = this;
    }

	public static eAttachMentType convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		return null;
	}

	/**
	 * Calls equals on each stored name, so a null or unknown name returns null.
	 */
	public static eAttachMentType convert(String name) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(name) ) {
				return __values[i];
			}
		}
		return null;
	}

	public int value() {
		return this.__value;
	}

	@Override
	public String toString() {
		return this.__T;
	}

	private int __value;
	private String __T = new String();

	/**
	 * Declared before the constants so that it exists when their constructors fill it, and sized
	 * to exactly four; a larger size would leave a null slot for convert to dereference.
	 */
	private static eAttachMentType[] __values = new eAttachMentType[4];

	public static final eAttachMentType e_AttachMent_Text = new eAttachMentType(0, 1, "e_AttachMent_Text");

	public static final eAttachMentType e_AttachMent_Picture = new eAttachMentType(1, 2, "e_AttachMent_Picture");

	public static final eAttachMentType e_AttachMent_Video = new eAttachMentType(2, 3, "e_AttachMent_Video");

	public static final eAttachMentType e_AttachMent_Hybrid = new eAttachMentType(3, 4, "e_AttachMent_Hybrid");
}
