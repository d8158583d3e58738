/*
 * Defines a fixed set of jump-type constants, each pairing a slot index, a wire value and a name.
 * Each constructor registers its instance in the shared __values array. The two convert methods
 * scan that array to map a wire value or a name back to a constant, and return null when nothing
 * matches.
 */
package com.duowan.topplayer;

/**
 * 跳转协议类型
 */
public final class MessagePushJumpType {
	/**
	 * Must be declared before the constants so the array exists when their constructors run. Its
	 * length must equal the number of constants, or construction overflows or convert hits an
	 * empty slot.
	 */
	private static MessagePushJumpType[] __values = new MessagePushJumpType[7];
	/**
	 * 无
	 */
	public static final MessagePushJumpType NONE = new MessagePushJumpType(0, -1, "NONE");
	/**
	 * 普通链接
	 */
	public static final MessagePushJumpType LINK = new MessagePushJumpType(1, 0, "LINK");
	/**
	 * 话题
	 */
	public static final MessagePushJumpType TOPIC = new MessagePushJumpType(2, 1, "TOPIC");
	/**
	 * 动态
	 */
	public static final MessagePushJumpType MOMENT = new MessagePushJumpType(3, 2, "MOMENT");
	/**
	 * 群组
	 */
	public static final MessagePushJumpType GROUP = new MessagePushJumpType(4, 3, "GROUP");
	/**
	 * 用户首页
	 */
	public static final MessagePushJumpType HOME_PAGE = new MessagePushJumpType(5, 4, "HOME_PAGE");
	/**
	 * 运营活动专题
	 */
	public static final MessagePushJumpType THEME = new MessagePushJumpType(6, 5, "THEME");
	/**
	 * 无
	 */
	public static final int _NONE = -1;
	/**
	 * 普通链接
	 */
	public static final int _LINK = 0;
	/**
	 * 话题
	 */
	public static final int _TOPIC = 1;
	/**
	 * 动态
	 */
	public static final int _MOMENT = 2;
	/**
	 * 群组
	 */
	public static final int _GROUP = 3;
	/**
	 * 用户首页
	 */
	public static final int _HOME_PAGE = 4;
	/**
	 * 运营活动专题
	 */
	public static final int _THEME = 5;
	public int value() {
		return this.__value;
	}

	/**
	 * Scans by wire value, not by slot index: convert(3) returns GROUP, which is stored at slot 4.
	 * An unknown value such as 6 returns null.
	 */
	public static MessagePushJumpType convert(int value) {
		for (int i = 0; i < __values.length; ++i) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		return null;
	}

	/**
	 * Matches the exact, case-sensitive name, so "link" or null gives null.
	 */
	public static MessagePushJumpType convert(String name) {
		for (int i = 0; i < __values.length; ++i) {
			if (__values[i].toString().equals(name)) {
				return __values[i];
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return this.__T;
	}

	private MessagePushJumpType(int index, int value, String s) {
		this.__T = s;
		this.__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
