package com.duowan.topplayer;

/**
 * Review state of a moment (momState): NONE -1, ReadyAudit 0, OK 1 (published),
 * Auditing 2, Send_Back 3, Offline 4 (taken down), Audit_Deleted 5. Ordinal = value + 1.
 */
public final class eMomentStatus
{
	public static final int _e_Moment_NONE = -1;
	public static final int _e_Moment_ReadyAudit = 0;
	public static final int _e_Moment_OK = 1;
	public static final int _e_Moment_Auditing = 2;
	public static final int _e_Moment_Send_Back = 3;
	public static final int _e_Moment_Offline = 4;
	public static final int _e_Moment_Audit_Deleted = 5;

    private eMomentStatus(int ordinal, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[ordinal] = this;
    }

	/**
	 * An unknown value returns null, not e_Moment_NONE. Callers must handle null separately from the
	 * -1 constant.
	 */
	public static eMomentStatus convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		return null;
	}

	/**
	 * Matches the exact constant name, such as "e_Moment_OK". A null or misspelt name returns null.
	 */
	public static eMomentStatus convert(String name) {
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
	private static eMomentStatus[] __values = new eMomentStatus[7];

	public static final eMomentStatus e_Moment_NONE = new eMomentStatus(0, -1, "e_Moment_NONE");

	public static final eMomentStatus e_Moment_ReadyAudit = new eMomentStatus(1, 0, "e_Moment_ReadyAudit");

	public static final eMomentStatus e_Moment_OK = new eMomentStatus(2, 1, "e_Moment_OK");

	public static final eMomentStatus e_Moment_Auditing = new eMomentStatus(3, 2, "e_Moment_Auditing");

	public static final eMomentStatus e_Moment_Send_Back = new eMomentStatus(4, 3, "e_Moment_Send_Back");

	public static final eMomentStatus e_Moment_Offline = new eMomentStatus(5, 4, "e_Moment_Offline");

	public static final eMomentStatus e_Moment_Audit_Deleted = new eMomentStatus(6, 5, "e_Moment_Audit_Deleted");
}
