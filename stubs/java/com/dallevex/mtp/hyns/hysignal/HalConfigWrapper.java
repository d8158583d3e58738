package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;

import com.dallevex.hysignal.listener.GuidListener;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;

import java.util.Map;

/**
 * Stand-in for the network SDK's signal config (outside code): what NSEasy.initNSSignal starts
 * the link with. Only the guid, its listener and the user are used here.
 */
public class HalConfigWrapper {
    public final GuidListener guidListener;
    public final NSUserInfoApi.NSUserInfo userInfo;
    public final String guid;

    HalConfigWrapper(Builder builder) {
        guidListener = builder.guidListener;
        userInfo = builder.userInfo;
        guid = builder.guid;
    }

    public static class Builder {
        private GuidListener guidListener;
        private NSUserInfoApi.NSUserInfo userInfo;
        private String guid = "";

        public Builder(Context context) {
        }

        public Builder setGuidListener(GuidListener listener) {
            guidListener = listener;
            return this;
        }

        public Builder setUserInfo(NSUserInfoApi.NSUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setCacheDir(String cacheDir) {
            return this;
        }

        public Builder setAppSrc(String appSrc) {
            return this;
        }

        public Builder setUa(String ua) {
            return this;
        }

        public Builder setImei(String imei) {
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            return this;
        }

        public Builder setExperimentConfig(Map<String, String> config) {
            return this;
        }

        public Builder setDynamicConfig(Map<String, String> config) {
            return this;
        }

        public Builder setSimpleConfig(boolean oversea, boolean testEnv) {
            return this;
        }

        public HalConfigWrapper build() {
            return new HalConfigWrapper(this);
        }
    }
}
