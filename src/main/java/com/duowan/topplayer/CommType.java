/*
 * Enum-like class that maps four comment-type names to the int values -1 to 2. Each private
 * constructor registers its instance in __values at a fixed index. The convert methods scan that
 * array, by value or by name, and return null on no match.
 */
package com.duowan.topplayer;

public final class CommType {
    public static final int _NONE = -1;
    public static final int _NORMAL = 0;
    public static final int _GOD = 1;
    public static final int _BOO = 2;
    // must be initialized before the constants below, whose constructors register into it
    private static CommType[] __values = new CommType[4];
    /**
     * Index and value differ by one, with NONE stored at index 0 but holding value -1, so lookups
     * by value must go through convert rather than index into __values.
     */
    public static final CommType NONE = new CommType(0, -1, "NONE");
    public static final CommType NORMAL = new CommType(1, 0, "NORMAL");
    public static final CommType GOD = new CommType(2, 1, "GOD");
    public static final CommType BOO = new CommType(3, 2, "BOO");
    private int __value;
    private String __T = new String();

    private CommType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    public static CommType convert(int value) {
        // As an example, convert(1) passes over -1 and 0 and returns GOD from index 2, while
        // convert(3) finds no match and returns null.
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    public static CommType convert(String name) {
        // The comparison uses the exact constructor name, so only "NONE", "NORMAL", "GOD" or "BOO"
        // match.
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
