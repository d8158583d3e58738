package com.duowan.topplayer;

public final class GroupType {
    private static GroupType[] __values = new GroupType[3];
    public static final GroupType PUBLIC = new GroupType(0, 1, "PUBLIC");
    public static final GroupType CHAT = new GroupType(1, 2, "CHAT");
    public static final GroupType PRIVATE = new GroupType(2, 3, "PRIVATE");
    public static final int _CHAT = 2;
    public static final int _PRIVATE = 3;
    public static final int _PUBLIC = 1;

    private int __value;
    private String __T = new String();

    private GroupType(int index, int value, String str) {
        __T = str;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Searches by code, so convert(0) returns null while convert(1) returns PUBLIC.
     */
    public static GroupType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static GroupType convert(String value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(value)) {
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
}
