package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.NetworkResponse;

/**
 * Stand-in for the network SDK's data layer (outside code): the result of an HTTP request.
 */
public class HttpResult extends NetworkResult {
    public HttpResult(NetworkResponse response) {
        super(response);
    }
}
