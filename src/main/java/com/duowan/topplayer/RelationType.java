/*
 * Fixed enum-style set of four states, NONE, FOLLOWING, FOLLOWED and FOLLOW_EACH_OTHER, whose int
 * values 0 to 3 match the underscore constants. Each private constructor call stores its instance
 * at the given index of the shared array, and the convert methods scan that array.
 */
package com.duowan.topplayer;

public final class RelationType
{

    /**
     * index picks the slot in __values and must be below the array length of 4; value is what
     * value() and convert(int) use.
     */
    private RelationType(int index, int value, String s1)
    {
        __T = new String();
        __T = s1;
        __value = value;
        __values[index] = this;
    }

    /**
     * Returns the constant with the given value, for example 2 gives FOLLOWED; anything outside 0
     * to 3 gives null.
     */
    public static RelationType convert(int value)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
            {
                return __values[i];
            }
        }

        return null;
    }

    /**
     * Compares with toString exactly, so "FOLLOWED" matches but "followed" or null gives null.
     */
    public static RelationType convert(String s)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].toString().equals(s))
            {
                return __values[i];
            }
        }

        return null;
    }

    public int value()
    {
        return __value;
    }

    public String toString()
    {
        return __T;
    }

    public static final int _NONE = 0;
    public static final int _FOLLOWING = 1;
    public static final int _FOLLOWED = 2;
    public static final int _FOLLOW_EACH_OTHER = 3;
    // Must be initialized before the constants below, whose constructors register themselves here.
    private static RelationType __values[] = new RelationType[4];
    public static final RelationType NONE = new RelationType(0, 0, "NONE");
    public static final RelationType FOLLOWING = new RelationType(1, 1, "FOLLOWING");
    public static final RelationType FOLLOWED = new RelationType(2, 2, "FOLLOWED");
    public static final RelationType FOLLOW_EACH_OTHER = new RelationType(3, 3, "FOLLOW_EACH_OTHER");
    private String __T;
    private int __value;

}
