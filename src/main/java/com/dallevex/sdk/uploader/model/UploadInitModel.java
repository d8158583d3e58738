package com.dallevex.sdk.uploader.model;

import java.util.ArrayList;

/**
 * Answer of /upload/init: the video id, vstatus 1 when the whole file is already there, and the
 * chunks with their sizes.
 */
public class UploadInitModel extends BaseModel {
    public Data data;

    public static class Data {
        public String vid;
        public int vstatus;
        public long chunkSum;
        public long chunkSize;
        public ArrayList<ClipModel> clips = new ArrayList<>();
    }
}
