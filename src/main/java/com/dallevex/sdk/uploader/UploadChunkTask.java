/*
 * Uploads one chunk of a video file as a multipart POST. runPost derives the byte range from the
 * chunk index, hashes and reads that range, then sends vid, fseq, the chunk MD5 and the bytes with
 * APPID, TOKEN and VERSION headers to requestItem.url. Every outcome, local read failures
 * included, ends in one onResponse call that the subclass implements.
 */
package com.dallevex.sdk.uploader;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.sdk.uploader.util.YCLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UploadChunkTask {

    private static final String TAG = "UploadChunkTask";

    public static class RequestItem {
        /**
         * 10485760 bytes, used whenever chunkSize is 0.
         */
        public static final int DEFAULT_CHUNK_SIZE = 1024 * 1024 * 10;

        public long totalfseq = 1;
        public long fseq = 0;
        public long fChunkIndex = 0;
        public String chunkmd5 = "";
        public String url;
        public String vid = "";
        public String token = "";
        public String videoPath = "";
        public long videoSize = 0;
        public long chunkSize = 0;
        public String appid;
        public String version;
        public int mRetryCount = 0;
    }

    public void runPost(final RequestItem requestItem) {

        long chunkSize = RequestItem.DEFAULT_CHUNK_SIZE;
        if (requestItem.chunkSize != 0) {
            chunkSize = requestItem.chunkSize;
        }
        // E.g. a 25 MiB file with the default size and index 2 gives start 20 MiB and size min(5,
        // 10) = 5 MiB.
        long start = requestItem.fChunkIndex * chunkSize;
        // The cast keeps the chunk within int range, which holds while chunkSize fits an int.
        int size = (int) Math.min(requestItem.videoSize - start, chunkSize);


        final File videFile;
        try {
            videFile = new File(requestItem.videoPath);
            // The MD5 covers the same range that is read below, and runPost stores it on the item.
            String md5 = FileUtils.getFileChunkMd5(videFile, start, size);
            YCLog.info(TAG, "chunk md5:" + md5);
            requestItem.chunkmd5 = md5;
        } catch (Exception e) {
            e.printStackTrace();
            YCLog.error(TAG, "get chunk md5 failed");
            onUploadFailure(-7, "文件域错误", requestItem);
            return;
        }


        //init buffer
        byte[] data;
        try (RandomAccessFile raf = new RandomAccessFile(requestItem.videoPath, "r")) {
            raf.seek(start);
            data = new byte[size];
            // A -1, meaning start is at or past the end of file, is reported as the same file
            // error.
            if (raf.read(data) == -1) {
                YCLog.error(TAG, "read chunk failed");
                onUploadFailure(-7, "文件域错误", requestItem);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            YCLog.error(TAG, "read chunk failed");
            onUploadFailure(-7, "文件域错误", requestItem);
            return;
        }


        BoundaryFunction.RequestParams params = new BoundaryFunction.RequestParams();

        params.put("vid", requestItem.vid);
        params.put("fseq", String.valueOf(requestItem.fseq));
        params.put("cmd5", requestItem.chunkmd5);
        // The part is named chunk, with a content type guessed from the file name.
        params.put("chunk", new ByteArrayInputStream(data), "chunk", URLConnection.guessContentTypeFromName(videFile.getName()));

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
                UploadChunkTask.this.onResponse(true, requestItem, null == response ? "" : (String) response);
            }

            @Override
            public void onErrorNotify(DataException error, boolean b) {
                UploadChunkTask.this.onResponse(false, requestItem, error.toString());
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
                // Bytes are decoded with the platform default charset; absent data yields null.
                String data = null;
                if (((NetworkResponse) networkResult.mRsp).data != null) {
                    data = new String(((NetworkResponse) networkResult.mRsp).data);
                }
                return data;
            }

            @Override
            public String getCacheKey() {
                return null;
            }
        }.execute();
    }

    private void onUploadFailure(int code, String msg, RequestItem item) {
        // Wraps the code and message as JSON so local failures reach onResponse in a JSON body; a
        // JSONException is only printed.
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", code);
            obj.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        onResponse(false, item, obj.toString());
    }

    /**
     * data is the response body, the DataException text, or the local failure JSON.
     */
    protected abstract void onResponse(boolean success, RequestItem requestItem, String data);
}
