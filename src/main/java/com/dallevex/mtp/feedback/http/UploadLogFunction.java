/*
 * Builds the POST that sends a feedback's log zip to the analyze server URL at feedback/uploadLog.
 * The request carries no form params: the zip's bytes are the body, and the feedback id and the
 * file's MD5 travel in headers. It goes through the MULITI_HTTP transporter from
 * TransporterHolder.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.feedback.protocol.rsp.FeedbackRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads the zipped logs of a submitted feedback to the log server: the zip is the body, the
 * feedback id and the zip's MD5 go in headers. Failed sends are tried again.
 */
public abstract class UploadLogFunction extends JsonFunction<FeedbackRsp> {
    public static final String HEADER_FEEDBACK_ID = "X-Feedback-Id";
    public static final String HEADER_MD5 = "Content-MD5";

    private final String mFeedbackId;
    private final File mZipFile;

    public UploadLogFunction(String feedbackId, File zipFile) {
        // An empty param map, since all data goes in the headers and the body.
        super(new HashMap<String, String>());
        mFeedbackId = feedbackId;
        mZipFile = zipFile;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Built anew on each call, so the MD5 is computed from the file as it is at that moment.
        Map<String, String> headers = new HashMap<>();
        headers.put(HEADER_FEEDBACK_ID, mFeedbackId);
        headers.put(HEADER_MD5, FeedbackUtils.encryptFileMD5(mZipFile));
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/zip";
    }

    @Override
    protected byte[] encodeBody() {
        // Reads the whole zip into memory in 32 KiB chunks; a missing or unreadable file becomes
        // an IllegalStateException that names the path.
        try (InputStream in = new FileInputStream(mZipFile)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[32768];
            int n;
            // read returns -1 at the end of the file, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read log zip " + mZipFile, e);
        }
    }

    @Override
    protected String getServerUrl() {
        return FeedbackUtils.getServerAnalyzeUrl();
    }

    @Override
    protected String getFuncPath() {
        return "feedback/uploadLog";
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return TransporterHolder.instance().getTransporter(TransporterHolder.MULITI_HTTP);
    }
}
