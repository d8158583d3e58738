package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.feedback.protocol.rsp.FeedbackRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.util.Map;

/**
 * Posts one feedback (its text and who sends it, form-encoded) to the feedback server, which
 * answers with the feedback's id.
 */
public abstract class SubmitFeedbackFunction extends JsonFunction<FeedbackRsp> {

    public SubmitFeedbackFunction(Map<String, String> params) {
        super(params);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    protected String getServerUrl() {
        return FeedbackUtils.getServerGMUrl();
    }

    @Override
    protected String getFuncPath() {
        return "feedback/submit";
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return TransporterHolder.instance().getTransporter(TransporterHolder.ONLY_HTTP);
    }
}
