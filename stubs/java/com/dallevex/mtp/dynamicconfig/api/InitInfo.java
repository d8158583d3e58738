/*
 * Stand-in for the dynamic config SDK's query identity (outside code).
 */
package com.dallevex.mtp.dynamicconfig.api;

public class InitInfo {
    public String appId = "";
    public long uid;
    public String ua = "";
    public String guid = "";
    public String token = "";
    public int tokenType;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUA(String ua) {
        this.ua = ua;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }
}
