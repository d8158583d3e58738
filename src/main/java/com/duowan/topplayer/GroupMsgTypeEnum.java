/*
 * Defines a fixed set of group message kinds as singleton objects, each pairing a numeric code
 * with its name, plus int constants carrying the same codes. Each constructor registers its
 * instance in a shared static array, and the two convert methods scan that array to map a code or
 * a name back to an instance, returning null when nothing matches. Codes 0 to 7 equal their array
 * slots, but from GAME_CHANGE_OWNER on the code jumps ahead (16, then 21 to 32), so a slot number
 * is not a code.
 */
package com.duowan.topplayer;

public final class GroupMsgTypeEnum {
    /**
     * Lookup table filled by the constructors, one slot per constant; its length 21 must equal the
     * number of constants, since convert dereferences every slot and an empty one would throw
     * NullPointerException. It sits above the constants so it already exists when their
     * initializers run in textual order.
     */
    private static GroupMsgTypeEnum[] __values = new GroupMsgTypeEnum[21];
    public static final GroupMsgTypeEnum TEXT_MSG = new GroupMsgTypeEnum(0, 0, "TEXT_MSG");
    public static final GroupMsgTypeEnum EMOJI_MSG = new GroupMsgTypeEnum(1, 1, "EMOJI_MSG");
    public static final GroupMsgTypeEnum IMG_MSG = new GroupMsgTypeEnum(2, 2, "IMG_MSG");
    public static final GroupMsgTypeEnum VIDEO_MSG = new GroupMsgTypeEnum(3, 3, "VIDEO_MSG");
    public static final GroupMsgTypeEnum VOICE_MSG = new GroupMsgTypeEnum(4, 4, "VOICE_MSG");
    public static final GroupMsgTypeEnum BATTLE_MSG = new GroupMsgTypeEnum(5, 5, "BATTLE_MSG");
    public static final GroupMsgTypeEnum LIKE_MSG = new GroupMsgTypeEnum(6, 6, "LIKE_MSG");
    public static final GroupMsgTypeEnum TEMPLATE_MSG = new GroupMsgTypeEnum(7, 7, "TEMPLATE_MSG");
    /**
     * Slot 8 but code 16: convert(16) returns this instance, while convert(8) finds no code 8 and
     * returns null.
     */
    public static final GroupMsgTypeEnum GAME_CHANGE_OWNER = new GroupMsgTypeEnum(8, 16, "GAME_CHANGE_OWNER");
    public static final GroupMsgTypeEnum GROUP_UPGRADE_MANAGER = new GroupMsgTypeEnum(9, 21, "GROUP_UPGRADE_MANAGER");
    public static final GroupMsgTypeEnum GROUP_MEMBER_JOIN = new GroupMsgTypeEnum(10, 22, "GROUP_MEMBER_JOIN");
    public static final GroupMsgTypeEnum GROUP_MEMBER_LEAVE = new GroupMsgTypeEnum(11, 23, "GROUP_MEMBER_LEAVE");
    public static final GroupMsgTypeEnum GROUP_FORBIDDEN_WORDS = new GroupMsgTypeEnum(12, 24, "GROUP_FORBIDDEN_WORDS");
    public static final GroupMsgTypeEnum GROUP_DRIVEOUT_MEMBER = new GroupMsgTypeEnum(13, 25, "GROUP_DRIVEOUT_MEMBER");
    public static final GroupMsgTypeEnum GROUP_PUT_BLACKLIST = new GroupMsgTypeEnum(14, 26, "GROUP_PUT_BLACKLIST");
    public static final GroupMsgTypeEnum GROUP_CHANGE_OWNER = new GroupMsgTypeEnum(15, 27, "GROUP_CHANGE_OWNER");
    public static final GroupMsgTypeEnum GROUP_USER_ONLINE = new GroupMsgTypeEnum(16, 28, "GROUP_USER_ONLINE");
    public static final GroupMsgTypeEnum GROUP_USER_OFFLINE = new GroupMsgTypeEnum(17, 29, "GROUP_USER_OFFLINE");
    public static final GroupMsgTypeEnum GROUP_NAME_MODIFY = new GroupMsgTypeEnum(18, 30, "GROUP_NAME_MODIFY");
    public static final GroupMsgTypeEnum GROUP_INFO_MODIFY = new GroupMsgTypeEnum(19, 31, "GROUP_INFO_MODIFY");
    public static final GroupMsgTypeEnum GROUP_DOWNGRADE_NORMAL = new GroupMsgTypeEnum(20, 32, "GROUP_DOWNGRADE_NORMAL");
    /**
     * Compile-time copies of each instance's value(), usable as switch labels; each must stay
     * equal to the code passed to the matching constructor.
     */
    public static final int _BATTLE_MSG = 5;
    public static final int _EMOJI_MSG = 1;
    public static final int _GAME_CHANGE_OWNER = 16;
    public static final int _GROUP_CHANGE_OWNER = 27;
    public static final int _GROUP_DOWNGRADE_NORMAL = 32;
    public static final int _GROUP_DRIVEOUT_MEMBER = 25;
    public static final int _GROUP_FORBIDDEN_WORDS = 24;
    public static final int _GROUP_INFO_MODIFY = 31;
    public static final int _GROUP_MEMBER_JOIN = 22;
    public static final int _GROUP_MEMBER_LEAVE = 23;
    public static final int _GROUP_NAME_MODIFY = 30;
    public static final int _GROUP_PUT_BLACKLIST = 26;
    public static final int _GROUP_UPGRADE_MANAGER = 21;
    public static final int _GROUP_USER_OFFLINE = 29;
    public static final int _GROUP_USER_ONLINE = 28;
    public static final int _IMG_MSG = 2;
    public static final int _LIKE_MSG = 6;
    public static final int _TEMPLATE_MSG = 7;
    public static final int _TEXT_MSG = 0;
    public static final int _VIDEO_MSG = 3;
    public static final int _VOICE_MSG = 4;

    private int __value;
    private String __T = new String();

    private GroupMsgTypeEnum(int index, int value, String str) {
        __T = str;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Linear scan by code, not by slot; codes 8 to 15 and 17 to 20 have no instance and yield
     * null.
     */
    public static GroupMsgTypeEnum convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Matches the stored name exactly and case-sensitively; a null argument matches nothing,
     * because equals(null) is false, so the result is null.
     */
    public static GroupMsgTypeEnum convert(String value) {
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
