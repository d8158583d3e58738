/*
 * Enum-like pair of theme types, NORMAL 0 and RANK 1, converted from either the number or the
 * name.
 */
package com.duowan.topplayer;

public final class ThemeTypeEnum {

    public static final int _NORMAL = 0;
    public static final int _RANK = 1;
    /**
     * Sized for the two constants, each of which stores itself at its index when constructed, so
     * it must stay above them.
     */
    private static ThemeTypeEnum[] __values = new ThemeTypeEnum[2];
    public static final ThemeTypeEnum NORMAL = new ThemeTypeEnum(0, _NORMAL, "NORMAL");
    public static final ThemeTypeEnum RANK = new ThemeTypeEnum(1, _RANK, "RANK");
    private String __T = new String();
    private int __value;

    private ThemeTypeEnum(int index, int value, String s) {
        __T = s;
        __value = value;
        __values[index] = this;
    }

    public static ThemeTypeEnum convert(int value) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value)
                return __values[i];
        }
        return null;
    }

    /**
     * Compares names with equals, so convert("RANK") returns RANK while "rank" returns null.
     */
    public static ThemeTypeEnum convert(String s) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].toString().equals(s))
                return __values[i];
        }
        return null;
    }

    public int value() {
        return __value;
    }

    public String toString() {
        return __T;
    }
}
