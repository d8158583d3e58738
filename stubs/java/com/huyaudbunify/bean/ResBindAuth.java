/*
 * Stand-in for the sign-in SDK's third-party bind answer (outside code).
 */
package com.huyaudbunify.bean;

import java.util.Map;

public class ResBindAuth {
    public final ResHeader header;
    public final Map<String, Object> thirdParams;

    public ResBindAuth(ResHeader header, Map<String, Object> thirdParams) {
        this.header = header;
        this.thirdParams = thirdParams;
    }
}
