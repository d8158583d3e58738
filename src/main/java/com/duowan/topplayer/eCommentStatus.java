package com.duowan.topplayer;

/**
 * Review state of a comment (comStatus; TopGetCommentBatchReq.state): NONE -1, ReadyAudit 0, OK 1 (published),
 * Auditing 2, Send_Back 3, Offline 4 (taken down), Audit_Deleted 5. Ordinal = value + 1.
 */
public final class eCommentStatus
{
	public static final int _e_Comment_NONE = -1;
	public static final int _e_Comment_ReadyAudit = 0;
	public static final int _e_Comment_OK = 1;
	public static final int _e_Comment_Auditing = 2;
	public static final int _e_Comment_Send_Back = 3;
	public static final int _e_Comment_Offline = 4;
	public static final int _e_Comment_Audit_Deleted = 5;

    private eCommentStatus(int ordinal, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[ordinal] = this;
    }

	/**
	 * An unknown value returns null, not e_Comment_NONE. Callers must handle null separately from the
	 * -1 constant.
	 */
	public static eCommentStatus convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		return null;
	}

	/**
	 * Matches the exact constant name, such as "e_Comment_OK". A null or misspelt name returns null.
	 */
	public static eCommentStatus convert(String name) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(name) ) {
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

	private int __value;
	private String __T = new String();

	/**
	 * Length 7 must match the constant count. The array must stay declared above the constants so
	 * it exists when their constructors store into it.
	 */
	private static eCommentStatus[] __values = new eCommentStatus[7];

	public static final eCommentStatus e_Comment_NONE = new eCommentStatus(0, -1, "e_Comment_NONE");

	public static final eCommentStatus e_Comment_ReadyAudit = new eCommentStatus(1, 0, "e_Comment_ReadyAudit");

	public static final eCommentStatus e_Comment_OK = new eCommentStatus(2, 1, "e_Comment_OK");

	public static final eCommentStatus e_Comment_Auditing = new eCommentStatus(3, 2, "e_Comment_Auditing");

	public static final eCommentStatus e_Comment_Send_Back = new eCommentStatus(4, 3, "e_Comment_Send_Back");

	public static final eCommentStatus e_Comment_Offline = new eCommentStatus(5, 4, "e_Comment_Offline");

	public static final eCommentStatus e_Comment_Audit_Deleted = new eCommentStatus(6, 5, "e_Comment_Audit_Deleted");
}
