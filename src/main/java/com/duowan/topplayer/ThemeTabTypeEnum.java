/*
 * Enum-like set of tab types, NONE 0, IMAGE 1 and VIDEO 2, with lookups by number or by name.
 */
package com.duowan.topplayer;

public final class ThemeTabTypeEnum {

    public static final int _NONE = 0;
    public static final int _IMAGE = 1;
    public static final int _VIDEO = 2;
    /**
     * The constructor fills this array as each constant is created, so it must be declared before
     * the constants or it is still null when they register.
     */
    private static ThemeTabTypeEnum[] __values = new ThemeTabTypeEnum[3];
    public static final ThemeTabTypeEnum NONE = new ThemeTabTypeEnum(0, _NONE, "NONE");
    public static final ThemeTabTypeEnum IMAGE = new ThemeTabTypeEnum(1, _IMAGE, "IMAGE");
    public static final ThemeTabTypeEnum VIDEO = new ThemeTabTypeEnum(2, _VIDEO, "VIDEO");
    private String __T = new String();
    private int __value;

    private ThemeTabTypeEnum(int index, int value, String s) {
        __T = s;
        __value = value;
        __values[index] = this;
    }

    /**
     * Scans linearly by value: convert(2) passes 0 and 1 and returns VIDEO, while an unknown value
     * such as 5 returns null.
     */
    public static ThemeTabTypeEnum convert(int value) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value)
                return __values[i];
        }
        return null;
    }

    /**
     * Exact, case-sensitive match on the name, so "video" or null returns null.
     */
    public static ThemeTabTypeEnum convert(String s) {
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
