package com.dallevex.mtp.http;

import java.util.Map;

/**
 * Stand-in for the network SDK's HTTP layer (outside code): status, body and headers of an
 * answer.
 */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
