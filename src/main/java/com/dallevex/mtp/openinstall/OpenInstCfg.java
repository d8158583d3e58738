package com.dallevex.mtp.openinstall;

/**
 * OpenInstall settings handed to OpenInstMgr.init: the app id the install reports and the
 * self-defined parameter lookups carry.
 */
public class OpenInstCfg {
    public String appId;

    public OpenInstCfg setAppId(String appId) {
        this.appId = appId;
        return this;
    }
}
