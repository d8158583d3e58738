package com.dallevex.sdk.uploader.model;

import java.util.ArrayList;

/**
 * Answer of /upload/clipsQuery: the chunks and which of them the server has.
 */
public class QueryUploadModel extends BaseModel {
    public Data data;

    public static class Data {
        public ArrayList<ClipModel> clips;
    }
}
