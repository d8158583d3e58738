/*
 * Routes upload, stop, cancel and query requests to per-file uploader objects keyed by the
 * parameter's fid, and relays their callbacks to the caller's UploadResponse. The constructor must
 * run first: it stores the response and config, sets the global HttpConst flags, builds the thread
 * pool that uploaders get through getExecutorService, and initializes the global context and log.
 * The request methods are synchronized on the manager. An uploader stays in the map from upload
 * until onStop, onCancel or onFinish removes it.
 */
package com.dallevex.sdk.uploader;

import android.content.Context;

import com.dallevex.sdk.uploader.util.YCLog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class UploadManager implements Uploader.OnUploaderListener {

    private final static String TAG = "UploadManager";
    /**
     * Names pool threads "UploadManager #1", "UploadManager #2" and so on; the atomic counter
     * keeps the numbers unique when threads are created concurrently.
     */
    private final static ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "UploadManager #" + mCount.getAndIncrement());
        }
    };
    private UploadResponse mUploadResponse;

    private UploadConfig mConfig;
    private ExecutorService mExecutor;
    /**
     * Keyed by UploadParam.getFid(), so a file has at most one registered uploader at a time.
     */
    private Map<String, Uploader> mUploaderMap = new LinkedHashMap<String, Uploader>();

    public UploadManager(
            Context context,
            UploadResponse response,
            UploadConfig config,
            boolean useTestDemain,
            boolean isOverSeasEvn) {
        mUploadResponse = response;
        // These are static fields, so they apply to every uploader in the process, and a later
        // UploadManager overwrites them.
        HttpConst.mUseTestDemain = useTestDemain;
        HttpConst.mIsOverSeasEvn = isOverSeasEvn;

        // With zero core threads and a SynchronousQueue, each task is handed straight to an idle
        // thread or to a newly created one, and idle threads exit after 60 seconds, so the pool is
        // empty when there is no work.
        mExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                sThreadFactory);
        mConfig = config;

        // set global context
        UploadContext.getInstance().init(context);
        // init log
        initLog(config.logPath);
    }
    
    public synchronized void upload(UploadParam param) {
        String key = param.getFid();
        YCLog.info(TAG, "upload key=%s", key);
        Uploader uploader = null;
        // A registered but idle uploader, for example one that has failed, is reused and restarted
        // with the new param rather than replaced.
        if (mUploaderMap.containsKey(key)) {
            uploader = mUploaderMap.get(key);
            if (uploader != null) {

                YCLog.info(TAG, "Task has exist");
                if (uploader.isUploading()) {
                    YCLog.info(TAG, "Task has been started!");
                    return;
                }
            }
        }
        if (uploader == null) {
            // A multitread value of 0 or 1 selects the single-threaded UploaderImpl; only values
            // above 1 select the parallel one with that thread count.
            if (mConfig.multitread > 1) {
                uploader = new ParallelUploaderImpl(this, mConfig.multitread);
            }
            else {
                uploader = new UploaderImpl(this);
            }
            mUploaderMap.put(key, uploader);
        }
        uploader.start(param);
    }

    public synchronized void stopUpload(String key) {
        YCLog.info(TAG, "stopUpload key=%s", key);
        Uploader uploader = mUploaderMap.get(key);
        // With no active uploader, onStop is called directly, so the caller still receives a stop
        // callback and any idle map entry is dropped.
        if (uploader != null && uploader.isUploading()) {
            uploader.stop();
        }
        else {
            onStop(key);
        }
    }
    
    public synchronized void cancelUpload(UploadParam param) {
        YCLog.info(TAG, "cancelUpload key=%s", param.getFid());
        Uploader uploader = mUploaderMap.get(param.getFid());
        if (uploader != null && uploader.isUploading()) {
            uploader.cancel();
        }
        else {
            // Builds a temporary uploader that is never put in the map, so a task that is not
            // running can still be canceled through cancel(param).
            YCLog.info(TAG, "cancelUpload, uploader = null");
            if (mConfig.multitread > 1) {
                uploader = new ParallelUploaderImpl(this, mConfig.multitread);
            }
            else {
                uploader = new UploaderImpl(this);
            }
            uploader.cancel(param);
        }
    }

    public synchronized void queryUpload(UploadParam param) {

        YCLog.info(TAG, "queryUpload vid=%s", param.getVid());
        Uploader uploader = mUploaderMap.get(param.getFid());
        // A temporary uploader is used as in cancelUpload and is not registered, so a query does
        // not block a later upload of the same fid.
        if (uploader == null) {
            YCLog.info(TAG, "queryUpload, uploader = null");
            if (mConfig.multitread > 1) {
                uploader = new ParallelUploaderImpl(this, mConfig.multitread);
            }
            else {
                uploader = new UploaderImpl(this);
            }
        }
        uploader.query(param);
    }

    @Override
    public ExecutorService getExecutorService() {
        return mExecutor;
    }

    @Override
    public void onUploadInit(String key, String vid) {
        mUploadResponse.onUploadInit(key, vid);
    }

    @Override
    public void onProgress(String key, int progress) {
        mUploadResponse.onProgress(key, progress);
    }

    @Override
    public void onError(String key ,String vid, int errorCode, int style, String message) {
        mUploadResponse.onError(key, vid, errorCode, style, message);
    }

    @Override
    public void onStop(String key) {
        // Removing the entry lets the next upload() for this key create a fresh uploader.
        mUploaderMap.remove(key);
        mUploadResponse.onStop(key);
    }

    @Override
    public void onCancel(String key, String vid) {
        mUploaderMap.remove(key);
        // Only the vid reaches UploadResponse.onCancel; the key is used just to drop the map
        // entry.
        mUploadResponse.onCancel(vid);
    }

    @Override
    public void onQueryProgress(String key, int progress) {
        mUploadResponse.onQueryProgress(key, progress);
    }

    @Override
    public void onFinish(String key , int result, String extraMsg) {
        YCLog.info(TAG, "onFinish remove upload and delete file key=%s", key);
        // The containsKey check means a finish report for an unregistered key, or a repeated one
        // after removal, is not forwarded to UploadResponse.
        if (mUploaderMap != null && mUploaderMap.containsKey(key)) {
            mUploaderMap.remove(key);

            if(mUploadResponse != null) {
               mUploadResponse.onFinish(key, result, extraMsg);
            }
        }
    }

    /**
     * init log config
     */
    private void initLog(String logPath) {
        // A null path leaves YCLog's file path and debug setting unchanged.
        if (logPath != null) {
            YCLog.setFilePath(logPath);
            YCLog.setDebug(false);
        }
    }
}
