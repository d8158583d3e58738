/*
 * Declares the uploader contract: start, query, stop and cancel an upload described by an
 * UploadParam, status queries, and a listener that receives init, progress, finish, stop, cancel,
 * query-progress and error callbacks and supplies an executor service.
 */
package com.dallevex.sdk.uploader;

import java.util.concurrent.ExecutorService;

/**
 * 上传器接口
 */

public interface Uploader {
    void start(UploadParam uploadParam);

    void query(UploadParam uploadParam);

    void stop();

    void cancel(UploadParam uploadParam);

    void cancel();

    boolean isUploading();

    boolean isCanceled();

    boolean isFailed();

    boolean isComplete();

    interface OnUploaderListener {
        void onUploadInit(String fid, String vid);

        void onProgress(String fid, int progress);

        void onFinish(String fid, int nSpeed, String uploadDomain);

        void onStop(String fid);

        void onCancel(String fid, String vid);

        void onQueryProgress(String vid, int progress);

        void onError(String fid, String uploadDomain, int retCode, int code, String message);

        ExecutorService getExecutorService();
    }
}
