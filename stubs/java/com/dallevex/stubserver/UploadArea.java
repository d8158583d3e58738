package com.dallevex.stubserver;

import com.duowan.topplayer.OssUrlReq;
import com.duowan.topplayer.OssUrlRsp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * Replacement server: file storage. topui.getOssUploadUrl hands out a URL on this server for the
 * file key, where the app PUTs the file and from where anyone GETs it back (with the content
 * type it was put with).
 */
public final class UploadArea implements Area {
    private static final String HOST = "oss";

    /**
     * One stored file.
     */
    public static final class Stored {
        public final String contentType;
        public final byte[] bytes;

        Stored(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Users mUsers;
    private final Supplier<String> mServerUrl;
    private final Map<String, Stored> mFiles = new ConcurrentHashMap<>();

    UploadArea(Store store, Supplier<String> serverUrl) {
        mUsers = store.users;
        mServerUrl = serverUrl;
    }

    @Override
    public void register(Wup wup) {
        wup.on("topui", "getOssUploadUrl", OssUrlReq.class, this::getOssUploadUrl);
    }

    @Override
    public void register(Http http) {
        http.on("PUT", HOST, "", this::put);
        http.on("GET", HOST, "", this::get);
    }

    /**
     * The file stored under key, or null.
     */
    public Stored file(String key) {
        return mFiles.get(key);
    }

    private OssUrlRsp getOssUploadUrl(OssUrlReq req) throws WupFail {
        mUsers.auth(req.tId);
        OssUrlRsp rsp = new OssUrlRsp();
        String url = mServerUrl.get() + "/http/" + HOST + "/" + req.fileKey;
        rsp.upLoadUrl = url;
        rsp.downLoadUrl = url;
        rsp.seq = req.seq;
        return rsp;
    }

    private Http.Reply put(Http.Request req) {
        mFiles.put(req.path, new Stored(req.header("Content-Type"), req.body));
        return Http.Reply.text(200, "stored\n");
    }

    private Http.Reply get(Http.Request req) {
        Stored stored = mFiles.get(req.path);
        if (stored == null) {
            return Http.Reply.text(404, "no file " + req.path);
        }
        return new Http.Reply(200, stored.contentType, stored.bytes);
    }
}
