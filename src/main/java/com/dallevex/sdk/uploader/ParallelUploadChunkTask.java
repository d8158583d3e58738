/*
 * Uploads one chunk of a video file as a multipart POST and reports every outcome through the
 * abstract onResponse. runPost works out the chunk's byte range from clip.fseq and the shared
 * RequestItem, reads those bytes, and takes their MD5. It then builds a BoundaryFunction with the
 * fields, the chunk part and the APPID/TOKEN/VERSION headers, and runs it with execute. Network
 * success and failure come back through the anonymous subclass. A local read failure skips the
 * request and is reported with success false and a JSON body.
 */
package com.dallevex.sdk.uploader;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.sdk.uploader.model.ClipModel;
import com.dallevex.sdk.uploader.util.YCLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts one chunk (the clip's fseq, 0-based) of the video to /upload/clip as multipart
 * {vid, fseq, cmd5, chunk} and reports the raw answer, or a JSON {code, msg} when the file cannot
 * be read.
 */
public abstract class ParallelUploadChunkTask {

    private static final String TAG = "ParallelUploadChunkTask";

    /** What every chunk of one upload shares. */
    public static class RequestItem {
        public static final int DEFAULT_CHUNK_SIZE = 1024 * 1024 * 10;

        /**
         * These defaults cover a single chunk, and chunkSize 0 means the default size is used.
         */
        public long totalfseq = 1;
        public long chunkSize = 0;
        public String url;
        public String vid = "";
        public String token = "";
        public String videoPath = "";
        public long videoSize = 0;
        public String appid;
        public String version;
    }

    public void runPost(final ClipModel clip, final RequestItem requestItem) {
        // A chunkSize of 0 falls back to DEFAULT_CHUNK_SIZE, which is 10485760 bytes.
        long chunkSize = requestItem.chunkSize != 0 ? requestItem.chunkSize : RequestItem.DEFAULT_CHUNK_SIZE;
        long start = clip.fseq * chunkSize;
        // Example: with a 10485760-byte chunk, videoSize 26214400 and fseq 2, start is 20971520
        // and size is 5242880 (the last, short chunk). With fseq 3 the remainder is negative, so
        // size is clamped to 0.
        int size = (int) Math.max(0, Math.min(requestItem.videoSize - start, chunkSize));
        File videoFile = new File(requestItem.videoPath);
        byte[] data = new byte[size];
        String md5;
        // The bytes are read through this handle, and getFileChunkMd5 opens the file again over
        // the same start and size. Both must succeed before anything is sent.
        try (RandomAccessFile raf = new RandomAccessFile(videoFile, "r")) {
            raf.seek(start);
            raf.readFully(data);
            md5 = FileUtils.getFileChunkMd5(videoFile, start, size);
        } catch (Exception e) {
            YCLog.error(TAG, "read chunk failed", e);
            // Any exception while reading or hashing is reported with code -7 and a fixed message.
            // In that case no request is made.
            onUploadFailure(-7, "文件域错误", requestItem, clip);
            return;
        }

        BoundaryFunction.RequestParams params = new BoundaryFunction.RequestParams();
        params.put("vid", requestItem.vid);
        params.put("fseq", String.valueOf(clip.fseq));
        params.put("cmd5", md5);
        // guessContentTypeFromName can return null for an unknown extension, and BoundaryFunction
        // then sends application/octet-stream.
        params.put("chunk", new ByteArrayInputStream(data), "chunk", URLConnection.guessContentTypeFromName(videoFile.getName()));

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("APPID", requestItem.appid);
        headers.put("TOKEN", requestItem.token);
        headers.put("VERSION", requestItem.version);
        params.setHeaders(headers);

        new BoundaryFunction(params) {
            @Override
            public void onResponseNotify(Object response, boolean b) {
                // A null body is passed on as an empty string.
                ParallelUploadChunkTask.this.onResponse(true, requestItem, clip, response == null ? "" : (String) response);
            }

            @Override
            public void onErrorNotify(DataException error, boolean b) {
                ParallelUploadChunkTask.this.onResponse(false, requestItem, clip, error.toString());
            }

            @Override
            public String getUrl() {
                return requestItem.url;
            }

            @Override
            public Class getResponseType() {
                return String.class;
            }

            @Override
            protected Object onReadResponse(NetworkResult networkResult) {
                byte[] body = ((NetworkResponse) networkResult.mRsp).data;
                // The body is decoded with the platform default charset.
                return body == null ? null : new String(body);
            }
        }.execute();
    }

    private void onUploadFailure(int code, String msg, RequestItem item, ClipModel clip) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", code);
            obj.put("msg", msg);
        } catch (JSONException e) {
            YCLog.error(TAG, "failure text", e);
        }
        // Local failures go through the same callback as network errors, so subclasses handle both
        // in one place.
        onResponse(false, item, clip, obj.toString());
    }

    protected abstract void onResponse(boolean success, RequestItem requestItem, ClipModel clip, String data);
}
