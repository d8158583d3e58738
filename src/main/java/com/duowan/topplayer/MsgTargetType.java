/*
 * Enum-style set of message target kinds: none, moment, comment and user. Each kind has an int
 * value and a name. The constructor registers every constant in a fixed-size array, and the two
 * convert methods search that array in order by value or by name, returning null when nothing
 * matches.
 */
package com.duowan.topplayer;

public final class MsgTargetType {
    public static final int _NONE = 0;

    public static final int _MOMENT = 1;

    public static final int _COMMENT = 2;

    public static final int _USER = 3;

    /**
     * Must be declared before the constants, because their constructors write into it during
     * static initialization; its length must equal the number of constants, or convert would reach
     * a null slot.
     */
    private static MsgTargetType[] __values = new MsgTargetType[4];

    public static final MsgTargetType NONE = new MsgTargetType(0, 0, "NONE");

    public static final MsgTargetType MOMENT = new MsgTargetType(1, 1, "MOMENT");

    public static final MsgTargetType COMMENT = new MsgTargetType(2, 2, "COMMENT");

    public static final MsgTargetType USER = new MsgTargetType(3, 3, "USER");

    public int value() {
        return this.__value;
    }

    public static MsgTargetType convert(int value) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    public static MsgTargetType convert(String varName) {
        for (int i = 0; i < __values.length; ++i) {
            // The match is exact and case-sensitive, so "MOMENT" returns MOMENT while "moment"
            // returns null.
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

    private MsgTargetType(int index, int value, String varName) {
        this.__T = varName;
        this.__value = value;
        __values[index] = this;
    }

    private String __T = new String();

    private int __value;
}
