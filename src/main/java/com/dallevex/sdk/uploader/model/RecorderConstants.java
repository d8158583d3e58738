package com.dallevex.sdk.uploader.model;

/**
 * Shared uploader settings: the domain reported with a finished upload, and whether the domain
 * list is fetched over https (the official host) or plain http (the test host).
 */
public class RecorderConstants {
    public static volatile String mUploadDomain = "";
    public static volatile boolean mUseHttps = true;
}
