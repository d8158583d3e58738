package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * The feedback servers' JSON answer: code 0 is success, else msg says why; a submitted feedback
 * gets its id (fbId), which its log upload then names.
 */
public class FeedbackRsp {
    public int code = -1;
    public String msg = "";
    public String fbId = "";
}
