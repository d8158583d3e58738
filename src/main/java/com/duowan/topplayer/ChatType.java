/*
 * Enum-like class that maps four chat type names to the int values 0 to 3. Each private
 * constructor stores its instance in __values at the given index. The two convert methods scan
 * that array, one by value and one by name, and return null when nothing matches.
 */
package com.duowan.topplayer;

public final class ChatType {
    public static final int _NONE = 0;
    public static final int _OFFICAIL = 1;
    public static final int _SINGLE = 2;
    public static final int _GROUP = 3;
    // must be initialized before the constants below, whose constructors register into it
    private static ChatType[] __values = new ChatType[4];
    public static final ChatType NONE = new ChatType(0, 0, "NONE");
    public static final ChatType OFFICAIL = new ChatType(1, 1, "OFFICAIL");
    public static final ChatType SINGLE = new ChatType(2, 2, "SINGLE");
    public static final ChatType GROUP = new ChatType(3, 3, "GROUP");
    private int __value;
    private String __T = new String();

    private ChatType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    public static ChatType convert(int value) {
        // Linear scan over all slots. Here index and value coincide, so convert(2) returns SINGLE
        // from slot 2, while convert(4) returns null.
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }

        return null;
    }

    public static ChatType convert(String name) {
        for (int i = 0; i < __values.length; ++i) {
            // The match is exact and case-sensitive against the name given to the constructor, so
            // "GROUP" matches but "group" returns null.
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
