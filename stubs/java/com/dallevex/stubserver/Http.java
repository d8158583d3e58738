package com.dallevex.stubserver;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement server: the plain HTTP requests it answers for outside hosts (the app's SDKs send
 * them to SERVER/http/HOST/PATH, see NSServer.route). An area registers a handler per method,
 * host and path.
 */
public final class Http {
    private static final Gson GSON = new Gson();

    /**
     * One request: method, host, path (without the leading '/'), query, headers (names in lower
     * case) and body.
     */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String method, String host, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /**
         * The body read as form fields (a=1&b=x+y).
         */
        public Map<String, String> form() {
            return decodeForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /**
     * One answer: status, content type and body.
     */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Handler {
        Reply handle(Request req);
    }

    private final Map<String, Handler> mHandlers = new ConcurrentHashMap<>();

    /**
     * Answers method requests to host/path; a path ending in '/' (or "") takes every path below it.
     */
    public void on(String method, String host, String path, Handler handler) {
        mHandlers.put(method + " " + host + "/" + path, handler);
    }

    Reply call(String method, String host, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {
        Handler handler = mHandlers.get(method + " " + host + "/" + path);
        for (int slash = path.lastIndexOf('/'); handler == null && slash >= 0; slash = path.lastIndexOf('/', slash - 1)) {
            handler = mHandlers.get(method + " " + host + "/" + path.substring(0, slash + 1));
        }
        if (handler == null) {
            handler = mHandlers.get(method + " " + host + "/");
        }
        if (handler == null) {
            return Reply.text(404, "no handler for " + method + " " + host + "/" + path);
        }
        return handler.handle(new Request(method, host, path, query, headers, body));
    }

    static Map<String, String> decodeForm(String text) {
        if (text == null || text.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return fields;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
