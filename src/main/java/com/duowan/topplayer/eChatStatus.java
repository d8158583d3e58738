/*
 * Seven chat states with values -1 to 5, kept in table slots 0 to 6, so each slot index is one
 * above its value. For example, convert(3) scans to slot 4 and returns e_Chat_Send_Back, and a
 * value outside -1 to 5 returns null. The _e_Chat_ ints hold the same numbers for use without the
 * objects.
 */
package com.duowan.topplayer;

public final class eChatStatus
{
	public static final int _e_Chat_NONE = -1;
	public static final int _e_Chat_ReadyAudit = 0;
	public static final int _e_Chat_OK = 1;
	public static final int _e_Chat_Auditing = 2;
	public static final int _e_Chat_Send_Back = 3;
	public static final int _e_Chat_Offline = 4;
	public static final int _e_Chat_Audit_Deleted = 5;

    /**
     * Runs during class initialization for each constant and writes into __values, which is why
     * the array is declared above the constants.
     */
    private eChatStatus(int ordinal, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[ordinal] = this;
    }

	public static eChatStatus convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		return null;
	}

	public static eChatStatus convert(String name) {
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
	 * The size must equal the seven constants; slot indices come from the first constructor
	 * argument, not from the value.
	 */
	private static eChatStatus[] __values = new eChatStatus[7];

	public static final eChatStatus e_Chat_NONE = new eChatStatus(0, -1, "e_Chat_NONE");

	public static final eChatStatus e_Chat_ReadyAudit = new eChatStatus(1, 0, "e_Chat_ReadyAudit");

	public static final eChatStatus e_Chat_OK = new eChatStatus(2, 1, "e_Chat_OK");

	public static final eChatStatus e_Chat_Auditing = new eChatStatus(3, 2, "e_Chat_Auditing");

	public static final eChatStatus e_Chat_Send_Back = new eChatStatus(4, 3, "e_Chat_Send_Back");

	public static final eChatStatus e_Chat_Offline = new eChatStatus(5, 4, "e_Chat_Offline");

	public static final eChatStatus e_Chat_Audit_Deleted = new eChatStatus(6, 5, "e_Chat_Audit_Deleted");
}
