/*
 * Defines a runnable upload unit with stop, cancel and query controls and state checks, plus two
 * callback interfaces for reporting its events.
 */
package com.dallevex.sdk.uploader;

public interface UploadTask extends Runnable {

    public interface OnUploadTaskListener {
        /**
         * Task-level init also reports chunk size, file size and thread count, unlike
         * OnUploadListener.onUploadInit, which takes only key and vid.
         */
        public void onUploadInit(String key, String vid, int chunkSize, long fileSize, int threadCount);
        public void onProgress(String key, int progress);
        public void onError(String key,String vid, int errorCode, int style, String message);
        public void onStop(String key);
        public void onCancel(String key, String vid);
        public void onQueryProgress(String key, int progress);
        public void onFinish(String key, int result, String extraMsg);
    }

    public interface OnUploadListener {
        public void onUploadInit(String key, String vid);
        public void onProgress(String key, int progress);
        public void onError(String key, String vid, int errorCode, int style, String message);
        public void onStop(String key);
        public void onCancel(String key, String vid);
        public void onQueryProgress(String key, int progress);
        public void onFinish(String key, int result, String extraMsg);
    }

    public void run();
    public void stop();
    public void cancel();
    public void query();
    public boolean isUploading();
    public boolean isCanceled();
    public boolean isFailed();
    public boolean isComplete();

}
