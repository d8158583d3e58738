package com.dallevex.mtp.http;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;

import java.util.Map;

/**
 * Stand-in for the network SDK's HTTP layer (outside code): one HTTP call whose answer is read
 * into T. execute() sends it through initDefaultTransporter() on the calling thread and reports
 * onResponse or onError.
 */
public abstract class HttpFunction<T> implements HttpParams {

    public abstract String getUrl();

    public int getMethod() {
        return 0;
    }

    public Map<String, String> getHeaders() {
        return null;
    }

    public String getBodyContentType() {
        return null;
    }

    public Map<String, String> getParams() {
        return null;
    }

    protected byte[] encodeBody() {
        return null;
    }

    @Override
    public byte[] getBody() {
        return encodeBody();
    }

    public abstract Class<T> getResponseType();

    public String getCacheKey() {
        return null;
    }

    public String getCgi() {
        return "";
    }

    protected abstract T onReadResponse(NetworkResult result) throws DataException;

    public HttpTransporter initDefaultTransporter() {
        return new MtpVolleyTransporter();
    }

    public abstract void onResponse(T response, boolean fromCache);

    public abstract void onError(DataException e);

    public void execute() {
        HttpTransporter transporter = initDefaultTransporter();
        transporter.read(this, new TransportRequestListener<HttpResult>() {
            @Override
            public void onResponse(HttpResult response, Transporter<?, ?> originalTransporter) throws DataException {
                T result;
                try {
                    result = onReadResponse(response);
                } catch (DataException e) {
                    HttpFunction.this.onError(e);
                    return;
                }
                HttpFunction.this.onResponse(result, false);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> originalTransporter) {
                HttpFunction.this.onError(error);
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onProducerEvent(int action) {
            }
        });
    }
}
