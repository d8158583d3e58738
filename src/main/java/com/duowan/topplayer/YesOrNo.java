/*
 * An int-backed two-value type. Each constant pairs a value with a name and registers itself in a
 * static table, and convert looks a constant up by value or by name, returning null when nothing
 * matches.
 */
package com.duowan.topplayer;

public final class YesOrNo
{
	public static final int _NO = 0;
	public static final int _YES = 1;

    private YesOrNo(int ordinal, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[ordinal] = this;
    }

	public static YesOrNo convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		return null;
	}

	public static YesOrNo convert(String name) {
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
	 * Must stay above NO and YES, since their constructors store into this array during class
	 * initialization.
	 */
	private static YesOrNo[] __values = new YesOrNo[2];

	public static final YesOrNo NO = new YesOrNo(0, 0, "NO");

	public static final YesOrNo YES = new YesOrNo(1, 1, "YES");
}
