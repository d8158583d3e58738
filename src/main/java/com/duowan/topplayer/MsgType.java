/*
 * Enum-style list of message kinds: thumb, comment, follow and theme news. It is built the same
 * way as MsgTargetType: each constant stores itself into a four-slot array at its index. convert
 * looks one up by int value or exact name and returns null when none matches.
 */
package com.duowan.topplayer;

public final class MsgType {
    public static final int _THUMB = 0;

    public static final int _COMMENT = 1;

    public static final int _FOLLOW = 2;

    public static final int _THEME_NEWS = 3;

    /**
     * Static initialization runs top down, so this array exists before the four constants below
     * fill it; adding a constant means growing it.
     */
    private static MsgType[] __values = new MsgType[4];

    public static final MsgType THUMB = new MsgType(0, 0, "THUMB");

    public static final MsgType COMMENT = new MsgType(1, 1, "COMMENT");

    public static final MsgType FOLLOW = new MsgType(2, 2, "FOLLOW");

    public static final MsgType THEME_NEWS = new MsgType(3, 3, "THEME_NEWS");

    public int value() {
        return this.__value;
    }

    public static MsgType convert(int value) {
        for (int i = 0; i < __values.length; ++i) {
            // With value 3 the loop matches at index 3 and returns THEME_NEWS, while 4 matches
            // nothing and the method returns null.
            if (__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    public static MsgType convert(String varName) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].toString().equals(varName)) {
                return __values[i];
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return this.__T;
    }

    private MsgType(int index, int value, String varName) {
        this.__T = varName;
        this.__value = value;
        __values[index] = this;
    }

    private String __T = new String();

    private int __value;
}
