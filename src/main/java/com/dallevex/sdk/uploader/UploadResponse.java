package com.dallevex.sdk.uploader;

/**
 * What the UploadManager reports to its user; keyed by fid except onCancel, which gets the vid.
 */
public interface UploadResponse {
    void onUploadInit(String fid, String vid);

    void onProgress(String fid, int progress);

    void onQueryProgress(String fid, int progress);

    void onError(String fid, String uploadDomain, int errorCode, int subCode, String errorMsg);

    void onStop(String fid);

    void onCancel(String vid);

    void onFinish(String fid, int speed, String uploadDomain);
}
