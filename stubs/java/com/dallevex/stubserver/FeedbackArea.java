package com.dallevex.stubserver;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement server: the feedback servers. POST feedback/submit (form fields appId, uid,
 * deviceId, title, desc, type, version, ...) keeps a feedback and answers its id;
 * POST feedback/uploadLog (the zipped logs as body, headers X-Feedback-Id and Content-MD5) keeps
 * the logs with that feedback. Answers are JSON {code, msg, fbId}, code 0 for success.
 */
public final class FeedbackArea implements Area {
    private static final String[] FEEDBACK_HOSTS = {"logapp.example", "logapp-intl.example"};
    private static final String[] LOG_HOSTS = {"logupload.example", "logupload-intl.example"};

    /**
     * One feedback as the server keeps it: its id, the submitted fields and the uploaded logs
     * (null until they come).
     */
    public static final class Feedback {
        public final String id;
        public final Map<String, String> fields;
        public volatile byte[] logs;

        Feedback(String id, Map<String, String> fields) {
            this.id = id;
            this.fields = fields;
        }
    }

    private static final class Answer {
        final int code;
        final String msg;
        final String fbId;

        Answer(int code, String msg, String fbId) {
            this.code = code;
            this.msg = msg;
            this.fbId = fbId;
        }
    }

    private final List<Feedback> mFeedbacks = new ArrayList<>();

    @Override
    public void register(Wup wup) {
    }

    @Override
    public void register(Http http) {
        for (String host : FEEDBACK_HOSTS) {
            http.on("POST", host, "feedback/submit", this::submit);
        }
        for (String host : LOG_HOSTS) {
            http.on("POST", host, "feedback/uploadLog", this::uploadLog);
        }
    }

    /**
     * The feedbacks kept so far, oldest first.
     */
    public synchronized List<Feedback> feedbacks() {
        return new ArrayList<>(mFeedbacks);
    }

    private synchronized Http.Reply submit(Http.Request req) {
        Map<String, String> fields = new HashMap<>(req.form());
        if (isEmpty(fields.get("appId")) || isEmpty(fields.get("desc"))) {
            return Http.Reply.json(new Answer(1, "appId and desc are required", ""));
        }
        Feedback feedback = new Feedback(String.valueOf(mFeedbacks.size() + 1), fields);
        mFeedbacks.add(feedback);
        return Http.Reply.json(new Answer(0, "", feedback.id));
    }

    private synchronized Http.Reply uploadLog(Http.Request req) {
        String id = req.header("X-Feedback-Id");
        Feedback feedback = null;
        for (Feedback kept : mFeedbacks) {
            if (kept.id.equals(id)) {
                feedback = kept;
            }
        }
        if (feedback == null) {
            return Http.Reply.json(new Answer(2, "no feedback " + id, ""));
        }
        if (!md5(req.body).equalsIgnoreCase(String.valueOf(req.header("Content-MD5")))) {
            return Http.Reply.json(new Answer(3, "md5 mismatch", id));
        }
        feedback.logs = req.body;
        return Http.Reply.json(new Answer(0, "", id));
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
