/*
 * Fixed enum-style set of two constants, FOLLOW and CANCLE, each pairing an int value with a name.
 * The private constructor registers each instance in a shared array at its index, and the two
 * convert methods scan that array by value or by name.
 */
package com.duowan.topplayer;

public final class RelationOptType
{

    private RelationOptType(int index, int value, String s1)
    {
        __T = new String();
        __T = s1;
        __value = value;
        __values[index] = this;
    }

    /**
     * Linear scan that returns the constant with a matching value, for example 1 gives CANCLE; any
     * value other than 0 or 1 gives null.
     */
    public static RelationOptType convert(int value)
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
     * Matches against toString exactly and case-sensitively, so a null or unknown name gives null.
     */
    public static RelationOptType convert(String s)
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

    public static final int _FOLLOW = 0;
    public static final int _CANCLE = 1;
    // Must be initialized before the constants below, whose constructors register themselves here.
    private static RelationOptType __values[] = new RelationOptType[2];
    public static final RelationOptType FOLLOW = new RelationOptType(0, 0, "FOLLOW");
    public static final RelationOptType CANCLE = new RelationOptType(1, 1, "CANCLE");
    private String __T;
    private int __value;

}
