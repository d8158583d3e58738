/*
 * Turns one upload's outcome into a monitoring event and sends it. The constructor copies file and
 * account details from an UploadParam, along with chunk counts, timing and result codes. Device,
 * network type and domain are read as the object is built. report splits the values into string
 * parameters and numeric counters on a MonitorRequest, logs the object with the token masked, and
 * sends it through MTPApi.MONITOR.
 */
package com.dallevex.sdk.uploader.report;

import android.os.Build;

import com.dallevex.monitor.MonitorRequest;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.uploader.HttpConst;
import com.dallevex.sdk.uploader.UploadParam;
import com.dallevex.sdk.uploader.util.YCLog;

import java.util.ArrayList;

/**
 * 视频上传事件上报
 */
public class UploadEventReport {

    private static final String TAG = "UploadEventReport";

    private static final String DEVICE = "device";
    private static final String NETWORK_TYPE = "networktype";
    private static final String CDN_DOMAIN = "cdndomain";
    private static final String HTTPS = "https";
    private static final String APP_ID = "app_id";
    private static final String VIDEO_ID = "vid";
    private static final String VIDEO_STATUS = "vstatus";
    private static final String VIDEO_NAME = "vname";
    private static final String VIDEO_FORMAT = "vformat";
    private static final String VIDEO_SIZE = "vsize";
    private static final String ERROR_CODE = "errCode";
    private static final String ERROR_MSG = "errMsg";
    private static final String TOKEN = "token";
    private static final String CONTINUINGLY = "continuingly";
    private static final String CHUNK_SIZE = "chunk_size";
    private static final String CHUNK_SUM = "chunk_sum";
    private static final String CLIPS = "clips";
    private static final String TIME = "time";
    private static final String SUCCESS = "success";

    /**
     * Field initializers run before the constructor body, so device, network and domain reflect
     * the moment this object is created, not when report is called.
     */
    private String mDevice = Build.BOARD + "/" + Build.MODEL + "/" + Build.VERSION.RELEASE;

    private String mNetworkType = NetworkUtils.getNetWorkType();

    private String mCdnDomain = HttpConst.getDomain();

    private int mIsHttps = HttpConst.getDomain().startsWith("https") ? 1 : 0;

    private String mAppId;

    private String mToken;

    private String mVideoId;

    private String mVideoName;

    private String mVideoFormat;

    private long mVideoSize;

    private long mChunkSize;

    private long mChunkSum;

    private int mVideoStatus;

    private int mIsContinuingly;

    private long mClipsSize;

    private long mUsedTime;

    private int mIsSuccess;

    private String mErrCode;

    private String mErrMsg;

    public UploadEventReport(UploadParam param, long chunkSize, long chunkSum, long clipsSize, int videoStatus, long usedTime, int isSuccess, String errCode, String errMsg) {
        // With a null param, the app id, token, vid, name and format stay null and the size stays
        // 0, and report still sends them.
        if (param != null) {
            mAppId = param.getAppid();
            mToken = param.getToken();
            mVideoId = param.getVid();
            mVideoName = param.getFileName();
            mVideoFormat = param.getFileSuffix();
            mVideoSize = param.getFileLength();
        }
        mChunkSize = chunkSize;
        mChunkSum = chunkSum;
        // With chunkSum 10 and clipsSize 4 the flag is 1; with 4 and 4 it is 0.
        mIsContinuingly = chunkSum > clipsSize ? 1 : 0;
        mClipsSize = clipsSize;
        mVideoStatus = videoStatus;
        mUsedTime = usedTime;
        mIsSuccess = isSuccess;
        mErrCode = errCode;
        mErrMsg = errMsg;
    }

    /**
     * Each call builds and sends a fresh request, so calling report twice sends the event twice.
     */
    public void report() {
        MonitorRequest request = new MonitorRequest();
        // Fixed method name for upload outcome events; UploadRequestReport uses its own.
        request.method = "yspwl.sdk.video.upload.event";

        // Text values go into params, and the numeric values go into counters below.
        ArrayList<MonitorRequest.StrParam> special = new ArrayList<>();
        special.add(new MonitorRequest.StrParam(DEVICE, mDevice));
        special.add(new MonitorRequest.StrParam(NETWORK_TYPE, mNetworkType));
        special.add(new MonitorRequest.StrParam(CDN_DOMAIN, mCdnDomain));
        special.add(new MonitorRequest.StrParam(HTTPS, String.valueOf(mIsHttps)));
        special.add(new MonitorRequest.StrParam(APP_ID, mAppId));
        special.add(new MonitorRequest.StrParam(TOKEN, mToken));
        // String.valueOf turns a null vid into the text "null", while app id and token are passed
        // as they are.
        special.add(new MonitorRequest.StrParam(VIDEO_ID, String.valueOf(mVideoId)));
        special.add(new MonitorRequest.StrParam(VIDEO_NAME, mVideoName));
        special.add(new MonitorRequest.StrParam(VIDEO_FORMAT, mVideoFormat));
        special.add(new MonitorRequest.StrParam(VIDEO_STATUS, String.valueOf(mVideoStatus)));
        special.add(new MonitorRequest.StrParam(CONTINUINGLY, String.valueOf(mIsContinuingly)));
        special.add(new MonitorRequest.StrParam(SUCCESS, String.valueOf(mIsSuccess)));
        special.add(new MonitorRequest.StrParam(ERROR_CODE, mErrCode));
        special.add(new MonitorRequest.StrParam(ERROR_MSG, mErrMsg));
        request.params = special;

        ArrayList<MonitorRequest.NumParam> statistic = new ArrayList<>();
        statistic.add(new MonitorRequest.NumParam(TIME, mUsedTime));
        statistic.add(new MonitorRequest.NumParam(CLIPS, mClipsSize));
        statistic.add(new MonitorRequest.NumParam(VIDEO_SIZE, mVideoSize));
        statistic.add(new MonitorRequest.NumParam(CHUNK_SIZE, mChunkSize));
        statistic.add(new MonitorRequest.NumParam(CHUNK_SUM, mChunkSum));
        request.counters = statistic;

        // The log line comes from toString, which hides the token, but the request below still
        // carries the real token.
        YCLog.info(TAG, toString());
        MTPApi.MONITOR.request(request);
    }

    /**
     * A set token prints as "****" and a null one as null; every other field is printed as stored.
     */
    @Override
    public String toString() {
        return "UploadEventReport{" +
                "mDevice='" + mDevice + '\'' +
                ", mNetworkType='" + mNetworkType + '\'' +
                ", mCdnDomain='" + mCdnDomain + '\'' +
                ", mIsHttps=" + mIsHttps +
                ", mAppId='" + mAppId + '\'' +
                ", mToken='" + (mToken == null ? null : "****") + '\'' +
                ", mVideoId='" + mVideoId + '\'' +
                ", mVideoName='" + mVideoName + '\'' +
                ", mVideoFormat='" + mVideoFormat + '\'' +
                ", mVideoSize=" + mVideoSize +
                ", mChunkSize=" + mChunkSize +
                ", mChunkSum=" + mChunkSum +
                ", mVideoStatus=" + mVideoStatus +
                ", mIsContinuingly=" + mIsContinuingly +
                ", mClipsSize=" + mClipsSize +
                ", mUsedTime=" + mUsedTime +
                ", mIsSuccess=" + mIsSuccess +
                ", mErrCode='" + mErrCode + '\'' +
                ", mErrMsg='" + mErrMsg + '\'' +
                '}';
    }
}
