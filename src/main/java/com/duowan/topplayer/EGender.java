/*
 * Enum-like class that maps three gender names to the values 0 to 2. Each private constructor
 * registers itself in __values at its index. The convert methods look up an instance by int value
 * or by exact name and return null when none matches.
 */
package com.duowan.topplayer;

public final class EGender {
    public static final int _NONE = 0;
    public static final int _MALE = 1;
    public static final int _FEMALE = 2;
    // must be initialized before the constants below, whose constructors register into it
    private static EGender[] __values = new EGender[3];
    public static final EGender NONE = new EGender(0, 0, "NONE");
    public static final EGender MALE = new EGender(1, 1, "MALE");
    public static final EGender FEMALE = new EGender(2, 2, "FEMALE");
    private int __value;
    private String __T = new String();

    private EGender(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    public static EGender convert(int value) {
        // Scans all three slots in order, so convert(2) returns FEMALE and convert(3) returns
        // null.
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    public static EGender convert(String name) {
        // Matches on the exact, case-sensitive name from the constructor.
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
}
