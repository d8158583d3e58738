package com.dallevex.mtp.hyns;

/**
 * Stand-in for the network SDK (outside code): where the replacement server listens. The system
 * property top.server (for example http://localhost:8931) sets it; it is read on every call.
 */
public final class NSServer {
    public static final String PROPERTY = "top.server";
    public static final String DEFAULT_URL = "http://localhost:8931";

    private NSServer() {
    }

    public static String url() {
        String url = System.getProperty(PROPERTY, DEFAULT_URL);
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
