package com.duowan.topplayer;

public final class GroupNoticeEnum {
    /**
     * Must be declared before the constants and sized to their count, since each constructor
     * writes into it and convert reads every slot.
     */
    private static GroupNoticeEnum[] __values = new GroupNoticeEnum[2];
    public static final GroupNoticeEnum NONE = new GroupNoticeEnum(0, 0, "NONE");
    public static final GroupNoticeEnum GROUP_DRIVEOUT_MEMBER = new GroupNoticeEnum(1, 1, "GROUP_DRIVEOUT_MEMBER");
    public static final int _GROUP_DRIVEOUT_MEMBER = 1;
    public static final int _NONE = 0;
    private int __value;
    private String __T = new String();

    private GroupNoticeEnum(int index, int value, String str) {
        __T = str;
        this.__value = value;
        __values[index] = this;
    }

    public static GroupNoticeEnum convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static GroupNoticeEnum convert(String value) {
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
