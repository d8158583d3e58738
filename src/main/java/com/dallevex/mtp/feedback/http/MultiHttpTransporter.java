/*
 * Wraps another HttpTransporter so that a request failing in transport is sent again through it.
 * read wraps the params in a CustRetryTimeRequestDelegate, hands it to the wrapped transporter and
 * listens for the outcome. Answers, cancellation and producer events go straight to the caller's
 * listener. An error that is not a ParseException, and for which the delegate's retry() returns
 * true, starts read over with the same delegate; any other error reaches the caller.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;

/**
 * Sends a request through another transporter and, when it fails on the way (not when its answer
 * can't be read), sends it again, up to RETRY_TIMES more times.
 */
public class MultiHttpTransporter extends HttpTransporter {
    private static final String TAG = "MultiHttpTransporter";
    /**
     * The retry allowance given to a request that arrives without its own delegate.
     */
    static final int RETRY_TIMES = 2;

    private final HttpTransporter mRealTransporter;

    public MultiHttpTransporter(HttpTransporter realTransporter) {
        mRealTransporter = realTransporter;
    }

    @Override
    public void read(HttpParams params, final TransportRequestListener<HttpResult> requestListener) {
        // Params already wrapped, as on a retry from onError, are reused instead of wrapped again,
        // so the same delegate, with whatever retry state it holds, carries over every attempt.
        final CustRetryTimeRequestDelegate request = params instanceof CustRetryTimeRequestDelegate
                ? (CustRetryTimeRequestDelegate) params : new CustRetryTimeRequestDelegate(params, RETRY_TIMES);
        mRealTransporter.read(request, new TransportRequestListener<HttpResult>() {
            @Override
            public void onResponse(HttpResult response, Transporter<?, ?> transporter) throws DataException {
                requestListener.onResponse(response, transporter);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                // A ParseException means an answer arrived but could not be read, so it goes to
                // the caller without a retry.
                if (!(error instanceof ParseException) && request.retry()) {
                    MTPApi.LOGGER.info(TAG, "retry " + request.getUrl() + " after " + error);
                    read(request, requestListener);
                    return;
                }
                requestListener.onError(error, transporter);
            }

            @Override
            public void onCancelled() {
                requestListener.onCancelled();
            }

            @Override
            public void onProducerEvent(int action) {
                requestListener.onProducerEvent(action);
            }
        });
    }

    @Override
    public boolean cancel(HttpParams params) {
        return mRealTransporter.cancel(params);
    }
}
