/*
 * Lists the push-reception choices as fixed constants, each holding a slot index, a wire value
 * from -1 to 2 and a name. The constructors fill the shared __values array, which both convert
 * methods scan. Both return null when nothing matches.
 */
package com.duowan.topplayer;

/**
 * 是否愿意接收推送
 */
public final class MessageReceiveType {
	/**
	 * Declared before the constants so it exists when they register, and its length must equal the
	 * four constants.
	 */
	private static MessageReceiveType[] __values = new MessageReceiveType[4];
	/**
	 * 无效
	 */
	public static final MessageReceiveType NONE = new MessageReceiveType(0, -1, "NONE");
	/**
	 * 愿意接收推送
	 */
	public static final MessageReceiveType RECEIVE = new MessageReceiveType(1, 0, "RECEIVE");
	/**
	 * 不愿意接收推送
	 */
	public static final MessageReceiveType NOT_RECEIVE_PUSH = new MessageReceiveType(2, 1, "NOT_RECEIVE_PUSH");
	/**
	 * 不愿意接收
	 */
	public static final MessageReceiveType NOT_RECEIVE = new MessageReceiveType(3, 2, "NOT_RECEIVE");
	/**
	 * 无效
	 */
	public static final int _NONE = -1;
	/**
	 * 愿意接收推送
	 */
	public static final int _RECEIVE = 0;
	/**
	 * 不愿意接收推送
	 */
	public static final int _NOT_RECEIVE_PUSH = 1;
	/**
	 * 不愿意接收
	 */
	public static final int _NOT_RECEIVE = 2;
	public int value() {
		return this.__value;
	}

	/**
	 * Matches by wire value: convert(1) returns NOT_RECEIVE_PUSH from slot 2, and convert(5)
	 * returns null.
	 */
	public static MessageReceiveType convert(int value) {
		for (int i = 0; i < __values.length; ++i) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		return null;
	}

	public static MessageReceiveType convert(String name) {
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

	private MessageReceiveType(int index, int value, String s) {
		this.__T = s;
		this.__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
