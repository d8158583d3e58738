/*
 * Uploads one video file to a server in chunks, with several worker runnables working in parallel.
 * An init request sends the file's MD5 and size and gets back the vid, chunk count, chunk size and
 * per-clip status; the clips still needed go into a shared queue that workers drain. Each worker's
 * response callback either schedules the next pull, requeues a failed clip for retry, or ends the
 * task with a success or error report to the listener. The status field is checked before and
 * after every network step, so stop, cancel or an error halts further chunk work. Query and cancel
 * are separate requests keyed by the vid and token held in the upload parameters.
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
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Task object whose state moves from INVALID to UPLOADING and then to FINISHED, ERROR, STOP or
 * CANCELED. Worker runnables share the queue, the counter and the status, so these fields are read
 * from several threads.
 */
public class ParallelUploadTaskImpl implements UploadTask {
    private static final String TAG = ParallelUploadTaskImpl.class.getSimpleName();
    /**
     * Number of chunks counted as uploaded. It is seeded with total minus queued clips, and
     * reaching the total marks the whole file done.
     */
    private final AtomicInteger mSuccessCount = new AtomicInteger();

    /**
     * Guards writes to the status; reads go through the volatile field without taking the lock.
     */
    private final Object mLock = new Object();
    /**
     * Stays INVALID until run() is called; worker callbacks read it to decide whether to go on.
     */
    private volatile UploadStatus mUploadStatus = UploadStatus.INVALID;
    /**
     * Upper bound on how many chunk runnables are started at once.
     */
    private int mMaxThread;
    private UploadParam mUploadInfo;
    private OnUploadTaskListener mUploadListener;
    /**
     * Vid returned by the init response and sent with each chunk request; query and cancel use the
     * vid from the upload parameters instead.
     */
    private String mVid;
    /**
     * Clips still to send. It is a thread-safe queue because several workers poll it and failed
     * clips are offered back to it concurrently.
     */
    private Queue<ClipModel> mQueueClip;
    /**
     * Error codes encode the stage in the hundreds digit and the kind in the last digit: 1 for
     * transport, 2 for business. For example, a stage 2 RecordUploadException gives 202.
     */
    private static final int CODE_1ST_BUSINESS_ERROR = 102;
    private static final int CODE_1ST_TRANSPORT_ERROR = 101;
    private static final int CODE_2ND_BUSINESS_ERROR = 202;
    private static final int CODE_2ND_TRANSPORT_ERROR = 201;
    private static final int CODE_3RD_BUSINESS_ERROR = 302;
    private static final int CODE_3RD_TRANSPORT_ERROR = 301;
    private static final int CODE_4TH_BUSINESS_ERROR = 402;
    private static final int CODE_4TH_TRANSPORT_ERROR = 401;
    /**
     * Zero until the first chunk batch starts; the speed calculations substitute 0.1 seconds while
     * it is still zero.
     */
    private long mUploadStartTime;

    /**
     * Only stores its arguments; no network work happens until run(), query() or cancel() is
     * called.
     */
    public ParallelUploadTaskImpl(UploadParam uploadInfo, OnUploadTaskListener listener,
            int maxThread) {
        mUploadInfo = uploadInfo;
        mUploadListener = listener;
        mMaxThread = maxThread;
        mQueueClip = new LinkedBlockingQueue<>();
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

    /**
     * Status is written under the lock, and the volatile field makes the new value visible to
     * worker threads without further synchronization.
     */
    private void updateStatus(UploadStatus status) {
        synchronized (mLock) {
            mUploadStatus = status;
        }
    }

    private void updateProgress(int progress) {
        YCLog.info(TAG, "updateProgress %d", progress);
        // Copies the listener into a local first, so that stop or cancel nulling the field between
        // the check and the call cannot cause a NullPointerException.
        OnUploadTaskListener listener = mUploadListener;
        if (listener != null) {
            listener.onProgress(mUploadInfo.getFid(), progress);
        }
    }

    private void upload() {
        YCLog.info(TAG, "real start upload");
        // Status must be UPLOADING before init, because init and every worker return early on STOP
        // or CANCELED.
        updateStatus(UploadStatus.UPLOADING);
        uploadInit();
    }

    private void stopUpload() {
        YCLog.info(TAG, "enter stopUpload");
        // Requests already in flight are not aborted; their callbacks see STOP and drop the
        // result.
        if (mUploadStatus == UploadStatus.STOP) {
            // 重复停止,直接返回
            return;
        }
        updateStatus(UploadStatus.STOP);
        if (mUploadListener != null) {
            mUploadListener.onStop(mUploadInfo.getFid());
        }
        // Dropping the listener after onStop silences any later progress, finish or error
        // callbacks from chunks still in flight.
        mUploadListener = null;
    }

    /**
     * Works like stop, but also asks the server to discard the upload when a vid and token are
     * known; the server's answer is only logged.
     */
    private void cancelUpload() {
        YCLog.info(TAG, "enter cancelUpload");
        if (mUploadStatus == UploadStatus.CANCELED) {
            // 重复取消,直接返回
            return;
        }
        updateStatus(UploadStatus.CANCELED);
        if (mUploadListener != null) {
            mUploadListener.onCancel(mUploadInfo.getFid(), mUploadInfo.getVid());
        }
        mUploadListener = null;
        // Without a vid or token there is nothing to cancel on the server, so only the local state
        // changes.
        if (isTextEmpty(mUploadInfo.getVid()) || isTextEmpty(mUploadInfo.getToken())) {
            return;
        }

        new RecorderJsonFunction.CancelUploadApi(mUploadInfo.getVid(), mUploadInfo.getToken(),
                mUploadInfo.getAppid(), mUploadInfo.getVersion()) {

            @Override
            public void onResponseNotify(CancelUploadModel model, boolean isOnline) {
                if (model.success == 1) {
                    YCLog.info(TAG, "cancelUpload success");
                } else {
                    YCLog.info(TAG, "cancelUpload error code=%d, msg=%s", model.errCode, model.errMsg);
                }
            }

            @Override
            public void onErrorNotify(DataException e) {
                YCLog.error(TAG, "cancelUpload error" + e.getMessage());
            }
        }.execute();
    }

    /**
     * Asks the server which clips exist for the vid and reports a percentage via onQueryProgress,
     * not onProgress.
     */
    private void queryUploadInfo() {
        YCLog.info(TAG, "enter queryUploadInfo");
        if (isTextEmpty(mUploadInfo.getVid()) || isTextEmpty(mUploadInfo.getToken())) {
            YCLog.info(TAG, "mUploadInfo.getVid() = null");
            return;
        }
        new RecorderJsonFunction.QueryUploadApi(mUploadInfo.getVid(), mUploadInfo.getToken(),
                mUploadInfo.getAppid(), mUploadInfo.getVersion()) {
            @Override
            public void onResponseNotify(QueryUploadModel model, boolean isOnline) {
                if (model.success == 1) {
                    YCLog.info(TAG, "queryUploadInfo success");
                    final OnUploadTaskListener listener = mUploadListener;
                    if (listener == null) {
                        return;
                    }
                    // Clips with status 0 count as pending. With 4 clips of which 1 is pending,
                    // progress is (4-1)*100/4 = 75. With no pending clips it is 100, and with a
                    // null or empty list it is 0.
                    if (model.data.clips != null && !model.data.clips.isEmpty()) {
                        int clipNum = 0;
                        for (ClipModel item : model.data.clips) {
                            if (item.status == 0) {
                                clipNum++;
                            }
                        }
                        if (clipNum == 0) {
                            listener.onQueryProgress(mUploadInfo.getVid(), 100);
                        } else {
                            int progress = (model.data.clips.size() - clipNum) * 100 / model.data.clips.size();
                            listener.onQueryProgress(mUploadInfo.getVid(), progress);
                        }
                    } else {
                        listener.onQueryProgress(mUploadInfo.getVid(), 0);
                    }
                } else {
                    // A failed query is reported as a stage 2 error, which also sets the status to
                    // ERROR and so stops any running workers.
                    uploadError(2, new RecordUploadException(model.errCode, model.errMsg));
                    YCLog.info(TAG, "queryUploadInfo error code=%d, msg=%s", model.errCode, model.errMsg);
                }
            }

            @Override
            public void onErrorNotify(DataException e) {
                YCLog.error(TAG, "queryUploadInfo error" + e.getMessage());
                uploadError(2, e);
            }
        }.execute();
    }

    private void uploadInit() {
        YCLog.info(TAG, "enter uploadInit");
        // STOP and CANCELED are checked here; a task stopped before run() therefore sends no init
        // request.
        if (mUploadStatus == UploadStatus.CANCELED || mUploadStatus == UploadStatus.STOP) {
            YCLog.info(TAG, "uploadInit stop");
            return;
        }
        final String token = mUploadInfo.getToken();
        String filePath = mUploadInfo.getVideoPath();
        // Hashes the whole file on the calling thread before the request is built; the hash goes
        // to the server with the name, suffix and length.
        String fileMd5 = FileUtils.getFileMD5(new File(filePath));
        YCLog.info(TAG, "enter uploadInit, filePath=" + filePath + ", md5=" + fileMd5 + ", fileSize=" + mUploadInfo.getFileLength());
        new RecorderJsonFunction.UploadInitApi(mUploadInfo.getFileName(),
                mUploadInfo.getFileSuffix(), mUploadInfo.getFileLength(),
                fileMd5, token, mUploadInfo.getAppid(),
                mUploadInfo.getVersion(), mUploadInfo.getExtendInfo()) {

            @Override
            public void onResponseNotify(UploadInitModel model, boolean isOnline) {
                if (model.success == 1) {
                    // The vid must be stored before chunk upload begins, because every chunk
                    // request carries it.
                    mVid = model.data.vid;
                    OnUploadTaskListener listener = mUploadListener;
                    if (listener != null) {
                        // Only clips with status 0 are counted as pending for onUploadInit, next
                        // to the server's chunk count and size.
                        int clipNum = 0;
                        for (ClipModel item : model.data.clips) {
                            if (item.status == 0) {
                                clipNum++;
                            }
                        }
                        listener.onUploadInit(mUploadInfo.getFid(), mVid, (int) model.data.chunkSum, model.data.chunkSize, clipNum);
                    }
                    YCLog.info(TAG, "uploadInit success, vid:" + mVid + ", vstatus="
                            + model.data.vstatus + ", fseqCnt=" + model.data.clips.size()
                            + ", chunkCnt=" + model.data.chunkSum + ", chunkSize="
                            + model.data.chunkSize);

                    // The server already holds the whole file, so the task finishes without
                    // sending chunks. The start time is still zero on this path, so the cost is
                    // 0.1 s; a length of 5,000,000 gives a reported speed of 50,000,000.
                    if (model.data.vstatus == 1) {
                        // 整个文件存在,返回上传成功
                        float costTime = mUploadStartTime == 0 ? 0.1f : (System.currentTimeMillis()
                                - mUploadStartTime) / 1000.0f;
                        int speech = (int) (mUploadInfo.getFileLength() / costTime);
                        uploadSuccess(speech);
                    } else {
                        // 文件切片存在, 分片上传
                        uploadStart(model.data.chunkSum, model.data.chunkSize, model.data.clips);
                    }
                } else {
                    // Server-side rejection of init is a business error in stage 2, reported as
                    // code 202.
                    uploadError(2, new RecordUploadException(model.errCode, model.errMsg));
                }
            }

            @Override
            public void onErrorNotify(DataException e) {
                YCLog.info(TAG, "uploadInit error" + e.getMessage());
                uploadError(2, e);
            }
        }.execute();
    }

    /**
     * Only CANCELED is rechecked here; the chunk workers check STOP and ERROR themselves.
     */
    private void uploadStart(long totalFseq, long chunkSize, List<ClipModel> listFseq) {
        YCLog.info(TAG, "enter uploadStart");
        if (mUploadStatus == UploadStatus.CANCELED) {
            return;
        }
        realUpload(totalFseq, chunkSize, listFseq);
    }

    private void realUpload(long totalfSeq, long chunkSize, List<ClipModel> listfSeq) {
        // An empty clip list from the server is treated as nothing left to send, so the task
        // succeeds at once.
        if (listfSeq.isEmpty()) {
            float costTime = mUploadStartTime == 0 ? 0.1f : (System.currentTimeMillis()
                    - mUploadStartTime) / 1000.0f;
            int speech = (int) (mUploadInfo.getFileLength() / costTime);
            uploadSuccess(speech);
            return;
        }

        // Clips with status 1 are already on the server; every other status is queued.
        for (ClipModel fSeqItem : listfSeq) {
            // 直接跳过已经上传的切片
            if (fSeqItem.status == 1) {
                continue;
            }
            mQueueClip.offer(fSeqItem);
        }
        if (mQueueClip.isEmpty()) {
            // 没有可以上传的分片,直接返回上传成功
            float costTime = mUploadStartTime == 0 ? 0.1f : (System.currentTimeMillis()
                    - mUploadStartTime) / 1000.0f;
            int speech = (int) (mUploadInfo.getFileLength() / costTime);
            uploadSuccess(speech);
            return;
        }
        YCLog.info(TAG, "mQueueClip size : " + mQueueClip.size());
        // Seeds the counter so that only the remaining uploads are needed to reach the total. For
        // example, with a total of 10 and 3 queued, it starts at 7 and the third success reaches
        // 10.
        mSuccessCount.set((int) (totalfSeq - mQueueClip.size()));
        // Kept from an earlier run of this task instance if one already set it, so the speed
        // covers the whole upload.
        if (mUploadStartTime == 0) {
            mUploadStartTime = System.currentTimeMillis();
        }
        // One request item is shared by all workers; each worker also writes the same url into it
        // before posting.
        ParallelUploadChunkTask.RequestItem reqItem = new ParallelUploadChunkTask.RequestItem();
        reqItem.totalfseq = totalfSeq;
        reqItem.chunkSize = chunkSize;
        reqItem.vid = mVid;
        reqItem.token = mUploadInfo.getToken();
        reqItem.videoPath = mUploadInfo.getVideoPath();
        reqItem.videoSize = mUploadInfo.getFileLength();
        reqItem.appid = mUploadInfo.getAppid();
        reqItem.version = mUploadInfo.getVersion();
        uploadVideo(reqItem);
    }

    private void uploadVideo(final ParallelUploadChunkTask.RequestItem requestItem) {
        // Worker count is min(total chunks, mMaxThread), taken from the total rather than the
        // queue size. With a total of 10, a cap of 3 and 2 queued clips, three runnables start and
        // the third finds the queue empty and returns.
        long threadCount = requestItem.totalfseq < mMaxThread ? requestItem.totalfseq : mMaxThread;
        YCLog.info(TAG, "uploadVideo, threadCount = " + threadCount);
        for (int i = 1; i <= threadCount; i++) {
            uploadVideoChunkTask(requestItem);
        }
    }

    private void uploadVideoChunkTask(
            final ParallelUploadChunkTask.RequestItem requestItem) {
        // Each runnable sends a single clip; the worker keeps going only because its response
        // callback schedules a new runnable.
        UploadExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                uploadVideoChunk(requestItem);
            }
        });
    }

    private void uploadVideoChunk(final ParallelUploadChunkTask.RequestItem reqItem) {
        YCLog.info(TAG, "enter uploadVideo all seq " + reqItem.totalfseq);
        reqItem.url = HttpConst.getDomain() + "/upload/clip";

        // An empty queue ends this worker quietly; completion is decided by the success counter,
        // not here.
        if (mQueueClip.isEmpty()) {
            YCLog.info(TAG, "mQuecuClip is empty, upload finish.");
            return;
        }
        // 检测传输状态是否停止
        if (mUploadStatus == UploadStatus.CANCELED || mUploadStatus == UploadStatus.STOP
                || mUploadStatus == UploadStatus.ERROR) {
            YCLog.info(TAG, "uploadVideo stop, total seq " + reqItem.totalfseq);
            return;
        }
        // The null check covers another worker taking the last clip between the isEmpty test and
        // this poll.
        final ClipModel clip = mQueueClip.poll();
        if (clip == null) {
            YCLog.info(TAG, "clip is null");
            return;
        }
        YCLog.info(TAG, "thread.id = " + Thread.currentThread().getId() + ", clip.index = " + clip.fseq);
        // Posts the clip and handles the reply in onResponse. isSuccess marks the transport
        // outcome, while the JSON fields carry the server's verdict.
        new ParallelUploadChunkTask() {
            @Override
            protected void onResponse(boolean isSuccess,
                    ParallelUploadChunkTask.RequestItem reqItem,
                    ClipModel clip,
                    String response) {
                // 收到响应后，检测传输状态是否停止
                if (mUploadStatus == UploadStatus.CANCELED || mUploadStatus == UploadStatus.STOP
                        || mUploadStatus == UploadStatus.ERROR) {
                    return;
                }
                try {
                    YCLog.info(TAG, "response= " + response);
                    // Any missing key or non-JSON body throws JSONException, and the catch below
                    // treats that as a failed chunk to retry.
                    JSONObject responseJson = new JSONObject(new JSONTokener(response));
                    int success = responseJson.getInt("success");
                    int errCode = responseJson.getInt("errCode");
                    String errMsg = responseJson.getString("errMsg");
                    // 获取data状态
                    JSONObject dataJson = responseJson.getJSONObject("data");
                    int status = dataJson.getInt("status");
                    int vStatus = dataJson.getInt("vstatus");

                    if (isSuccess) {
                        YCLog.info(TAG, "all seq " + reqItem.totalfseq + " upload seq "
                                + clip.fseq + " status: " + status + ", vstatus=" + vStatus);
                        // The server reports the full file as assembled, so the task finishes
                        // without waiting for the counter.
                        if (vStatus == 1) {
                            // 整个文件存在，上传成功
                            float costTime = (System.currentTimeMillis() - mUploadStartTime) / 1000.0f;
                            int speech = (int) (reqItem.videoSize / costTime);
                            uploadSuccess(speech);
                            return;
                        }
                        if (success == 1 && status == 1) {
                            // 上传切片文件成功
                            long currSuccIndex = mSuccessCount.incrementAndGet();
                            if (currSuccIndex < reqItem.totalfseq) {
                                int progress = (int) (currSuccIndex * 100 * 1.0f / reqItem.totalfseq);
                                YCLog.info(TAG, "upload progress " + progress);
                                updateProgress(progress);
                                uploadVideoChunkTask(reqItem);
                            } else {
                                YCLog.info(TAG, "all seq " + reqItem.totalfseq + " upload success ");
                                float costTime = (System.currentTimeMillis() - mUploadStartTime) / 1000.0f;
                                int speech = (int) (reqItem.videoSize / costTime);
                                uploadSuccess(speech);
                            }
                        } else {
                            YCLog.error(TAG, "clip.index: " + clip.fseq + " , errCode: " + errCode + ", errMsg: " + errMsg);
                            // 错误码1000025或已取消时不再重试
                            if (errCode == 1000025
                                    || mUploadStatus == UploadStatus.CANCELED) {
                                if (mUploadStatus != UploadStatus.CANCELED) {
                                    uploadError(4, new RecordUploadException(errCode, errMsg));
                                }
                                return;
                            }
                            onUploadFailure(reqItem, clip, new RecordUploadException(errCode, errMsg));
                        }
                    } else {
                        // A transport failure keeps the raw response as the message and goes
                        // through the same retry path.
                        onUploadFailure(reqItem, clip, new RecordUploadException(errCode, response));
                    }
                } catch (JSONException e) {
                    onUploadFailure(reqItem, clip, e);
                }
            }
        }.runPost(clip, reqItem);
    }

    /**
     * Failed clips go to the tail of the queue so other clips are tried first. Retries 1 to 3 each
     * schedule a new runnable; the fourth failure raises a stage 4 error, which sets ERROR so the
     * other workers stop at their next check.
     */
    private void onUploadFailure(ParallelUploadChunkTask.RequestItem reqItem, ClipModel clip, Exception e) {
        YCLog.error(TAG, "uploadVideo error ", e);
        clip.setRetryCount(clip.getRetryCount() + 1);
        // 上传失败，将失败的任务放入队列尾端
        mQueueClip.offer(clip);
        // 每个切片最多重试3次，如果3次都失败，则上传文件失败
        if (clip.getRetryCount() <= 3) {
            YCLog.info(TAG, "clip.index = " + clip.getFseq() + ", retry upload count = " + clip.getRetryCount());
            uploadVideoChunkTask(reqItem);
        } else {
            uploadError(4, e);
        }
    }

    /**
     * Progress 100 is sent before the status becomes FINISHED, then onFinish receives the measured
     * speed and the upload domain.
     */
    private void uploadSuccess(int speed) {
        YCLog.info(TAG, "uploadSuccess speech");
        updateProgress(100);
        updateStatus(UploadStatus.FINISHED);
        OnUploadTaskListener listener = mUploadListener;
        if (listener != null) {
            listener.onFinish(mUploadInfo.getFid(), speed, RecorderConstants.mUploadDomain);
        }
    }

    private void uploadError(int stage, Exception e) {
        // ERROR is set before the listener is told, so workers stop at their next status check
        // even when the listener is gone.
        updateStatus(UploadStatus.ERROR);
        // For example, an init rejected by the server with code 7 gives errCode 202 from the stage
        // and errStatus 7 from the exception.
        boolean isBusinessError = e instanceof RecordUploadException;
        int errCode = parseErrorCode(stage, isBusinessError);
        int errStatus = parseErrorRetCode(e);
        OnUploadTaskListener listener = mUploadListener;
        if (listener != null) {
            listener.onError(mUploadInfo.getFid(), HttpConst.getDomain(), errCode, errStatus, e.getMessage());
        }
    }

    /**
     * Maps an exception to a status number. RecordUploadException and WupError, whether thrown
     * directly or as the cause, carry their own code; Volley errors map to HTTP-like numbers; JSON
     * and DataException subclasses map to 101 to 107; anything else gives -1. Because this is an
     * else-if chain, an exception matching several types gets the first matching branch.
     */
    private int parseErrorRetCode(Exception e) {
        int retCode = 500;
        if (e instanceof RecordUploadException) {
            retCode = ((RecordUploadException) e).mCode;
        } else if (e instanceof WupError) {
            retCode = ((WupError) e).mCode;
        } else if (e.getCause() instanceof WupError) {
            retCode = ((WupError) e.getCause()).mCode;
        } else if (e instanceof VolleyError) {
            if (e instanceof ServerError) {
                retCode = 502;
            } else if (e instanceof TimeoutError) {
                retCode = 408;
            } else if (e instanceof ParseError) {
                retCode = CODE_1ST_TRANSPORT_ERROR;
            } else if (e instanceof AuthFailureError) {
                retCode = CODE_4TH_TRANSPORT_ERROR;
            } else if (e instanceof NetworkError) {
                retCode = 500;
            } else {
                retCode = -1;
            }
        } else if (e instanceof JSONException) {
            retCode = CODE_1ST_TRANSPORT_ERROR;
        } else if (e instanceof DataException) {
            if (e instanceof ParseException) {
                retCode = CODE_1ST_TRANSPORT_ERROR;
            } else if (e instanceof ValidationException) {
                retCode = CODE_1ST_BUSINESS_ERROR;
            } else if (e instanceof PermissionException) {
                retCode = 103;
            } else if (e instanceof TransportException) {
                retCode = 104;
            } else if (e instanceof CacheNotFoundError) {
                retCode = 105;
            } else if (e instanceof NoStrategyException) {
                retCode = 106;
            } else if (e instanceof DataNetworkException) {
                retCode = 500;
            } else if (e instanceof NoAvailableNetworkException) {
                retCode = 107;
            } else {
                retCode = -1;
            }
        } else {
            retCode = -1;
        }
        return retCode;
    }

    /**
     * Null-safe check: null and "" both count as empty.
     */
    private static boolean isTextEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Null-safe check: a null collection counts as empty.
     */
    private static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Stages 1 to 4 map to their transport or business code, and any other stage gives -1. The
     * shown callers pass stage 2 for init and query, and stage 4 for chunk failures.
     */
    private int parseErrorCode(int stage, boolean isBusinessError) {
        int errCode;
        switch (stage) {
        case 1:
            errCode = isBusinessError ? CODE_1ST_BUSINESS_ERROR : CODE_1ST_TRANSPORT_ERROR;
            break;
        case 2:
            errCode = isBusinessError ? CODE_2ND_BUSINESS_ERROR : CODE_2ND_TRANSPORT_ERROR;
            break;
        case 3:
            errCode = isBusinessError ? CODE_3RD_BUSINESS_ERROR : CODE_3RD_TRANSPORT_ERROR;
            break;
        case 4:
            errCode = isBusinessError ? CODE_4TH_BUSINESS_ERROR : CODE_4TH_TRANSPORT_ERROR;
            break;
        default:
            errCode = -1;
        }
        return errCode;
    }
}
