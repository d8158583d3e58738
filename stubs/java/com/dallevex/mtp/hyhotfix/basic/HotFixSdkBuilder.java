/*
 * Stand-in for the hotfix SDK's settings builder (outside code): holds what the app sets.
 */
package com.dallevex.mtp.hyhotfix.basic;

public class HotFixSdkBuilder {
    HotFixSdk.Callback callback;
    boolean debuggable;
    boolean isTestEnv;
    String imei = "";
    long uid;
    String guid = "";
    String ua = "";
    String versionCode = "";
    String versionName = "";
    String platform = "";

    public HotFixSdkBuilder setCallback(HotFixSdk.Callback callback) {
        this.callback = callback;
        return this;
    }

    public HotFixSdkBuilder setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public HotFixSdkBuilder setIsTestEnv(boolean isTestEnv) {
        this.isTestEnv = isTestEnv;
        return this;
    }

    public HotFixSdkBuilder setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public HotFixSdkBuilder setUid(long uid) {
        this.uid = uid;
        return this;
    }

    public HotFixSdkBuilder setUa(String ua) {
        this.ua = ua;
        return this;
    }

    public HotFixSdkBuilder setVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public HotFixSdkBuilder setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public HotFixSdkBuilder setPlatform(String platform) {
        this.platform = platform;
        return this;
    }
}
