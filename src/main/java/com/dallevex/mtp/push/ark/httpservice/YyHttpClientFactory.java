/*
 * Creates a new Apache DefaultHttpClient on each call from the given parameters. It can also send
 * a request through the JVM-wide HTTP proxy properties when they name a host.
 */
package com.dallevex.mtp.push.ark.httpservice;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

import java.io.IOException;

/**
 * A new HTTP client per task.
 */
public class YyHttpClientFactory {

    public static YyHttpClient getNewClient(HttpParams params) {
        return new YyHttpClient(params);
    }

    public static class YyHttpClient extends DefaultHttpClient {
        public YyHttpClient(HttpParams params) {
            super(params);
        }

        /**
         * Runs the request through the system's HTTP proxy (http.proxyHost / http.proxyPort) when
         * one is set, directly otherwise.
         */
        public HttpResponse executeWithProxy(HttpUriRequest request) throws IOException {
            String host = System.getProperty("http.proxyHost");
            if (host != null && !host.isEmpty()) {
                // A missing http.proxyPort means port 80. A non-numeric value throws
                // NumberFormatException before any request goes out.
                int port = Integer.parseInt(System.getProperty("http.proxyPort", "80"));
                // The proxy is stored in this client's own params, so it stays for later calls on
                // the same client even after the property is cleared.
                getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(host, port));
            }
            return execute(request);
        }
    }
}
