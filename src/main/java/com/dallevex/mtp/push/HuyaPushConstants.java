package com.dallevex.mtp.push;

public class HuyaPushConstants {
    /**
     * Whether the Umeng channel is used.
     */
    public enum UmSwitch {
        OPEN, CLOSE
    }
}
