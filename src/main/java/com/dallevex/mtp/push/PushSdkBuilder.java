/*
 * Collects push settings through chained setters that each return the builder; HuyaPushSdk.build
 * then reads the package-private fields directly.
 */
package com.dallevex.mtp.push;

public class PushSdkBuilder {
    /**
     * Stays null unless setBizId or setAppId is called, in which case HuyaPushSdk reports carry no
     * app id.
     */
    String appId;
    String logPath = null;
    /**
     * Defaults to 0, which build turns into the text "0".
     */
    int versionCode = 0;
    boolean testEnv = false;
    String umChannel = null;
    HuyaPushConstants.UmSwitch umSwitch = HuyaPushConstants.UmSwitch.OPEN;

    public PushSdkBuilder setLogPath(String path) {
        this.logPath = path;
        return this;
    }

    public PushSdkBuilder setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    /**
     * Kept as an alias that stores the value as the biz id.
     */
    @Deprecated
    public PushSdkBuilder setAppId(String id) {
        // For backward compatibility
        return setBizId(id);
    }

    /**
     * Set bizId to distinguish between different businesses.
     *
     * @param bizId distinguish between different businesses
     * @return builder itself
     */
    public PushSdkBuilder setBizId(String bizId) {
        this.appId = bizId;
        return this;
    }

    public PushSdkBuilder setTestEnv(boolean testEnv) {
        this.testEnv = testEnv;
        return this;
    }

    public PushSdkBuilder setUmChannel(String channel) {
        umChannel = channel;
        return this;
    }

    public PushSdkBuilder setUmSwitch(HuyaPushConstants.UmSwitch uswitch) {
        umSwitch = uswitch;
        return this;
    }
}
