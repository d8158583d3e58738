/*
 * Base class for the HTTP tasks that run as Runnables and hold a reference to a YyTaskQueue.
 * newHttpTask chooses the concrete task from the exact class of a request. setParams copies the
 * request's URL and context object into the object that getResult returns, so the subclass must
 * create that result object before setParams is called. run only calls the subclass's doRun.
 * enqueue, dequeue and retry change the bound queue's task list, so bindQueue has to be called
 * first.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

abstract public class YyHttpTaskBase implements Runnable {
    public static final String TAG = "YyHttpTaskBase";
    public static final int TIMEOUT_CONNECTION = (int) TimeUnit.SECONDS.toMillis(10);
    public static final int TIMEOUT_SOCKET = (int) TimeUnit.SECONDS.toMillis(60);

    public YyTaskQueue mBindQueue = null;
    public int mRetryCount = 0;
    public String mUrlString = null;

    static public YyHttpTaskBase newHttpTask(YyHttpRequestWrapper.ScheduleRequestBase requestBase) {
        // The match uses getClass().equals, not instanceof, so a subclass of any of these three
        // request types gets null, and callers must handle that.
        if (requestBase.getClass().equals(YyHttpRequestWrapper.ScheduleDownloadRequest.class)) {
            return new YyHttpTaskDownload();
        } else if (requestBase.getClass().equals(YyHttpRequestWrapper.ScheduleQueryRequest.class)) {
            return new YyHttpTaskQuery();
        } else if (requestBase.getClass().equals(YyHttpRequestWrapper.FormSubmitRequest.class)) {
            return new YyHttpTaskSubmitForm();
        } else
            return null;
    }

    /**
     * Reads in 1 KB chunks until read returns -1 and closes the input in the finally block even
     * when a read throws. new String(data) decodes the bytes with the platform default charset.
     */
    public static String inStream2String(InputStream inStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
        } finally {
            inStream.close();
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        return new String(data);
    }

    public void bindQueue(YyTaskQueue queue) {
        // Unbinding first only clears the reference; the task is not removed from the old queue's
        // list.
        unbindQueue();
        mBindQueue = queue;
    }

    public void unbindQueue() {
        if (mBindQueue != null) {
            mBindQueue = null;
        }
    }

    public void enqueue() {
        // Inserts at index 0, the head of the list, while retry appends at the tail.
        if (mBindQueue != null)
            mBindQueue.getTaskList().add(0, this);
    }

    public void dequeue() {
        if (mBindQueue != null)
            mBindQueue.getTaskList().remove(this);
    }

    public boolean isSuccess(int statusCode) {
        // Integer division accepts 200 through 299: 204 / 100 = 2, while 302 / 100 = 3.
        return statusCode / 100 == 2;
    }

    public void retry() {
        Log.v(TAG, "backToQueue Enter:");

        // Each call re-adds the task once and uses up one retry; with mRetryCount = 2 it is
        // re-added at most twice. A queue must already be bound whenever the count is positive.
        if (0 < mRetryCount) {
            mBindQueue.getTaskList().add(this);
            --mRetryCount;
        }
        Log.v(TAG, "backToQueue Exit:");
    }

    @Override
    public void run() {
        doRun();
    }

    abstract public void doRun();

    abstract public HttpResultBase getResult();

    public void setParams(YyHttpRequestWrapper.ScheduleRequestBase request) {
        getResult().mUrl = request.mUrl;
        getResult().mContextObject = request.mContextObject;
    }

    public void setRetryCount(int retryCount) {
        mRetryCount = retryCount;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public void setUrlString(String urlString) {
        mUrlString = urlString;
    }

    public String getUrlString() {
        return mUrlString;
    }
}
