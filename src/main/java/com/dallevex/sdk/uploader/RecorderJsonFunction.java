/*
 * Base for the uploader's HTTP API calls: each nested class fills the query map, picks the server
 * URL and function path, and the header-authenticated calls also set APPID, TOKEN and VERSION
 * headers. Every call goes through MtpVolleyTransporter; on a response or an error the subclass's
 * notify hook runs first, then an UploadRequestReport carries the path, app id, token and outcome.
 * Calls that put the token in the query map set no headers, so their reports carry an empty app id
 * and token. The nested classes are abstract, so a caller supplies the two notify hooks in a
 * subclass.
 */
package com.dallevex.sdk.uploader;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.feedback.http.JsonFunction;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;
import com.dallevex.sdk.uploader.model.BaseModel;
import com.dallevex.sdk.uploader.model.CancelUploadModel;
import com.dallevex.sdk.uploader.model.DomainModel;
import com.dallevex.sdk.uploader.model.QueryUploadModel;
import com.dallevex.sdk.uploader.model.RecorderConstants;
import com.dallevex.sdk.uploader.model.SaveVideoModel;
import com.dallevex.sdk.uploader.model.UploadInitModel;
import com.dallevex.sdk.uploader.model.VideoInitModel;
import com.dallevex.sdk.uploader.report.UploadRequestReport;
import com.dallevex.sdk.uploader.util.ErrorUtil;
import com.dallevex.sdk.uploader.util.YCLog;

import java.util.HashMap;
import java.util.Map;

public abstract class RecorderJsonFunction<T> extends JsonFunction<T> {
    /**
     * Null until setHeaders runs; getHeaders returns it as is, so SaveVideoApi, VideoInitApi and
     * GetDomainApi send no headers of their own.
     */
    protected Map<String, String> mHeaders;

    /**
     * Being the only constructor and private, it lets only the classes nested here extend this
     * class; a null map is swapped for an empty HashMap and nothing is logged.
     */
    private RecorderJsonFunction(Map<String, String> queryMap) {
        super(queryMap == null ? new HashMap<String, String>() : queryMap);
        if (queryMap != null) {
            StringBuilder sb = new StringBuilder(RecorderJsonFunction.class.getSimpleName() + " params:[");
            for (Map.Entry<String, String> entry : queryMap.entrySet()) {
                sb.append(entry.getKey());
                sb.append(":");
                // 不在日志中输出token
                sb.append("token".equals(entry.getKey()) ? "***" : entry.getValue());
                sb.append(",");
            }
            sb.append("]");
            YCLog.info("RecorderJsonFunction", sb.toString());
        }
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return new MtpVolleyTransporter();
    }

    @Override
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    protected void setHeaders(Map<String, String> headers) {
        mHeaders = headers;
    }

    @Override
    public void onResponse(T response, boolean b) {
        onResponseNotify(response, b);
        if (response instanceof BaseModel) {
            BaseModel model = (BaseModel) response;

            new UploadRequestReport(
                    getFuncPath(),
                    getAppid(),
                    getToken(),
                    model.requestId,
                    model.success,
                    String.valueOf(model.errCode),
                    model.errMsg
            ).report();
        }
    }

    /**
     * Package-private abstract, so any concrete subclass must live in this package to implement
     * it.
     */
    abstract void onResponseNotify(T response, boolean b);

    @Override
    public void onError(DataException e) {
        onErrorNotify(e);

        // The failure report has an empty request id and 0 where a response report passes
        // model.success, with the code from ErrorUtil.parseErrorCode.
        new UploadRequestReport(
                getFuncPath(),
                getAppid(),
                getToken(),
                "",
                0,
                String.valueOf(ErrorUtil.parseErrorCode(2, e)),
                e.getMessage()
        ).report();
    }

    abstract void onErrorNotify(DataException e);

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    protected String getServerUrl() {
        // Null here; each nested API overrides it.
        return null;
    }

    @Override
    public Class<T> getResponseType() {
        // Each nested API overrides this with a fixed class, so this generic lookup serves only
        // other subclasses.
        return (Class<T>) getSuperclassTypeParameter(getClass(), RecorderJsonFunction.class);
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getCgi() {
        return "";
    }

    @Override
    protected String getFuncPath() {
        // SaveVideoApi and VideoInitApi keep this null and put their path in getServerUrl, so
        // their request reports carry a null path.
        return null;
    }

    public String getAppid() {
        // Read from the headers, so calls built without headers report an empty string, as
        // getToken does.
        if (mHeaders != null && mHeaders.containsKey("APPID")) {
            return mHeaders.get("APPID");
        }

        return "";
    }

    public String getToken() {
        if (mHeaders != null && mHeaders.containsKey("TOKEN")) {
            return mHeaders.get("TOKEN");
        }

        return "";
    }

    /**
     * 取消上传
     */
    public static abstract class CancelUploadApi extends RecorderJsonFunction<CancelUploadModel> {

        /**
         * vid is the only query field; the anonymous HashMap's initializer fills it before the
         * super constructor logs the map.
         */
        public CancelUploadApi(final String vid, String token, String appID, String version) {
            super(new HashMap<String, String>() {
                {
                    put("vid", vid);
                }
            });
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            headers.put("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            // The same app id and token are read back by getAppid and getToken for the request
            // report.
            headers.put("APPID", appID);
            headers.put("TOKEN", token);
            headers.put("VERSION", version);
            setHeaders(headers);
        }

        @Override
        protected String getServerUrl() {
            return HttpConst.getDomain();
        }

        @Override
        public Class<CancelUploadModel> getResponseType() {
            return CancelUploadModel.class;
        }

        @Override
        protected String getFuncPath() {
            return "upload/cancel";
        }
    }

    /**
     * 查询上传进度
     */
    public static abstract class QueryUploadApi extends RecorderJsonFunction<QueryUploadModel> {

        public QueryUploadApi(final String vid, String token, String appID, String version) {
            super(new HashMap<String, String>() {
                {
                    put("vid", vid);
                }
            });
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            headers.put("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            headers.put("APPID", appID);
            headers.put("TOKEN", token);
            headers.put("VERSION", version);
            setHeaders(headers);
        }

        @Override
        protected String getServerUrl() {
            return HttpConst.getDomain();
        }

        @Override
        public Class<QueryUploadModel> getResponseType() {
            return QueryUploadModel.class;
        }

        @Override
        protected String getFuncPath() {
            return "upload/clipsQuery";
        }
    }

    /**
     * 用户原片合成 短视频
     */
    public static abstract class SaveVideoApi extends RecorderJsonFunction<SaveVideoModel> {

        /**
         * Every value, the token included, goes in the query map and no headers are set; the start
         * and stop times are sent as recordStartTime and recordEndTime.
         */
        public SaveVideoApi(final String videoTitle, final String vid, final String yyuid,
                            final String anchorUid, final String videoStartTime, final String videoStopTime,
                            final String token) {
            super(new HashMap<String, String>() {
                {
                    put("videoTitle", videoTitle);
                    put("vid", vid);
                    put("yyuid", yyuid);
                    put("anchorUid", anchorUid);
                    put("recordStartTime", videoStartTime);
                    put("recordEndTime", videoStopTime);
                    put("token", token);
                }
            });
        }

        @Override
        protected String getServerUrl() {
            // The path is appended to the domain here rather than returned by getFuncPath.
            return HttpConst.getDomain() + "/upload/clip";
        }

        @Override
        public Class<SaveVideoModel> getResponseType() {
            return SaveVideoModel.class;
        }
    }

    /**
     * 上传init接口
     */
    public static abstract class UploadInitApi extends RecorderJsonFunction<UploadInitModel> {
        public UploadInitApi(final String fName, final String fSuffix, final long fSize, final String fMd5,
                             String token, String appId, String version, final String extendInfo) {
            super(new HashMap<String, String>() {
                {
                    put("fname", fName);
                    put("fsuffix", fSuffix);
                    // The size is sent as a decimal string, e.g. 26214400 for a 25 MiB file.
                    put("fsize", String.valueOf(fSize));
                    put("fmd5", fMd5);
                    put("extendInfo", extendInfo);
                }
            });
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            headers.put("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            headers.put("APPID", appId);
            headers.put("TOKEN", token);
            headers.put("VERSION", version);
            setHeaders(headers);
        }

        @Override
        protected String getServerUrl() {
            return HttpConst.getDomain();
        }

        @Override
        public Class<UploadInitModel> getResponseType() {
            return UploadInitModel.class;
        }

        @Override
        protected String getFuncPath() {
            return "upload/init";
        }
    }

    /**
     * 生成vid
     */
    public static abstract class VideoInitApi extends RecorderJsonFunction<VideoInitModel> {

        /**
         * ticketType is sent as a decimal string; the token rides in the query map, so the
         * constructor log masks it.
         */
        public VideoInitApi(final String fuid, final String yyuid, final String token, final int ticketType) {
            super(new HashMap<String, String>() {
                {
                    put("fuid", fuid);
                    put("yyuid", yyuid);
                    put("token", token);
                    put("ticketType", String.valueOf(ticketType));
                }
            });
        }

        @Override
        protected String getServerUrl() {
            return HttpConst.getDomain() + "/upload/init";
        }

        @Override
        public Class<VideoInitModel> getResponseType() {
            return VideoInitModel.class;
        }
    }


    /**
     * 获取domain列表
     */
    public static abstract class GetDomainApi extends RecorderJsonFunction<DomainModel> {

        public GetDomainApi() {
            // An empty but non-null map, so the constructor still logs an empty params list.
            super(new HashMap<String, String>() {
                {

                }
            });

        }

        @Override
        protected String getServerUrl() {
            // Uses the https host when RecorderConstants.mUseHttps is set, otherwise an http host;
            // HttpConst is not consulted.
            if (RecorderConstants.mUseHttps) {
                return "https://v-upload.dallevex.com/index.php?r=upload/getdomains";
            }
            return "http://test-v-upload.dallevex.com/index.php?r=upload/getdomains";
        }

        @Override
        public Class<DomainModel> getResponseType() {
            return DomainModel.class;
        }

        @Override
        protected String getFuncPath() {
            return null;
        }
    }
}
