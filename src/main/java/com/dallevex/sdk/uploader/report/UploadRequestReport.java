/*
 * Records the result of one request made during an upload and sends it as a monitoring event. The
 * constructor only stores the given values, while device, network type and domain are read as the
 * object is built. report copies everything into string parameters of a MonitorRequest, logs it
 * with the token masked, and sends it through MTPApi.MONITOR.
 */
package com.dallevex.sdk.uploader.report;

import android.os.Build;

import com.dallevex.monitor.MonitorRequest;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.uploader.HttpConst;
import com.dallevex.sdk.uploader.util.YCLog;

import java.util.ArrayList;

/**
 * 每次请求的事件上报
 */
public class UploadRequestReport {

    private static final String TAG = "UploadRequestReport";

    private static final String DEVICE = "device";
    private static final String NETWORK_TYPE = "networktype";
    private static final String CDN_DOMAIN = "cdndomain";
    private static final String HTTPS = "https";
    private static final String URI = "uri";
    private static final String APP_ID = "app_id";
    private static final String ERROR_CODE = "errCode";
    private static final String ERROR_MSG = "errMsg";
    private static final String REQUEST_ID = "request_id";
    private static final String TOKEN = "token";
    private static final String SUCCESS = "success";

    /**
     * These initializers run before the constructor body, so they describe the device and network
     * at the time the report is created.
     */
    private String mDevice = Build.BOARD + "/" + Build.MODEL + "/" + Build.VERSION.RELEASE;

    private String mNetworkType = NetworkUtils.getNetWorkType();

    private String mCdnDomain = HttpConst.getDomain();

    /**
     * 1 for a domain starting with "https", otherwise 0.
     */
    private int mIsHttps = HttpConst.getDomain().startsWith("https") ? 1 : 0;

    private String mUri;

    private String mAppId;

    private String mToken;

    private String mRequestId;

    private int mIsSuccess;

    private String mErrCode;

    private String mErrMsg;

    /**
     * Values are stored without checks; null arguments stay null and report passes them on as
     * null.
     */
    public UploadRequestReport(String uri, String appId, String token, String requestId, int isSuccess, String errCode, String errMsg) {
        mUri = uri;
        mAppId = appId;
        mToken = token;
        mRequestId = requestId;
        mIsSuccess = isSuccess;
        mErrCode = errCode;
        mErrMsg = errMsg;
    }

    public void report() {
        MonitorRequest request = new MonitorRequest();
        // Method name for per-request events, separate from the one UploadEventReport uses.
        request.method = "yspwl.sdk.video.upload.request";

        // Unlike UploadEventReport, no numeric counters are set; every value, including the
        // success flag, goes in as a string.
        ArrayList<MonitorRequest.StrParam> special = new ArrayList<>();
        special.add(new MonitorRequest.StrParam(DEVICE, mDevice));
        special.add(new MonitorRequest.StrParam(NETWORK_TYPE, mNetworkType));
        special.add(new MonitorRequest.StrParam(CDN_DOMAIN, mCdnDomain));
        special.add(new MonitorRequest.StrParam(HTTPS, String.valueOf(mIsHttps)));
        special.add(new MonitorRequest.StrParam(URI, mUri));
        special.add(new MonitorRequest.StrParam(APP_ID, mAppId));
        special.add(new MonitorRequest.StrParam(TOKEN, mToken));
        special.add(new MonitorRequest.StrParam(REQUEST_ID, mRequestId));
        special.add(new MonitorRequest.StrParam(SUCCESS, String.valueOf(mIsSuccess)));
        special.add(new MonitorRequest.StrParam(ERROR_CODE, mErrCode));
        special.add(new MonitorRequest.StrParam(ERROR_MSG, mErrMsg));
        request.params = special;

        // The log masks the token through toString, while the request keeps the full token.
        YCLog.info(TAG, toString());
        MTPApi.MONITOR.request(request);
    }

    /**
     * A set token shows as "****" and a null one as null.
     */
    @Override
    public String toString() {
        return "UploadRequestReport{" +
                "mDevice='" + mDevice + '\'' +
                ", mNetworkType='" + mNetworkType + '\'' +
                ", mCdnDomain='" + mCdnDomain + '\'' +
                ", mIsHttps=" + mIsHttps +
                ", mUri='" + mUri + '\'' +
                ", mAppId='" + mAppId + '\'' +
                ", mToken='" + (mToken == null ? null : "****") + '\'' +
                ", mRequestId='" + mRequestId + '\'' +
                ", mIsSuccess=" + mIsSuccess +
                ", mErrCode='" + mErrCode + '\'' +
                ", mErrMsg='" + mErrMsg + '\'' +
                '}';
    }
}
