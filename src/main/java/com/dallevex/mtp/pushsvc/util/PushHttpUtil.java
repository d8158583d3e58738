/*
 * Sends a JSON body by HTTP POST and returns the status, reason phrase and body text; the
 * connection is configured, written, then read, and disconnected in the finally block whatever
 * happens.
 */
package com.dallevex.mtp.pushsvc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

/**
 * JSON posts of the push service's HTTP fallback.
 */
public class PushHttpUtil {
    private static final int TIMEOUT_MS = 10000;

    public static class PushHttpResp {
        public int statusCode;
        public String reason;
        public String result;
    }

    /**
     * Posts json to url and reads the reply. testServer marks a test server addressed by IP, whose
     * certificate does not name it, so its host name is not checked.
     */
    public static PushHttpResp post(String url, String json, boolean testServer) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (testServer && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setHostnameVerifier((host, session) -> true);
            }
            // Connect and read each get 10 s, so a stalled request can take up to about 20 s; a
            // timeout reaches the caller as an IOException.
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Writing the body opens the connection, so the method, headers and timeouts above
            // must be set before this point.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            PushHttpResp resp = new PushHttpResp();
            resp.statusCode = connection.getResponseCode();
            resp.reason = connection.getResponseMessage();
            // Statuses of 400 or above are read from the error stream, which can be null; result
            // then stays null.
            InputStream in = resp.statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                try (InputStream body = in) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int len;
                    // read returns -1 at the end of the stream, ending the loop; the bytes are
                    // decoded as UTF-8 only once fully collected, so characters split across reads
                    // stay intact.
                    while ((len = body.read(buffer)) > 0) {
                        bytes.write(buffer, 0, len);
                    }
                    resp.result = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
                }
            }
            return resp;
        } finally {
            connection.disconnect();
        }
    }
}
