package com.dallevex.stubserver;

import com.duowan.topplayer.TopVideoDefinition;
import com.duowan.topplayer.TopVideoInfo;
import com.duowan.topplayer.VideoBaseReq;
import com.duowan.topplayer.VideoBaseRsp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * Replacement server: video uploads. topui.getVideowUploadToken gives a signed-in user an upload
 * token; the uploader SDK then calls the upload host (routed here as /http/HOST/upload/...):
 * upload/init names the file (fname, fsuffix, fsize, fmd5) and gets its video id and chunks
 * (CHUNK_SIZE bytes each; status 1 for the chunks already held, so a new init of the same file
 * resumes it, and vstatus 1 when the whole file is there); upload/clip posts one chunk (multipart
 * vid, fseq, cmd5, chunk; its MD5 checked); upload/clipsQuery lists the chunks; upload/cancel drops
 * the upload, whose further chunks are refused with CANCELED. Once every chunk is in, the video is
 * assembled, checked against fmd5 and served at SERVER/http/vod/VID.SUFFIX; video(vid) describes it
 * for a moment. Answers are {success, errCode, errMsg, requestId, data}.
 */
public final class VideoUploadArea implements Area {
    public static final int CHUNK_SIZE = 256 * 1024;
    /** Error codes: unknown token, bad parameters, unknown video, a chunk or the file not matching its MD5. */
    public static final int BAD_TOKEN = 1000001, BAD_PARAM = 1000002, NO_VIDEO = 1000003, BAD_MD5 = 1000004;
    /** The upload was cancelled. */
    public static final int CANCELED = 1000025;
    private static final String[] HOSTS = {"v-upload.dallevex.com", "test-v-upload.dallevex.com"};
    private static final String VOD = "vod";

    /** One video upload. */
    public static final class Video {
        public final long vid;
        public final long owner;
        public final String suffix;
        public final String md5;
        public final long size;
        final byte[][] chunks;
        boolean canceled;
        /** The assembled file, once every chunk is in. */
        public byte[] bytes;

        Video(long vid, long owner, String suffix, String md5, long size) {
            this.vid = vid;
            this.owner = owner;
            this.suffix = suffix;
            this.md5 = md5;
            this.size = size;
            this.chunks = new byte[(int) ((size + CHUNK_SIZE - 1) / CHUNK_SIZE)][];
        }

        long chunkSize(int fseq) {
            return Math.min(CHUNK_SIZE, size - (long) fseq * CHUNK_SIZE);
        }
    }

    private final Users mUsers;
    private final Supplier<String> mServerUrl;
    private final Map<String, Long> mTokens = new HashMap<>();
    private final Map<Long, Video> mVideos = new LinkedHashMap<>();
    private long mNextVid = 9001;

    VideoUploadArea(Store store, Supplier<String> serverUrl) {
        mUsers = store.users;
        mServerUrl = serverUrl;
        store.videos = this::info;
    }

    @Override
    public void register(Wup wup) {
        wup.on("topui", "getVideowUploadToken", VideoBaseReq.class, this::getVideowUploadToken);
    }

    @Override
    public void register(Http http) {
        for (String host : HOSTS) {
            http.on("POST", host, "upload/init", this::init);
            http.on("POST", host, "upload/clip", this::clip);
            http.on("POST", host, "upload/clipsQuery", this::clipsQuery);
            http.on("POST", host, "upload/cancel", this::cancel);
        }
        http.on("GET", VOD, "", this::get);
    }

    /** The upload of that id, or null. */
    public synchronized Video video(long vid) {
        return mVideos.get(vid);
    }

    /** A finished upload as a moment's video (its URL on this server), or null while unfinished. */
    public synchronized TopVideoInfo info(long vid) {
        Video video = mVideos.get(vid);
        if (video == null || video.bytes == null) {
            return null;
        }
        TopVideoInfo info = new TopVideoInfo();
        info.lVid = vid;
        info.sUrl = mServerUrl.get() + "/http/" + VOD + "/" + vid + "." + video.suffix;
        info.sFileMD5 = video.md5;
        info.sSize = String.valueOf(video.bytes.length);
        info.vDefinition = new ArrayList<>();
        info.vDefinition.add(new TopVideoDefinition(video.suffix, info.sUrl, info.sUrl, "", ""));
        return info;
    }

    private synchronized VideoBaseRsp getVideowUploadToken(VideoBaseReq req) throws WupFail {
        VideoBaseRsp rsp = new VideoBaseRsp();
        rsp.token = UUID.randomUUID().toString();
        mTokens.put(rsp.token, mUsers.auth(req.tId));
        rsp.seq = req.seq;
        return rsp;
    }

    private synchronized Http.Reply init(Http.Request req) {
        Long owner = mTokens.get(req.header("TOKEN"));
        if (owner == null) {
            return answer(BAD_TOKEN, "bad token", null);
        }
        Map<String, String> form = req.form();
        long size = parseLong(form.get("fsize"));
        String md5 = form.getOrDefault("fmd5", "");
        if (size <= 0 || md5.isEmpty()) {
            return answer(BAD_PARAM, "empty file", null);
        }
        Video video = null;
        for (Video held : mVideos.values()) {
            if (held.owner == owner && held.md5.equals(md5) && held.size == size && !held.canceled) {
                video = held;
            }
        }
        if (video == null) {
            video = new Video(mNextVid++, owner, form.getOrDefault("fsuffix", ""), md5, size);
            mVideos.put(video.vid, video);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("vid", String.valueOf(video.vid));
        data.put("vstatus", video.bytes == null ? 0 : 1);
        data.put("chunkSum", video.chunks.length);
        data.put("chunkSize", CHUNK_SIZE);
        data.put("clips", clips(video));
        return answer(0, "", data);
    }

    private synchronized Http.Reply clip(Http.Request req) {
        Map<String, byte[]> parts = multipart(req);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", 0);
        data.put("vstatus", 0);
        Long owner = mTokens.get(req.header("TOKEN"));
        Video video = mVideos.get(parseLong(text(parts.get("vid"))));
        if (owner == null || video != null && video.owner != owner) {
            return answer(BAD_TOKEN, "bad token", data);
        }
        if (video == null) {
            return answer(NO_VIDEO, "no such video", data);
        }
        if (video.canceled) {
            return answer(CANCELED, "upload cancelled", data);
        }
        long fseq = parseLong(text(parts.get("fseq")));
        byte[] chunk = parts.get("chunk");
        if (fseq < 0 || fseq >= video.chunks.length || chunk == null
                || chunk.length != video.chunkSize((int) fseq)) {
            return answer(BAD_PARAM, "bad chunk", data);
        }
        if (!md5(chunk).equals(text(parts.get("cmd5")))) {
            return answer(BAD_MD5, "chunk md5 mismatch", data);
        }
        video.chunks[(int) fseq] = chunk;
        data.put("status", 1);
        if (video.bytes == null && assemble(video) && !md5(video.bytes).equals(video.md5)) {
            video.bytes = null;
            java.util.Arrays.fill(video.chunks, null);
            return answer(BAD_MD5, "file md5 mismatch", data);
        }
        data.put("vstatus", video.bytes == null ? 0 : 1);
        return answer(0, "", data);
    }

    private synchronized Http.Reply clipsQuery(Http.Request req) {
        Video video = mVideos.get(parseLong(req.form().get("vid")));
        if (video == null || !Long.valueOf(video.owner).equals(mTokens.get(req.header("TOKEN")))) {
            return answer(NO_VIDEO, "no such video", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("clips", clips(video));
        return answer(0, "", data);
    }

    private synchronized Http.Reply cancel(Http.Request req) {
        Video video = mVideos.get(parseLong(req.form().get("vid")));
        if (video == null || !Long.valueOf(video.owner).equals(mTokens.get(req.header("TOKEN")))) {
            return answer(NO_VIDEO, "no such video", null);
        }
        video.canceled = true;
        java.util.Arrays.fill(video.chunks, null);
        return answer(0, "", null);
    }

    private synchronized Http.Reply get(Http.Request req) {
        String name = req.path;
        int dot = name.indexOf('.');
        Video video = mVideos.get(parseLong(dot < 0 ? name : name.substring(0, dot)));
        if (video == null || video.bytes == null) {
            return Http.Reply.text(404, "no video " + name);
        }
        return new Http.Reply(200, "video/" + video.suffix, video.bytes);
    }

    /** Joins the chunks into the file once all are in; true when it did. */
    private static boolean assemble(Video video) {
        int length = 0;
        for (byte[] chunk : video.chunks) {
            if (chunk == null) {
                return false;
            }
            length += chunk.length;
        }
        video.bytes = new byte[length];
        int at = 0;
        for (byte[] chunk : video.chunks) {
            System.arraycopy(chunk, 0, video.bytes, at, chunk.length);
            at += chunk.length;
        }
        return true;
    }

    private static List<Map<String, Object>> clips(Video video) {
        List<Map<String, Object>> clips = new ArrayList<>();
        for (int i = 0; i < video.chunks.length; i++) {
            Map<String, Object> clip = new LinkedHashMap<>();
            clip.put("fseq", i);
            clip.put("status", video.chunks[i] == null ? 0 : 1);
            clips.add(clip);
        }
        return clips;
    }

    private static Http.Reply answer(int errCode, String errMsg, Map<String, Object> data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", errCode == 0 ? 1 : 0);
        body.put("errCode", errCode);
        body.put("errMsg", errMsg);
        body.put("requestId", UUID.randomUUID().toString());
        body.put("data", data == null ? new LinkedHashMap<>() : data);
        return Http.Reply.json(body);
    }

    /**
     * The parts of a multipart/form-data body by name (the boundary from its Content-Type).
     */
    private static Map<String, byte[]> multipart(Http.Request req) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = req.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] delimiter = ("\r\n--" + type.substring(at + "boundary=".length()).trim()).getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[req.body.length + 2];
        body[0] = '\r';
        body[1] = '\n';
        System.arraycopy(req.body, 0, body, 2, req.body.length);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), headerStart);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                String key = headers.substring(name + 6, headers.indexOf('"', name + 6));
                parts.put(key, java.util.Arrays.copyOfRange(body, headerEnd + 4, next));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String text(byte[] part) {
        return part == null ? "" : new String(part, StandardCharsets.UTF_8);
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
