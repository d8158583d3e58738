package com.dallevex.mtp.data.transporter.param;

import java.util.Map;

/**
 * Stand-in for the network SDK's data layer (outside code): one HTTP request. Method 0 is GET,
 * 1 is POST.
 */
public interface HttpParams {
    String getUrl();

    int getMethod();

    Map<String, String> getHeaders();

    String getBodyContentType();

    byte[] getBody();
}
