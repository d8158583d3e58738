package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.param.HttpParams;

import java.util.Map;

/**
 * A request as MultiHttpTransporter sends it: the real request's URL, method, headers and body,
 * with the number of tries it may still take.
 */
public class CustRetryTimeRequestDelegate implements HttpParams {
    private final HttpParams mRealParams;
    private int mRetryTimes;

    public CustRetryTimeRequestDelegate(HttpParams realParams, int retryTimes) {
        mRealParams = realParams;
        mRetryTimes = retryTimes;
    }

    public HttpParams getRealParams() {
        return mRealParams;
    }

    /**
     * Uses up one retry; false when none is left.
     */
    public boolean retry() {
        if (mRetryTimes <= 0) {
            return false;
        }
        mRetryTimes--;
        return true;
    }

    @Override
    public String getUrl() {
        return mRealParams.getUrl();
    }

    @Override
    public int getMethod() {
        return mRealParams.getMethod();
    }

    @Override
    public Map<String, String> getHeaders() {
        return mRealParams.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        return mRealParams.getBodyContentType();
    }

    @Override
    public byte[] getBody() {
        return mRealParams.getBody();
    }
}
