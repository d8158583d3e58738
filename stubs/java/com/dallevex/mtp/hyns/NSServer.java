package com.dallevex.mtp.hyns;

/**
 * Stand-in for the network SDK (outside code): where the replacement server listens. The system
 * property top.server (for example http://localhost:8931) sets it; it is read on every call. The
 * SDK's HTTP requests to outside hosts go there too (see route).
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

    /**
     * Where the SDK sends an HTTP request: a URL on an outside host, scheme://HOST[:PORT]/PATH?QUERY,
     * becomes SERVER/http/HOST/PATH?QUERY, so the replacement server answers for every host; URLs
     * on the server itself or on localhost stay as they are.
     */
    public static String route(String url) {
        java.net.URI uri = java.net.URI.create(url);
        String host = uri.getHost();
        if (url.startsWith(url()) || host == null || host.equals("localhost")) {
            return url;
        }
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return url() + "/http/" + host + (path.startsWith("/") ? path : "/" + path) + query;
    }
}
