/*
 * Fixed set of three member-type constants, each pairing an int code from 1 to 3 with its name,
 * with lookups from either form.
 */
package com.duowan.topplayer;

public final class GroupMemberType {
    public static final int _NORMAL = 1;
    public static final int _MANAGER = 2;
    public static final int _MASTER = 3;
    private String __T=new String();
    private int __value;
    private GroupMemberType(int pos, int v, String desp) {
        __T = desp;
        __value = v;
        __values[pos] = this;
    }
    public int value() {
        return __value;
    }
    public String toString() {
        return __T;
    }
    /**
     * Linear search by code; any value other than 1, 2 or 3 returns null. For example, convert(2)
     * gives MANAGER.
     */
    public static GroupMemberType convert(int v) {
        for (int i = 0; i < __values.length; i++ ) {
            if (__values[i].value() == v) {
                return __values[i];
            }
        }
        return null;
    }
    /**
     * Exact, case-sensitive name match; a null or unknown name returns null.
     */
    public static GroupMemberType convert(String str) {
        for (int i = 0; i < __values.length; i++ ) {
            if (__values[i].toString().equals(str)) {
                return __values[i];
            }
        }
        return null;
    }
    /**
     * Must stay declared above the constants, because static fields initialize in textual order
     * and each constructor stores itself into this array.
     */
    private static GroupMemberType[] __values = new GroupMemberType[3];
    public static final GroupMemberType NORMAL = new GroupMemberType(0,_NORMAL,"NORMAL");
    public static final GroupMemberType MANAGER = new GroupMemberType(1,_MANAGER,"MANAGER");
    public static final GroupMemberType MASTER = new GroupMemberType(2,_MASTER,"MASTER");
}
