/*
 * Stand-in for the sign-in SDK's answer header (outside code): ret 0 is success.
 */
package com.huyaudbunify.bean;

public class ResHeader {
    private final int ret;
    private final String description;

    public ResHeader(int ret, String description) {
        this.ret = ret;
        this.description = description;
    }

    public int getRet() {
        return ret;
    }

    public String getDescription() {
        return description;
    }
}
