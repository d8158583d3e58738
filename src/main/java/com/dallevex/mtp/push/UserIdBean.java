/*
 * Mutable holder for a numeric user id and two string identifiers.
 */
package com.dallevex.mtp.push;

public final class UserIdBean {
    public long lUid;
    public String sGuid;
    public String sHuyaUa;
}
