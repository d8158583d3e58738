package com.yy.sdk.crashreport;

/**
 * Whether report data and attachments are encrypted.
 */
public class EncryptConfig {
    boolean encryptOn;

    public EncryptConfig setEncryptOn(boolean on) {
        encryptOn = on;
        return this;
    }
}
