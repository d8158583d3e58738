/*
 * Downloads a URL into a file and can resume a partial download. doRun calls doDownload once for
 * each proxy prefix in order and stops at the first Success; if none succeeded, it tries the plain
 * URL last. Each doDownload attempt builds its own client. When resuming it sends a Range header
 * taken from the temp file's size. It then checks the status and hands the body to the gzip or the
 * default writer from YyHttpTaskDownloadImpl. Every attempt writes into the shared mResult, and
 * setParams must have set the path, the resume flag and the proxies before run.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.os.Build;
import android.util.Log;

import com.dallevex.mtp.push.ark.utils.FP;
import com.dallevex.mtp.push.ark.utils.IMLog;

import java.io.File;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;

public class YyHttpTaskDownload extends YyHttpTaskBase {

    public static final String TAG = "YyHttpTaskDownload";
    public static final String USER_AGENT = "Android" + Build.VERSION.RELEASE;
    /**
     * When true, the bytes already in the temp file are kept and only the rest is requested.
     */
    public boolean mContinue;

    public YyHttpTaskDownloadImpl.GZipImpl gZipImpl = new YyHttpTaskDownloadImpl.GZipImpl();
    public YyHttpTaskDownloadImpl.DefaultImpl defaultImpl = new YyHttpTaskDownloadImpl.DefaultImpl();
    public String mFilePathString = null;

    public YyHttpRequestWrapper.DownloadResult mResult = new YyHttpRequestWrapper.DownloadResult();

    /**
     * Each entry is a prefix; the task's URL string is appended to it to form the URL of one
     * attempt.
     */
    public List<String> mProxyList;

    public YyHttpTaskDownload() {
    }

    public void doDownload(String urlString) {

        // Reset at the start of each attempt, so a failure from an earlier proxy cannot stay as
        // the result. mStatusCode and mException are only overwritten when this attempt reaches
        // them.
        mResult.mResult = HttpResultBase.Result.Fail_Unknown;

        Log.d("tag","YyHttpTaskDownload.doDownload, mFilePathString = "+mFilePathString+", mContinue = " + mContinue);

        YyHttpClientFactory.YyHttpClient client = null;
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();

            HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT_CONNECTION);
            HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT_SOCKET);

            client = YyHttpClientFactory.getNewClient(httpParameters);
            ((DefaultHttpClient) client).getParams().setParameter(CoreProtocolPNames.USER_AGENT, USER_AGENT);

            HttpGet request = new HttpGet(urlString);

            HttpProgress progress = new HttpProgress();
            progress.contextObj = mResult.mContextObject;
            progress.url = mResult.mUrl;

            // Resume example: if the temp file holds 5000 bytes, downloadBytes becomes 5000 and
            // the request carries "bytes=5000-". A missing or empty temp file leaves downloadBytes
            // at 0, so no header is added and the full file is fetched.
            if (mContinue) {
                File tmpFile = new File(YyHttpService.getDownloadTempPath(mFilePathString));

                Log.d("tag","YyHttpTaskDownload.doDownload, tmpFile = " + tmpFile.getPath() + ", exist = " + tmpFile.exists() + ", length = " + tmpFile.length());

                if (tmpFile.exists()) {
                    progress.downloadBytes  = tmpFile.length();
                }

                if (0 < progress.downloadBytes) {
                    String rangeString = String.format("bytes=%d-", progress.downloadBytes);
                    Log.d("tag","YyHttpTaskDownload.doDownload, add range header, range = " + rangeString);
                    request.setHeader("RANGE", rangeString);
                }
            }
            HttpResponse resp = client.executeWithProxy(request);

            mResult.mStatusCode = resp.getStatusLine().getStatusCode();

            if (!isSuccess(mResult.mStatusCode)) {
                Log.e("tag","YyHttpTaskDownload.doDownload fail, statusCode = " + mResult.mStatusCode);
                IMLog.error(this, "fail url = %s", urlString);
                mResult.mResult = HttpResultBase.Result.Fail_Server;
            } else {
                HttpEntity entity = resp.getEntity();
                Header contentEncoding = entity.getContentEncoding();

                progress.totalBytes = entity.getContentLength();

                // A 200 reply means the server ignored the Range and sent the whole body.
                // downloadBytes is then reset to 0, and the writer opens the temp file in
                // overwrite mode instead of append mode. For 206 the content length covers only
                // the remainder: with 5000 bytes on disk and 3000 left, the total becomes 8000.
                if (mResult.mStatusCode != HttpStatus.SC_PARTIAL_CONTENT) {
                    progress.downloadBytes = 0;
                } else {
                    progress.totalBytes += progress.downloadBytes;
                    //	notify download progress
                    YyHttpServiceNotifier.notifyProgress(progress);
                }

                Log.d("tag","YyHttpTaskDownload.doDownload, progress = " + progress);

                // A negative length, meaning the length is unknown, is rejected before any byte is
                // written.
                if (0 > entity.getContentLength()) {
                    mResult.mResult = HttpResultBase.Result.Fail_InvalidContent;
                } else if (null != contentEncoding && contentEncoding.getValue().equals("gzip")) {
                    mResult.mResult = gZipImpl.transfer(entity.getContent(), mFilePathString, progress);
                } else {
                    mResult.mResult = defaultImpl.transfer(entity.getContent(), mFilePathString, progress);
                }
            }
        } catch (Exception e) {
            // Any failure, in the network or in file I/O, ends here. The temp file written so far
            // is not deleted, so a later run with mContinue set can resume from it.
            mResult.mResult = HttpResultBase.Result.Fail_Exception;
            mResult.mException = e;
            IMLog.error("YyHttpTaskDownload", "download fail, url = %s, %s", mResult.mUrl, e);
        } finally {
            // Shutting down the connection manager closes this attempt's connections; the next
            // attempt creates a fresh client.
            if (null != client) {
                ((DefaultHttpClient) client).getConnectionManager().shutdown();
            }
        }

        IMLog.debug(TAG, "doDownload mResult.mUrl = %s, mResult.mResult = %s", mResult.mUrl, mResult.mResult);
    }


    @Override
    public void doRun() {
        if (!FP.empty(mProxyList)) {
            // Proxies are tried in list order, and each attempt's resume logic reads the temp file
            // again, so a partial body left by one proxy is continued by the next.
            for (String proxy : mProxyList) {
                doDownload(proxy + getUrlString());

                if (HttpResultBase.Result.Success == mResult.mResult) {
                    break;
                }
            }
        }

        // Runs after every proxy has failed, or when no proxy attempt was made, so the direct URL
        // is always the last fallback.
        if (HttpResultBase.Result.Success != mResult.mResult) {
            doDownload(getUrlString());
        }

    }

    @Override
    public HttpResultBase getResult() {
        return mResult;
    }

    public void setFilePathString(String filePathString) {
        mFilePathString = filePathString;
    }

    @Override
    public void setParams(YyHttpRequestWrapper.ScheduleRequestBase requestBase) {
        super.setParams(requestBase);
        // The cast requires a ScheduleDownloadRequest; any other request type throws
        // ClassCastException here, after the base class has already copied the URL and context.
        YyHttpRequestWrapper.ScheduleDownloadRequest request = (YyHttpRequestWrapper.ScheduleDownloadRequest) requestBase;
        setFilePathString(request.mDownloadPath);
        mContinue = request.mContinue;
        mResult.mDownloadPath = request.mDownloadPath;
        mProxyList = request.mProxyList;
    }
}
