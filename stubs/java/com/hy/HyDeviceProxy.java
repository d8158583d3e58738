/*
 * Stand-in for the sign-in SDK's device identity (outside code): the app id and device ids it sends.
 */
package com.hy;

public class HyDeviceProxy {
    private static final HyDeviceProxy INSTANCE = new HyDeviceProxy();
    private String appId = "";
    private String guid = "";
    private String androidId = "";

    public static HyDeviceProxy instance() {
        return INSTANCE;
    }

    public void setAppInfoId(String appId, String guid, String androidId) {
        this.appId = appId;
        this.guid = guid;
        this.androidId = androidId;
    }

    public String getAppId() {
        return appId;
    }
}
