/*
 * Builds a multipart/form-data request body by hand and sends the HTTP result to two abstract
 * callbacks. Callers fill a RequestParams with text fields, stream parts and headers, then hand it
 * to a subclass that supplies getUrl and the response handling. encodeBody writes all fields first
 * and all parts after them, each group in insertion order, and each entry follows the boundary
 * that getBodyContentType also puts in the header. onResponse and onError pass the result on to
 * onResponseNotify and onErrorNotify, and the error is always passed with fromCache false.
 */
package com.dallevex.sdk.uploader;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.http.HttpFunction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A multipart/form-data POST (text fields and file parts) whose answer goes to onResponseNotify
 * or onErrorNotify.
 */
public abstract class BoundaryFunction extends HttpFunction<Object> {

    /** The fields and parts of one request plus its headers. */
    public static class RequestParams {
        private final List<String[]> fields = new ArrayList<>();
        private final List<Object[]> parts = new ArrayList<>();
        /**
         * Stays null unless setHeaders is called; getHeaders returns it as it is.
         */
        private Map<String, String> headers;

        public void put(String key, String value) {
            // A null value is stored as "", so the body carries an empty field rather than the
            // text "null".
            fields.add(new String[]{key, value == null ? "" : value});
        }

        public void put(String key, InputStream data, String fileName, String contentType) {
            // The stream is read to its end only when encodeBody runs, so it has to stay open and
            // unread until then.
            parts.add(new Object[]{key, data, fileName, contentType});
        }

        public void setHeaders(Map<String, String> headers) {
            this.headers = headers;
        }
    }

    private final RequestParams mParams;
    /**
     * A new boundary is made for each instance: "----" followed by the UUID's 32 hex digits with
     * its dashes removed. The header and every delimiter in the body use this same string.
     */
    private final String mBoundary = "----" + UUID.randomUUID().toString().replace("-", "");

    public BoundaryFunction(RequestParams params) {
        mParams = params;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Map<String, String> getHeaders() {
        return mParams.headers;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    @Override
    protected byte[] encodeBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (String[] field : mParams.fields) {
                write(out, "--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"\r\n\r\n"
                        + field[1] + "\r\n");
            }
            for (Object[] part : mParams.parts) {
                // A part added with a null content type is sent as application/octet-stream.
                String contentType = part[3] == null ? "application/octet-stream" : (String) part[3];
                write(out, "--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + part[0]
                        + "\"; filename=\"" + part[2] + "\"\r\nContent-Type: " + contentType + "\r\n\r\n");
                InputStream in = (InputStream) part[1];
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The CRLF after the raw bytes ends the part, so the next "--boundary" starts on
                // its own line.
                write(out, "\r\n");
            }
            // The closing delimiter has the extra trailing "--" that ends the multipart body.
            write(out, "--" + mBoundary + "--\r\n");
        } catch (IOException e) {
            // An IOException from a part's stream makes the body null instead of a partial body.
            return null;
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // Text is encoded as UTF-8, so non-ASCII names and values become multi-byte sequences in
        // the body.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    public void onResponse(Object response, boolean fromCache) {
        onResponseNotify(response, fromCache);
    }

    @Override
    public void onError(DataException e) {
        onErrorNotify(e, false);
    }

    public abstract void onResponseNotify(Object response, boolean fromCache);

    public abstract void onErrorNotify(DataException error, boolean fromCache);
}
