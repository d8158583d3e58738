/*
 * Defines response codes as a fixed set of singleton objects, each pairing an int code with its
 * name. Each private constructor call stores the new instance into the static __values array at
 * the slot it is given, so the 24 constants fill slots 0 to 23 in declaration order. The two
 * convert methods search that array linearly, one by code and one by name. Slot and code are equal
 * only for codes 0 to 14; from slot 15 on, the codes are 101 to 104, 107, 108, 201, 301 and 302.
 */
package com.duowan.topplayer;

public final class RspCode {
    /**
     * Sized to exactly the 24 constants below, and declared before them because static
     * initialisers run in textual order and each constructor writes into this array.
     */
    private static RspCode[] __values = new RspCode[24];
    public static final int _kMRC_OK = 0;
    public static final RspCode kMRC_OK = new RspCode(0, _kMRC_OK, "kMRC_OK");
    public static final int _kMRC_FAILED = 1;
    public static final RspCode kMRC_FAILED = new RspCode(1, _kMRC_FAILED, "kMRC_FAILED");
    public static final int _kMRC_NOTFOUND = 2;
    public static final RspCode kMRC_NOTFOUND = new RspCode(2, _kMRC_NOTFOUND, "kMRC_NOTFOUND");
    public static final int _kMRC_UNKNOWN = 3;
    public static final RspCode kMRC_UNKNOWN = new RspCode(3, _kMRC_UNKNOWN, "kMRC_UNKNOWN");
    public static final int _kMRC_DB_FAILED = 4;
    public static final RspCode kMRC_DB_FAILED = new RspCode(4, _kMRC_DB_FAILED, "kMRC_DB_FAILED");
    public static final int _kMRC_REDIS_FAILED = 5;
    public static final RspCode kMRC_REDIS_FAILED = new RspCode(5, _kMRC_REDIS_FAILED, "kMRC_REDIS_FAILED");
    public static final int _kMRC_PARAMETER_ERR = 6;
    public static final RspCode kMRC_PARAMETER_ERR = new RspCode(6, _kMRC_PARAMETER_ERR, "kMRC_PARAMETER_ERR");
    public static final int _kMRC_OVERFREQUENCY = 7;
    public static final RspCode kMRC_OVERFREQUENCY = new RspCode(7, _kMRC_OVERFREQUENCY, "kMRC_OVERFREQUENCY");
    public static final int _kMRC_ANONYMOUS_NOT_ALLOWED = 8;
    public static final RspCode kMRC_ANONYMOUS_NOT_ALLOWED = new RspCode(8, _kMRC_ANONYMOUS_NOT_ALLOWED, "kMRC_ANONYMOUS_NOT_ALLOWED");
    public static final int _kMRC_VERSION_LIMITED = 9;
    public static final RspCode kMRC_VERSION_LIMITED = new RspCode(9, _kMRC_VERSION_LIMITED, "kMRC_VERSION_LIMITED");
    public static final int _kMRC_RETRY_LATER = 10;
    public static final RspCode kMRC_RETRY_LATER = new RspCode(10, _kMRC_RETRY_LATER, "kMRC_RETRY_LATER");
    public static final int _kMRC_DATA_EXISTS = 11;
    public static final RspCode kMRC_DATA_EXISTS = new RspCode(11, _kMRC_DATA_EXISTS, "kMRC_DATA_EXISTS");
    public static final int _kMRC_THIRDPARTY_ERROR = 12;
    public static final RspCode kMRC_THIRDPARTY_ERROR = new RspCode(12, _kMRC_THIRDPARTY_ERROR, "kMRC_THIRDPARTY_ERROR");
    public static final int _kMRC_OPPOSE_EXISTS = 13;
    public static final RspCode kMRC_OPPOSE_EXISTS = new RspCode(13, _kMRC_OPPOSE_EXISTS, "kMRC_OPPOSE_EXISTS");
    public static final int _kMRC_LOGIC_ERROR = 14;
    public static final RspCode kMRC_LOGIC_ERROR = new RspCode(14, _kMRC_LOGIC_ERROR, "kMRC_LOGIC_ERROR");
    /**
     * From here the slot and the code differ: kMRC_AUTH_ERR is stored in slot 15 but carries code
     * 101.
     */
    public static final int _kMRC_AUTH_ERR = 101;
    public static final RspCode kMRC_AUTH_ERR = new RspCode(15, _kMRC_AUTH_ERR, "kMRC_AUTH_ERR");
    public static final int _kMRC_INVALID_USER = 102;
    public static final RspCode kMRC_INVALID_USER = new RspCode(16, _kMRC_INVALID_USER, "kMRC_INVALID_USER");
    public static final int _kMRC_UDBTOKEN_ERR = 103;
    public static final RspCode kMRC_UDBTOKEN_ERR = new RspCode(17, _kMRC_UDBTOKEN_ERR, "kMRC_UDBTOKEN_ERR");
    public static final int _kMRC_UDBTOKEN_EXPIRED = 104;
    public static final RspCode kMRC_UDBTOKEN_EXPIRED = new RspCode(18, _kMRC_UDBTOKEN_EXPIRED, "kMRC_UDBTOKEN_EXPIRED");
    public static final int _kMRC_AUTH_ERRPARAM = 107;
    public static final RspCode kMRC_AUTH_ERRPARAM = new RspCode(19, _kMRC_AUTH_ERRPARAM, "kMRC_AUTH_ERRPARAM");
    public static final int _kMRC_AUTH_NICKNAME_REPEAT = 108;
    public static final RspCode kMRC_AUTH_NICKNAME_REPEAT = new RspCode(20, _kMRC_AUTH_NICKNAME_REPEAT, "kMRC_AUTH_NICKNAME_REPEAT");
    public static final int _kMRC_BLACK_WORD = 201;
    public static final RspCode kMRC_BLACK_WORD = new RspCode(21, _kMRC_BLACK_WORD, "kMRC_BLACK_WORD");
    public static final int _kMRC_CHAT_FORBIDED = 301;
    public static final RspCode kMRC_CHAT_FORBIDED = new RspCode(22, _kMRC_CHAT_FORBIDED, "kMRC_CHAT_FORBIDED");
    public static final int _kMRC_INVALID_CHAT = 302;
    public static final RspCode kMRC_INVALID_CHAT = new RspCode(23, _kMRC_INVALID_CHAT, "kMRC_INVALID_CHAT");

    /**
     * Returns the first constant whose code equals value. For example, convert(101) finds
     * kMRC_AUTH_ERR in slot 15, while convert(15) matches no code and returns null.
     */
    public static RspCode convert(int value) {
        for (int i = 0; i < __values.length; ++i) {
            // Assumes every one of the 24 slots holds a constant by the time this runs.
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Matches on the constant name from toString, case-sensitively. For example,
     * convert("kMRC_OK") returns kMRC_OK, and an unknown name or a null str returns null.
     */
    public static RspCode convert(String str) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].toString().equals(str)) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Returns the wire code, not the slot index.
     */
    public int value() {
        return this.__value;
    }

    @Override
    public String toString() {
        // Returns the constant's own name, which is also what convert(String) matches against.
        return this.__T;
    }

    /**
     * Registers the new constant in __values at index; a repeated index would overwrite the
     * earlier constant in the lookup table.
     */
    private RspCode(int index, int value, String str) {
        // The empty String assigned first is replaced at once by str.
        this.__T = new String();
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
