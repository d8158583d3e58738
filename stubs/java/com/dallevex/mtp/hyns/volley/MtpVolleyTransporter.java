package com.dallevex.mtp.hyns.volley;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.exception.TransportException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.hyns.NSServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the network SDK's Volley HTTP transporter (outside code): sends the request on the
 * calling thread with HttpURLConnection (to the replacement server, see NSServer.route) and hands
 * the status, body and headers to the listener; a status outside 2xx is a DataNetworkException, a
 * failed connection a TransportException.
 */
public class MtpVolleyTransporter extends HttpTransporter {

    private static final int TIMEOUT_MS = 15000;

    @Override
    public void read(HttpParams params, TransportRequestListener<HttpResult> listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(NSServer.route(params.getUrl())).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(params.getMethod() == 1 ? "POST" : "GET");
            Map<String, String> headers = params.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getKey() != null && header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            byte[] body = params.getMethod() == 1 ? params.getBody() : null;
            if (body != null) {
                if (params.getBodyContentType() != null) {
                    connection.setRequestProperty("Content-Type", params.getBodyContentType());
                }
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = readAll(in);
            Map<String, String> responseHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    responseHeaders.put(header.getKey(), header.getValue().get(0));
                }
            }
            if (status < 200 || status >= 300) {
                listener.onError(new DataNetworkException("HTTP " + status + " " + params.getUrl()), this);
                return;
            }
            try {
                listener.onResponse(new HttpResult(new NetworkResponse(status, data, responseHeaders)), this);
            } catch (DataException e) {
                listener.onError(e, this);
            }
        } catch (IOException e) {
            listener.onError(new TransportException(e), this);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public boolean cancel(HttpParams params) {
        return false;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
