package com.dallevex.mtp.feedback;

import android.os.Build;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.http.SubmitFeedbackFunction;
import com.dallevex.mtp.feedback.http.UploadLogFunction;
import com.dallevex.mtp.feedback.protocol.rsp.FeedbackRsp;
import com.dallevex.mtp.feedback.utils.FeedbackStatusPoster;
import com.dallevex.mtp.feedback.utils.FeedbackTransfer;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.feedback.utils.LogHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The feedback SDK's entry point. init takes the app's callback; feedback sent before init fails.
 * A feedback is posted to the feedback server, which answers with its id; for type "log" the log
 * files of the last getLogFileTimeLength() ms are then zipped under that id and uploaded to the
 * log server. The listener hears the outcome on the SDK's own thread: onProgress(size, size) and
 * onSuccess when all is sent, else onFail.
 */
public class FeedbackManager {
    private static final FeedbackManager INSTANCE = new FeedbackManager();
    private static final long DEFAULT_LOG_TIME_LENGTH = 24 * 3600 * 1000L;
    /** The logs that fit in this many bytes (newest first) are sent. */
    private static final long MAX_LOG_ZIP_SIZE = 10 * 1024 * 1024L;
    private static final String TYPE_LOG = "log";

    public static final int ERR_NOT_INIT = -1;
    public static final int ERR_NETWORK = -2;
    public static final int ERR_BAD_ANSWER = -3;

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "feedback");
        thread.setDaemon(true);
        return thread;
    });
    private long logFileTimeLength = DEFAULT_LOG_TIME_LENGTH;

    public static FeedbackManager getInstance() {
        return INSTANCE;
    }

    public void init(FeedbackInitCallback initCallback) {
        FeedbackTransfer.getInstance().setInitCallback(initCallback);
    }

    public FeedbackInitCallback getInitCallback() {
        return FeedbackTransfer.getInstance().getInitCallback();
    }

    /** How far back (ms) the log files sent with feedback reach. */
    public void setLogFileTimeLength(long length) {
        logFileTimeLength = length;
    }

    public long getLogFileTimeLength() {
        return logFileTimeLength;
    }

    /**
     * Sends a feedback: title (its kind), desc (the text), type ("log" to send the logs too) and
     * extra (the path of one more file to send with the logs, or null).
     */
    public void sendFeedback(String title, String desc, String type, String extra, IProgressListener listener) {
        if (getInitCallback() == null) {
            FeedbackStatusPoster.postOnFail(listener, ERR_NOT_INIT, "feedback is not initialised");
            return;
        }
        mExecutor.execute(() -> submit(title, desc, type, extra, listener));
    }

    private void submit(String title, String desc, String type, String extra, IProgressListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", FeedbackUtils.getAppId());
        params.put("uid", FeedbackUtils.getUid());
        params.put("deviceId", FeedbackUtils.getDeviceId());
        params.put("deviceType", FeedbackUtils.getDeviceType());
        params.put("platform", "android");
        params.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        params.put("model", Build.MODEL);
        params.put("version", FeedbackUtils.getVersionName());
        params.put("versionCode", FeedbackUtils.getVersionCode());
        params.put("title", title);
        params.put("desc", desc);
        params.put("type", type);
        new SubmitFeedbackFunction(params) {
            @Override
            public void onResponse(FeedbackRsp rsp, boolean fromCache) {
                if (failed(rsp, listener)) {
                    return;
                }
                if (TYPE_LOG.equals(type)) {
                    uploadLogs(rsp.fbId, extra, listener);
                } else {
                    finish(0, listener);
                }
            }

            @Override
            public void onError(DataException e) {
                FeedbackStatusPoster.postOnFail(listener, ERR_NETWORK, String.valueOf(e.getMessage()));
            }
        }.execute();
    }

    private void uploadLogs(String feedbackId, String extra, IProgressListener listener) {
        long now = System.currentTimeMillis();
        File zip = LogHelper.getLogByTime(feedbackId, now - logFileTimeLength, now, MAX_LOG_ZIP_SIZE, extra, listener);
        if (zip == null || !zip.exists()) {
            // no log files in the time range
            finish(0, listener);
            return;
        }
        long size = zip.length();
        new UploadLogFunction(feedbackId, zip) {
            @Override
            public void onResponse(FeedbackRsp rsp, boolean fromCache) {
                zip.delete();
                if (failed(rsp, listener)) {
                    return;
                }
                finish(size, listener);
            }

            @Override
            public void onError(DataException e) {
                zip.delete();
                FeedbackStatusPoster.postOnFail(listener, ERR_NETWORK, String.valueOf(e.getMessage()));
            }
        }.execute();
    }

    private static boolean failed(FeedbackRsp rsp, IProgressListener listener) {
        if (rsp == null) {
            FeedbackStatusPoster.postOnFail(listener, ERR_BAD_ANSWER, "unreadable answer");
            return true;
        }
        if (rsp.code != 0) {
            FeedbackStatusPoster.postOnFail(listener, rsp.code, rsp.msg);
            return true;
        }
        return false;
    }

    private static void finish(long size, IProgressListener listener) {
        FeedbackStatusPoster.postOnProgress(listener, size, size);
        FeedbackStatusPoster.postOnSuccess(listener);
    }
}
