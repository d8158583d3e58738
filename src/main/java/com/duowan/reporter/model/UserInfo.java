/*
 * Holds the user identity that a Callback hands back for each report; DefaultReporterHub appends
 * only lUid to event lines.
 */
package com.duowan.reporter.model;

/**
 * Who the reports are about.
 */
public class UserInfo {
    public long lUid;
    public String sGuid;
    public String sToken;
    public String sUA;

    public UserInfo(long uid, String guid, String token, String ua) {
        lUid = uid;
        sGuid = guid;
        sToken = token;
        sUA = ua;
    }
}
