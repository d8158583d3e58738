/*
 * Sends a GET to the task's URL and stores the response body as a string in a QueryResult. Any
 * non-2xx status gives Fail_Server and 204 gives No_Content. Any other 2xx reply is read in full,
 * decompressed first if the encoding is exactly "gzip", and then marked Success. Exceptions give
 * Fail_Exception. Both timeouts are public fields that default to 10 seconds and can be changed
 * before run; each run creates its own client and shuts it down afterwards.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.os.Build;
import android.util.Log;

import com.dallevex.mtp.push.ark.utils.IMLog;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;

public class YyHttpTaskQuery extends YyHttpTaskBase {

    public static final String TAG = "YyHttpTaskQuery";
    public static final String USER_AGENT = "Android" + Build.VERSION.RELEASE;

    public int timeoutConnection = (int) TimeUnit.SECONDS.toMillis(10);
    /**
     * The socket timeout here defaults to 10 s, while the download task uses the base class's 60 s
     * constant.
     */
    public int timeoutSocket = (int) TimeUnit.SECONDS.toMillis(10);

    public YyHttpRequestWrapper.QueryResult mResult = new YyHttpRequestWrapper.QueryResult();

    public YyHttpTaskQuery() {
    }

    private String inGZipStream2String(InputStream inputStream) throws Exception {
        Log.d(TAG, "Query result is GZip mode");
        // inStream2String closes the GZIPInputStream, and closing that also closes the entity
        // stream it wraps.
        return inStream2String(new GZIPInputStream(inputStream));
    }

    @Override
    public void doRun(){

        IMLog.debug(TAG, "YyHttpTaskQuery.begin, url = %s timeout_connection:%d timeout_socket:%d", getUrlString(), timeoutConnection, timeoutSocket);

        YyHttpClientFactory.YyHttpClient client = null;
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();

            HttpConnectionParams.setConnectionTimeout(
                    httpParameters, timeoutConnection);
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

            client = YyHttpClientFactory.getNewClient(httpParameters);
            ((DefaultHttpClient) client).getParams().setParameter(CoreProtocolPNames.USER_AGENT,
                    USER_AGENT);

            HttpGet get = new HttpGet(getUrlString());
            HttpResponse resp = client.executeWithProxy(get);

            mResult.mStatusCode = resp.getStatusLine().getStatusCode();

            // Same test as isSuccess: 404 / 100 = 4, so the reply fails without its body being
            // read.
            if (mResult.mStatusCode / 100 != 2) {
                mResult.mResult = HttpResultBase.Result.Fail_Server;
            } else {

                // A 204 reply carries no body, so content is not read and keeps its earlier value.
                if (mResult.mStatusCode == HttpStatus.SC_NO_CONTENT) {
                    mResult.mResult = HttpResultBase.Result.No_Content;
                } else {

                    HttpEntity entity = resp.getEntity();
                    Header contentEncoding = entity.getContentEncoding();
                    if (null != contentEncoding && contentEncoding.getValue().equals("gzip")) {
                        mResult.content = inGZipStream2String(entity.getContent());
                    } else {
                        mResult.content = inStream2String(entity.getContent());
                    }

                    // Set only after the whole body has been read; an exception during the read
                    // leaves Fail_Exception instead.
                    mResult.mResult = HttpResultBase.Result.Success;
                }

            }
        } catch (Exception e) {
            mResult.mResult = HttpResultBase.Result.Fail_Exception;
            mResult.mException = e;
            IMLog.error(TAG, "YyHttpTaskQuery fail, url = %s, e = %s", getUrlString(), e);

        } finally {
            if (null != client) {
                ((DefaultHttpClient) client).getConnectionManager().shutdown();
            }
        }

        IMLog.debug(TAG, "YyHttpQuery complete, statusCode = %d, result = %s", mResult.mStatusCode, mResult.mResult);

    }

    @Override
    public HttpResultBase getResult() {
        return mResult;
    }

}
