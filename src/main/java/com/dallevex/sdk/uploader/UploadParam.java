/*
 * Describes one video upload as a mutable bean. Callers fill it through setters. version and
 * extendInfo start as "" and have no setters, so their getters return "" for each instance.
 */
package com.dallevex.sdk.uploader;

/**
 * One video upload: the caller's key (fid), the server's video id once known (vid), the upload
 * token and app id sent as headers, and the file.
 */
public class UploadParam {
    private String fid;
    /**
     * Empty until the server has assigned a video id, after which setVid records it for the rest
     * of the upload.
     */
    private String vid;
    private String token;
    private String appid;
    /**
     * No setter exists, so getVersion returns this initial "".
     */
    private String version = "";
    private String videoPath;
    private String fileName;
    private String fileSuffix;
    /**
     * The size in bytes as set by the caller. No method here reads it from the file.
     */
    private long fileLength;
    /**
     * No setter exists, so getExtendInfo returns this initial "".
     */
    private String extendInfo = "";

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getVersion() {
        return version;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public String getExtendInfo() {
        return extendInfo;
    }
}
