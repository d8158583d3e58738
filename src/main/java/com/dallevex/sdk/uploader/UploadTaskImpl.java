/*
 * Runs one video upload as a chain of server calls driven by callbacks. run sets the status to
 * UPLOADING and sends an init request carrying the file's MD5. The init response either finishes
 * the task at once or picks the first chunk still to send, and each chunk response then triggers
 * the next chunk, a retry or an error. The volatile status field is changed by stop and cancel,
 * and init and each chunk step check it before sending; stop and cancel also drop the listener so
 * later callbacks report nothing. Each failure is reported as a stage-based error code plus a
 * return code taken from the exception type.
 */
package com.dallevex.sdk.uploader;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dallevex.mtp.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.data.exception.NoStrategyException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.PermissionException;
import com.dallevex.mtp.data.exception.TransportException;
import com.dallevex.mtp.data.exception.ValidationException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.sdk.uploader.model.CancelUploadModel;
import com.dallevex.sdk.uploader.model.ClipModel;
import com.dallevex.sdk.uploader.model.QueryUploadModel;
import com.dallevex.sdk.uploader.model.RecordUploadException;
import com.dallevex.sdk.uploader.model.RecorderConstants;
import com.dallevex.sdk.uploader.model.UploadInitModel;
import com.dallevex.sdk.uploader.util.YCLog;

import java.io.File;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UploadTaskImpl implements UploadTask {

    private final static String TAG = "UploadTaskImpl";

    private UploadParam mUploadInfo;

    /**
     * Read by callback code and by the is* queries; being volatile, a status written by stop or
     * cancel on one thread is seen by the next check on another. It starts as INVALID, so every
     * is* query returns false until run or stop or cancel changes it.
     */
    private volatile UploadStatus mUploadStatus = UploadStatus.INVALID;

    /**
     * Set to null by stop and cancel; after that, progress, finish and error reports go nowhere.
     */
    private OnUploadTaskListener mUploadListener;

    /**
     * Video id from the init response, sent with every chunk request; query and cancel use the vid
     * held in mUploadInfo instead.
     */
    private String mVid;

    /**
     * Set once, just before the first chunk request; zero means no chunk has been sent, and the
     * speed calculations then divide by 0.1 seconds instead, so a 5,000,000-byte file reported as
     * already complete gives a speed of 50,000,000.
     */
    private long mUploadStartTime;

    /**
     * The status stays INVALID until run; the listener may be null, since every report checks it
     * first.
     */
    public UploadTaskImpl(UploadParam uploadInfo, OnUploadTaskListener listener) {
        mUploadInfo = uploadInfo;
        mUploadListener = listener;
    }


    @Override
    public boolean isUploading() {
        return mUploadStatus == UploadStatus.UPLOADING;
    }

    @Override
    public boolean isComplete() {
        return mUploadStatus == UploadStatus.FINISHED;
    }

    @Override
    public boolean isCanceled() {
        return mUploadStatus == UploadStatus.CANCELED;
    }

    @Override
    public boolean isFailed() {
        return mUploadStatus == UploadStatus.ERROR;
    }

    private static boolean isTextEmpty(final CharSequence text) {
        return text == null || text.length() == 0;
    }

    private static boolean isCollectionEmpty(final Collection<?> cl) {
        return cl == null || cl.isEmpty();
    }

    private static final int CODE_1ST_TRANSPORT_ERROR = 101;
    private static final int CODE_1ST_BUSINESS_ERROR = 102;
    private static final int CODE_2ND_TRANSPORT_ERROR = 201;
    private static final int CODE_2ND_BUSINESS_ERROR = 202;
    private static final int CODE_3RD_TRANSPORT_ERROR = 301;
    private static final int CODE_3RD_BUSINESS_ERROR = 302;
    private static final int CODE_4TH_TRANSPORT_ERROR = 401;
    private static final int CODE_4TH_BUSINESS_ERROR = 402;

    /**
     * Puts the stage in the hundreds digit and the error kind in the units digit: stage 4 with a
     * business error gives 402, stage 2 with a transport error gives 201. Stages outside 1 to 4,
     * such as the 0 used when the chunk index is out of range, give -1.
     */
    private int parseErrorCode(int stage, boolean isBusinessError) {
        switch (stage) {
            case 1:
                return isBusinessError ? CODE_1ST_BUSINESS_ERROR : CODE_1ST_TRANSPORT_ERROR;
            case 2:
                return isBusinessError ? CODE_2ND_BUSINESS_ERROR : CODE_2ND_TRANSPORT_ERROR;
            case 3:
                return isBusinessError ? CODE_3RD_BUSINESS_ERROR : CODE_3RD_TRANSPORT_ERROR;
            case 4:
                return isBusinessError ? CODE_4TH_BUSINESS_ERROR : CODE_4TH_TRANSPORT_ERROR;
            default:
                break;
        }
        return -1;
    }

    /**
     * The first match wins, so a code carried by RecordUploadException or by a WupError (directly
     * or as the cause) takes priority over the type-based codes. Types not listed, including
     * unlisted subclasses of DataException or VolleyError, give -1.
     */
    private int parseErrorRetCode(Exception e) {
        if (e instanceof RecordUploadException) {
            return ((RecordUploadException) e).mCode;
        } else if (e instanceof WupError) {
            return ((WupError) e).mCode;
        } else if (e.getCause() instanceof WupError) {
            return ((WupError) e.getCause()).mCode;
        } else if (e instanceof DataException) {
            if (e instanceof ParseException) {
                return 101;
            } else if (e instanceof ValidationException) {
                return 102;
            } else if (e instanceof PermissionException) {
                return 103;
            } else if (e instanceof TransportException) {
                return 104;
            } else if (e instanceof CacheNotFoundError) {
                return 105;
            } else if (e instanceof NoStrategyException) {
                return 106;
            } else if (e instanceof DataNetworkException) {
                return 500;
            } else if (e instanceof NoAvailableNetworkException) {
                return 107;
            }
        } else if (e instanceof VolleyError) {
            if (e instanceof ServerError) {
                return 502;
            } else if (e instanceof TimeoutError) {
                return 408;
            } else if (e instanceof ParseError) {
                return 101;
            } else if (e instanceof AuthFailureError) {
                return 401;
            } else if (e instanceof NetworkError) {
                return 500;
            }
        } else if (e instanceof JSONException) {
            return 101;
        }
        return -1;
    }


    private void updateStatus(UploadStatus status) {
        mUploadStatus = status;
    }

    private void updateProgress(int progress) {
        YCLog.info(TAG, "updateProgress %d", progress);
        // Reading the field once into a local means a null set by stop or cancel between the check
        // and the call cannot cause a NullPointerException.
        OnUploadTaskListener listener = mUploadListener;
        if (listener != null) {
            listener.onProgress(mUploadInfo.getFid(), progress);
        }
    }

    @Override
    public void run() {
        upload();
    }

    @Override
    public void query() {
        queryUploadInfo();
    }

    @Override
    public void stop() {
        stopUpload();
    }

    @Override
    public void cancel() {
        cancelUpload();
    }

    private void upload() {
        YCLog.info(TAG, "real start upload");
        updateStatus(UploadStatus.UPLOADING);
        uploadInit();
    }

    private void stopUpload() {
        YCLog.info(TAG, "enter stopUpload");
        // A repeated stop returns early, so onStop fires only on the transition into STOP.
        if (mUploadStatus == UploadStatus.STOP) {
            return;
        }

        updateStatus(UploadStatus.STOP);
        if (mUploadListener != null) {
            mUploadListener.onStop(mUploadInfo.getFid());
        }
        // Dropping the listener after notifying it keeps any init or chunk response still in
        // flight from reporting progress, finish or error.
        mUploadListener = null;
    }

    private void cancelUpload() {
        YCLog.info(TAG, "enter cancelUpload");

        if (mUploadStatus == UploadStatus.CANCELED) {
            return;
        }

        // The status is set before the listener call and the server request, so a chunk response
        // still in flight already sees CANCELED and ends without a retry or an error report.
        updateStatus(UploadStatus.CANCELED);
        if (mUploadListener != null) {
            mUploadListener.onCancel(mUploadInfo.getFid(), mUploadInfo.getVid());
        }

        mUploadListener = null;

        // The server-side cancel is sent only when both vid and token are non-empty; its outcome
        // is only logged, because the listener is already gone.
        if (!isTextEmpty(mUploadInfo.getVid()) && !isTextEmpty(mUploadInfo.getToken())) {
            new RecorderJsonFunction.CancelUploadApi(mUploadInfo.getVid(), mUploadInfo.getToken(),
                    mUploadInfo.getAppid(),
                    mUploadInfo.getVersion()) {
                @Override
                public void onResponseNotify(CancelUploadModel data, boolean isFromCache) {
                    if (data.success == 1) {
                        YCLog.info(TAG, "cancelUpload success");
                    } else {
                        YCLog.info(TAG, "cancelUpload error code=%d, msg=%s", data.errCode, data.errMsg);
                    }
                }

                @Override
                public void onErrorNotify(DataException t) {
                    YCLog.error(TAG, "cancelUpload error" + t.getMessage());
                }
            }.execute();
        }
    }

    private void queryUploadInfo() {
        YCLog.info(TAG, "enter queryUploadInfo");
        // With an empty vid or token nothing is sent and the listener gets no query callback at
        // all.
        if (!isTextEmpty(mUploadInfo.getVid()) && !isTextEmpty(mUploadInfo.getToken())) {
            new RecorderJsonFunction.QueryUploadApi(mUploadInfo.getVid(), mUploadInfo.getToken(),
                    mUploadInfo.getAppid(),
                    mUploadInfo.getVersion()) {
                @Override
                public void onResponseNotify(QueryUploadModel data, boolean isFromCache) {
                    if (data.success == 1) {
                        YCLog.info(TAG, "queryUploadInfo success");
                        if (mUploadListener == null) {
                            return;
                        }

                        if (data.data.clips != null && !data.data.clips.isEmpty()) {
                            for (ClipModel c : data.data.clips) {
                                // Progress comes from the fseq of the first clip with status 0,
                                // relative to the clip count: with 4 clips where that clip has
                                // fseq 2, it reports 2*100/4 = 50.
                                if (c.status == 0) {
                                    // 上传成功的/总数
                                    int progress = (int) c.fseq * 100 / data.data.clips.size();
                                    mUploadListener.onQueryProgress(mUploadInfo.getVid(), progress);
                                    return;
                                }
                            }

                            // 没有失败的而且没取到progress,说明所有分片全部上传成功
                            mUploadListener.onQueryProgress(mUploadInfo.getVid(), 100);
                        } else {
                            // 没有分片信息
                            mUploadListener.onQueryProgress(mUploadInfo.getVid(), 0);
                        }

                    } else {

                        // A failed query marks the whole task as ERROR and reports stage 2, the
                        // same stage that init failures use.
                        uploadError(2,
                                new RecordUploadException(data.errCode, data.errMsg));

                        YCLog.info(TAG, "queryUploadInfo error code=%d, msg=%s", data.errCode, data.errMsg);
                    }
                }

                @Override
                public void onErrorNotify(DataException t) {
                    YCLog.error(TAG, "queryUploadInfo error" + t.getMessage());
                    uploadError(2, t);
                }
            }.execute();
        }
    }

    private void uploadInit() {
        YCLog.info(TAG, "enter uploadInit");
        // A stop or cancel that arrives before this point skips the init request entirely.
        if (mUploadStatus == UploadStatus.CANCELED || mUploadStatus == UploadStatus.STOP) {
            YCLog.info(TAG, "uploadInit stop");
            return;
        }

        final String token = mUploadInfo.getToken();
        final String filePath = mUploadInfo.getVideoPath();

        // The MD5 of the whole file is computed here, before the request is built, on the calling
        // thread.
        String fileMD5 = FileUtils.getFileMD5(new File(filePath));
        YCLog.info(TAG, "enter uploadInit, filePath=" + filePath + ", md5=" + fileMD5
                + ", fileSize=" + mUploadInfo.getFileLength());
        new RecorderJsonFunction.UploadInitApi(mUploadInfo.getFileName(), mUploadInfo.getFileSuffix(), mUploadInfo.getFileLength(), fileMD5, token,
                mUploadInfo.getAppid(),
                mUploadInfo.getVersion(),
                mUploadInfo.getExtendInfo()) {
            @Override
            public void onResponseNotify(UploadInitModel data, boolean isFromCache) {
                if (data.success == 1) {
                    mVid = data.data.vid;
                    OnUploadTaskListener listener = mUploadListener;
                    if (listener != null) {
                        // seq counts the clips whose status is 0; it goes to onUploadInit together
                        // with the chunk count and chunk size.
                        int seq = 0;
                        for (ClipModel clip : data.data.clips) {
                            if (clip.status == 0) {
                                seq++;
                            }
                        }
                        listener.onUploadInit(mUploadInfo.getFid(), mVid, (int) data.data.chunkSum, data.data.chunkSize, seq);
                    }
                    YCLog.info(TAG, "uploadInit success, vid:" + mVid + ", vstatus=" + data.data.vstatus
                            + ", fseqCnt=" + data.data.clips.size()
                            + ", chunkCnt=" + data.data.chunkSum + ", chunkSize=" + data.data.chunkSize);

                    // When the server already reports vstatus 1, no chunk is sent; if no chunk was
                    // ever sent by this task, the speed uses the 0.1-second fallback.
                    if (data.data.vstatus == 1) {
                        // 判断是否上传完毕
                        float diffSecond = mUploadStartTime == 0 ? 0.1f :
                                (System.currentTimeMillis() - mUploadStartTime) / 1000.0f;
                        int speed = (int) (mUploadInfo.getFileLength() / diffSecond);
                        uploadSuccess(speed);
                    } else {
                        uploadStart(data.data.chunkSum, data.data.chunkSize, data.data.clips);
                    }
                } else {

                    uploadError(2,
                            new RecordUploadException(data.errCode, data.errMsg));
                }
            }

            @Override
            public void onErrorNotify(DataException t) {
                YCLog.info(TAG, "uploadInit error" + t.getMessage());
                uploadError(2, t);
            }
        }.execute();
    }

    private void uploadStart(long totalfseq, long chunkSize, List<ClipModel> infos) {
        YCLog.info(TAG, "enter uploadStart");
        // Only CANCELED is checked here; a STOP is caught one step later, in uploadVideo.
        if (mUploadStatus == UploadStatus.CANCELED) {
            // no upload success callback
            return;
        }

        realUpload(totalfseq, chunkSize, infos);
    }

    private void realUpload(long totalfseq, final long chunkSize, List<ClipModel> infos) {
        ClipModel modelItem = null;
        // An empty clip list counts as a completed upload.
        if (infos.isEmpty()) {
            float diffSecond = mUploadStartTime == 0 ? 0.1f :
                            (System.currentTimeMillis() - mUploadStartTime) / 1000.0f;
            uploadSuccess((int) (mUploadInfo.getFileLength() / diffSecond));
            return;
        } else {
            // Finds the lowest fseq among clips not marked status 1: for clips fseq 0 (status 1),
            // fseq 1 (status 0) and fseq 2 (status 0), the upload starts at fseq 1. It then moves
            // through consecutive fseq values up to totalfseq-1, one chunk per response.
            for (ClipModel clip : infos) {
                if (clip.status == 1) {
                    continue;
                }
                if (modelItem == null) {
                    modelItem = new ClipModel();
                    modelItem.fseq = clip.fseq;
                    modelItem.status = clip.status;
                } else {
                    if (clip.fseq < modelItem.fseq) {
                        modelItem.fseq = clip.fseq;
                        modelItem.status = clip.status;
                    }
                }
            }
            if (modelItem == null) { // no need upload
                float diffSecond = mUploadStartTime == 0 ? 0.1f :
                        (System.currentTimeMillis() - mUploadStartTime) / 1000.0f;
                uploadSuccess((int) (mUploadInfo.getFileLength() / diffSecond));
                return;
            }

            // Only the first call sets the start time, so the reported speed covers the whole
            // chunk phase, retries included.
            if (mUploadStartTime == 0) {
                mUploadStartTime = System.currentTimeMillis();
            }

            UploadChunkTask.RequestItem reqItem = new UploadChunkTask.RequestItem();
            reqItem.totalfseq = totalfseq;
            reqItem.chunkSize = chunkSize;
            reqItem.fseq = modelItem.fseq;
            // The chunk index always equals fseq; both are incremented together after each
            // accepted chunk.
            reqItem.fChunkIndex = modelItem.fseq;
            reqItem.vid = mVid;
            reqItem.token = mUploadInfo.getToken();
            reqItem.videoPath = mUploadInfo.getVideoPath();
            reqItem.videoSize = mUploadInfo.getFileLength();
            reqItem.appid = mUploadInfo.getAppid();
            reqItem.version = mUploadInfo.getVersion();
            uploadVideo(reqItem);
        }
    }

    private void uploadVideo(final UploadChunkTask.RequestItem reqItem) {
        YCLog.info(TAG, "enter uploadVideo all seq " + reqItem.totalfseq + " upload seq " + reqItem.fseq);
        if (mUploadStatus == UploadStatus.CANCELED || mUploadStatus == UploadStatus.STOP) {
            YCLog.info(TAG, "uploadVideo stop, total seq " + reqItem.totalfseq +
                    " current upload seq " + reqItem.fseq);
            return;
        }

        // fseq must lie in 0..totalfseq-1; otherwise the task fails with stage 0, which
        // parseErrorCode turns into -1, and the failure is reported only while a listener is still
        // set.
        if (reqItem.totalfseq - 1 < reqItem.fseq) {
            if (mUploadListener != null) {
                uploadError(0,
                        new RecordUploadException(0, "totalfseq little than fseq"));
            }
            return;
        }

        // Before each chunk, the reported progress is the share of chunks already sent plus a
        // fixed 70/totalfseq bump: with 10 chunks and fseq 3 that is 30 + 7 = 37, and after the
        // chunk is accepted progress becomes 4*100/10 = 40.
        int prevProgress = (int) (reqItem.fseq * 100 * 1.0f / reqItem.totalfseq);
        float sectorValue = 70.0f;
        int preSectionOffset = (int) (sectorValue / reqItem.totalfseq);
        YCLog.info(TAG, "upload prev progress " + prevProgress + "_" + preSectionOffset);
        updateProgress(prevProgress + preSectionOffset);

        // The chunk URL is rebuilt from the current domain on every attempt, retries included.
        String httpUrl = HttpConst.getDomain();
        reqItem.url = httpUrl + "/upload/clip";
        new UploadChunkTask() {
            @Override
            protected void onResponse(boolean isSuccess, UploadChunkTask.RequestItem item, String data) {
                try {
                    YCLog.info(TAG, "response= " + data);
                    // The body is parsed before isSuccess is checked, so a failed request whose
                    // body is not the expected JSON ends in the JSONException branch; both paths
                    // lead to onUploadFailure.
                    JSONObject jn = new JSONObject(new JSONTokener(data));
                    int success = jn.getInt("success");
                    int errCode = jn.getInt("errCode");
                    String errMsg = jn.getString("errMsg");
                    JSONObject jn2 = jn.getJSONObject("data");
                    int status = jn2.getInt("status");
                    int vstatus = jn2.getInt("vstatus");
                    if (isSuccess) {
                        YCLog.info(TAG, "all seq " + reqItem.totalfseq + " upload seq " + reqItem.fseq + " status: " +
                                status + ", vstatus=" + vstatus);

                        // 判断是否上传完毕
                        if (vstatus == 1) {
                            // mUploadStartTime was set in realUpload before the first chunk, so
                            // this elapsed time covers only the chunk phase.
                            float diffSecond = (System.currentTimeMillis() - mUploadStartTime) / 1000.0f;
                            int speed = (int) (reqItem.videoSize / diffSecond);
                            uploadSuccess(speed);
                        } else {
                            // A chunk counts as accepted only when both success and status are 1;
                            // anything else goes to the error handling below.
                            if (success == 1 && status == 1) {
                                if (reqItem.fseq < reqItem.totalfseq - 1) { // 后面还需要继续
                                    reqItem.fseq++;
                                    reqItem.fChunkIndex++;
                                    // The retry count is reset so each chunk gets its own full set
                                    // of retries.
                                    reqItem.mRetryCount = 0;
                                    int currProgress = (int) (reqItem.fseq * 100 * 1.0f / reqItem.totalfseq);
                                    YCLog.info(TAG, "upload progress " + currProgress);
                                    updateProgress(currProgress);
                                    // 继续传下一个分片
                                    uploadVideo(reqItem);
                                } else {
                                    YCLog.info(TAG, "all seq " + reqItem.totalfseq + " upload success ");

                                    float diffSecond = (System.currentTimeMillis() - mUploadStartTime) / 1000.0f;
                                    int speed = (int) (reqItem.videoSize / diffSecond);
                                    uploadSuccess(speed);
                                }
                            } else {
                                YCLog.error(TAG, "errCode: " + errCode + ", errMsg: " + errMsg);
                                // An upload cancelled on the server fails without a retry; after a
                                // local cancel nothing more is reported.
                                if (errCode == 1000025 && mUploadStatus != UploadStatus.CANCELED) {
                                    // 此错误码不重试
                                    uploadError(4, new RecordUploadException(errCode, errMsg));
                                } else if (mUploadStatus == UploadStatus.CANCELED) {
                                    // 已取消,不重试
                                } else {
                                    onUploadFailure(item, new RecordUploadException(errCode, errMsg));
                                }
                            }
                        }
                    } else {
                        // When the request itself failed, the raw response body becomes the error
                        // message.
                        onUploadFailure(item, new RecordUploadException(errCode, data));
                    }
                } catch (JSONException e) {
                    onUploadFailure(item, e);
                }

            }
        }.runPost(reqItem);
    }

    /**
     * Retries the same chunk while mRetryCount is below 2, so each chunk gets at most three
     * attempts before stage 4 is reported. A retry goes back through uploadVideo, which checks
     * stop and cancel again and reports the pre-chunk progress again.
     */
    private void onUploadFailure(UploadChunkTask.RequestItem reqItem, Exception e) {
        YCLog.error(TAG, "uploadVideo error ", e);
        if (reqItem.mRetryCount < 2) {
            YCLog.info(TAG, "retry upload count " + (reqItem.mRetryCount + 1));
            reqItem.mRetryCount++;
            uploadVideo(reqItem);
        } else {
            uploadError(4, e);
        }
    }

    /**
     * Marks the task FINISHED and pushes progress 100 before onFinish; the domain given here comes
     * from RecorderConstants, while error reports give HttpConst's domain.
     */
    private void uploadSuccess(int nSpeed) {
        YCLog.info(TAG, "uploadSuccess speech %d", nSpeed);
        updateStatus(UploadStatus.FINISHED);
        updateProgress(100);
        OnUploadTaskListener listener = mUploadListener;
        if (listener != null) {
            listener.onFinish(mUploadInfo.getFid(), nSpeed, RecorderConstants.mUploadDomain);
        }
    }

    /**
     * ERROR is set first, so the is* queries show the failure even when no listener remains. For
     * example, a JSONException at stage 4 gives error code 401 with return code 101, and a
     * RecordUploadException at stage 2 gives 202 with the server's own code.
     */
    private void uploadError(int nStage, Exception e) {
        updateStatus(UploadStatus.ERROR);
        int nErrorCode = parseErrorCode(nStage, e instanceof RecordUploadException);
        int nRetCode = parseErrorRetCode(e);
        OnUploadTaskListener listener = mUploadListener;
        if (listener != null) {
            listener.onError(mUploadInfo.getFid(),
                    HttpConst.getDomain(),
                    nErrorCode,
                    nRetCode,
                    e.getMessage());
        }
    }

}
