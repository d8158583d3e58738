/*
 * Stand-in for the sign-in SDK's bind answer (outside code): the header, and the provider's profile
 * fields ("nickName", "headImage") when it gave any.
 */
package com.huyaudbunify.bean;

import java.util.Map;

public class ResBindAuth {
    private final ResHeader header;
    private final Map<String, Object> thirdParams;

    public ResBindAuth(ResHeader header, Map<String, Object> thirdParams) {
        this.header = header;
        this.thirdParams = thirdParams;
    }

    public ResHeader getHeader() {
        return header;
    }

    public Map<String, Object> getThirdParams() {
        return thirdParams;
    }
}
