/*
 * Provides one process-wide set of HTTP transporters and picks one by a network-type code. Both
 * transporters it hands out share a single ApiStatProxy around an MtpVolleyTransporter, one used
 * directly and one wrapped in a MultiHttpTransporter. The proxy forwards each read to the real
 * transporter but swaps in a ProxyListener. That listener captures the start time, URL and
 * underlying HttpFunction of the request, then relays every callback unchanged to the caller's
 * listener.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.HttpFunction;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;

public class TransporterHolder {

    private static final String TAG = "TransporterHolder";
    public static final int ONLY_HTTP=2;
    public static final int MULITI_HTTP=5;
    public static final int ONLY_MARS=4;


    private  HttpTransporter mVolleyRequestExecutor=null;
    private  HttpTransporter mHysignal=null;
    private  MultiHttpTransporter mVolleyTransporter;

    private TransporterHolder()
    {
        // One proxy instance backs both fields, so requests along either path reach the same
        // underlying transporter.
        ApiStatProxy tmpProxy = new ApiStatProxy(new MtpVolleyTransporter(),true);
        mVolleyRequestExecutor = tmpProxy;
        mVolleyTransporter = new MultiHttpTransporter(tmpProxy);
    }


    /**
     * The nested Holder class is initialized on the first call, so the instance is created lazily
     * and only once, with JVM class-initialization locking covering concurrent first calls.
     */
    public static TransporterHolder instance(){
        return Holder.INSTANCE;
    }

    private static class Holder
    {
        private static final TransporterHolder INSTANCE = new TransporterHolder();
    }

    public HttpTransporter getTransporter(int netWorkType){

        switch (netWorkType){
            case ONLY_HTTP:
                return mVolleyRequestExecutor;
            case MULITI_HTTP:
            {
                return mVolleyTransporter;
            }
        }
        // Any other code, ONLY_MARS included, falls back to the single-transporter proxy.
        return mVolleyRequestExecutor;


    }




    public static class ApiStatProxy extends HttpTransporter {
        private HttpTransporter mRealTransporter;

        public ApiStatProxy(HttpTransporter realTransporter, boolean isWup) {
            mRealTransporter = realTransporter;
            // Field initializers run before the constructor body, so this assignment overrides the
            // true default declared below.
            mIsWup = isWup;
        }
        private boolean mIsWup = true;

        @Override
        public void read( HttpParams params,  TransportRequestListener<HttpResult> requestListener) {
            // A new listener is made per read, so each request keeps its own start time and
            // request details.
            ProxyListener listener = new ProxyListener(mRealTransporter, requestListener,params,mIsWup);
            mRealTransporter.read(params, listener);
        }

        @Override
        public boolean cancel(HttpParams params) {
            // Cancellation goes straight to the real transporter, which holds the ProxyListener
            // that was passed in read.
            return mRealTransporter.cancel(params);
        }

        @Override
        public String toString() {
            return mRealTransporter.toString();
        }
        private static class ProxyListener implements TransportRequestListener<HttpResult> {
            private long mStart = 0;
            private final HttpTransporter mTransporter;
            private String mService;
            private String mFunction;
            private String mUrl;
            private HttpResult mHttpResult;
            private  TransportRequestListener<HttpResult> mRealListener;
            private HttpFunction mBaseFunction;
            private boolean mIsWup = true;



            public ProxyListener(HttpTransporter transporter,
                                 TransportRequestListener<HttpResult> listener, HttpParams params,boolean isWup) {
                mTransporter = transporter;
                mStart = System.currentTimeMillis();
                mRealListener = listener;
                mIsWup = isWup;

                if(params != null){
                    // The URL is captured only when the wrapped transporter is the Volley one.
                    if(mTransporter instanceof MtpVolleyTransporter){
                        mUrl = params.getUrl();
                    }


                    // A retry delegate is unwrapped first, so the HttpFunction check sees the
                    // request it carries.
                    if(params instanceof CustRetryTimeRequestDelegate){
                        params = ((CustRetryTimeRequestDelegate) params).getRealParams();
                    }

                    if(params instanceof HttpFunction){
                        mBaseFunction = (HttpFunction)params;
                    }
                }
            }
            @Override
            public void onResponse(HttpResult response,
                                   Transporter<?, ?> originalTransporter) throws DataException {
                long end = System.currentTimeMillis();
                // The response is kept on this listener, then passed on unchanged together with
                // the transporter that produced it.
                mHttpResult = response;
                mRealListener.onResponse(response, originalTransporter);
            }

            @Override
            public void onError(final DataException error,
                                final Transporter<?, ?> originalTransporter) {
                long end = System.currentTimeMillis();
                // Errors, cancellation and producer events are relayed to the caller's listener
                // with no change.
                mRealListener.onError(error, originalTransporter);
            }

            @Override
            public void onCancelled() {
                mRealListener.onCancelled();
            }

            @Override
            public void onProducerEvent(int action) {
                mRealListener.onProducerEvent(action);
            }
        };

    }
}
