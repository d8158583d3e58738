/*
 * Runs video uploads by wrapping each UploadParam in an UploadTaskImpl and running it on the
 * executor the listener supplies, with this object as the task's callback target. Progress and
 * query results pass straight to the listener. Each end callback (error, stop, cancel, finish)
 * empties the task list, notifies the listener, and then sends one UploadEventReport. Those
 * reports read shared state: the chunk figures saved in onUploadInit and the start second saved in
 * start. Status checks read only the first task in the list.
 */
package com.dallevex.sdk.uploader;

import com.dallevex.sdk.uploader.report.UploadEventReport;
import com.dallevex.sdk.uploader.util.YCLog;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public class UploaderImpl implements UploadTask.OnUploadTaskListener, Uploader {

    private Uploader.OnUploaderListener mListener;
    /**
     * Copy-on-write list, so stop and cancel iterate a snapshot and worker callbacks can clear it
     * during their loops without breaking the iteration.
     */
    private List<UploadTask> mUploadTasks;
    private static final String TAG = "UploaderImpl";
    /**
     * Start time in whole seconds, which holds 0 until start runs; each end report subtracts it
     * from the current second.
     */
    private long mStartTimeStamp = 0;
    private UploadParam mParam = null;
    /**
     * Set by onUploadInit and passed into every end report; these stay 0 if the upload ends before
     * any init callback.
     */
    private long mChunkSize = 0;
    private int mChunkSum = 0;
    private int mClipsSize = 0;

    public UploaderImpl(Uploader.OnUploaderListener listener) {
        this.mListener = listener;

        mUploadTasks = new CopyOnWriteArrayList<>();
    }

    @Override
    public boolean isUploading() {
        // Only the first listed task decides the state, so a task added later by cancel(param) has
        // no effect while an earlier one remains.
        return mUploadTasks.size() > 0 && mUploadTasks.get(0).isUploading();
    }

    @Override
    public void start(UploadParam param) {
        UploadTaskImpl task = new UploadTaskImpl(param, this);
        mUploadTasks.add(task);
        YCLog.info(TAG, "start UploadTask key=%s", param.getFid());
        mStartTimeStamp = System.currentTimeMillis() / 1000l;
        // Kept so onUploadInit can write the vid into it and end reports can read app id, token
        // and file details from it.
        mParam = param;
        mListener.getExecutorService().execute(task);
    }

    @Override
    public void query(UploadParam param) {
        // The query task is never added to mUploadTasks, so it leaves the status checks unchanged;
        // its result comes back through onQueryProgress.
        final UploadTask uploadTask = new UploadTaskImpl(param, this);
        mListener.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                uploadTask.query();
            }
        });
    }

    @Override
    public void stop() {
        if (mUploadTasks != null && mUploadTasks.size() > 0) {
            // Each stop is handed to the executor, so this returns before any task has actually
            // stopped.
            for (final UploadTask task : mUploadTasks) {
                mListener.getExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        task.stop();
                    }
                });
            }
        }
    }

    @Override
    public void cancel() {
        if (mUploadTasks != null && mUploadTasks.size() > 0) {
            for (final UploadTask task : mUploadTasks) {
                mListener.getExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        task.cancel();
                    }
                });
            }
        }
    }

    @Override
    public void cancel(UploadParam param) {
        // The task is listed but not run as an upload here; listing it first makes the following
        // cancel() cancel it along with any task already present.
        UploadTaskImpl task = new UploadTaskImpl(param, this);
        mUploadTasks.add(task);
        cancel();
    }

    @Override
    public boolean isComplete() {
        // As in isUploading, an empty list, as left by any end callback, gives false.
        return mUploadTasks.size() > 0 && mUploadTasks.get(0).isComplete();
    }

    @Override
    public boolean isCanceled() {
        return mUploadTasks.size() > 0 && mUploadTasks.get(0).isCanceled();
    }

    @Override
    public boolean isFailed() {
        return mUploadTasks.size() > 0 && mUploadTasks.get(0).isFailed();
    }

    @Override
    public void onUploadInit(String key, String vid, int chunkSum, long chunkSize, int clipsSize) {
        YCLog.info(TAG, "UploadTask onUploadInit fid=%s, vid=%s", key, vid);
        if (mListener != null) {
            mListener.onUploadInit(key, vid);
        }

        mChunkSize = chunkSize;
        mChunkSum = chunkSum;
        mClipsSize = clipsSize;

        if (mParam != null) {
            // Writing the vid back into the shared param lets the later end report include it.
            mParam.setVid(vid);
        }
    }

    @Override
    public void onProgress(String key, int progress) {
        YCLog.info(TAG, "UploadTask onProgress key=%s progress=%d", key, progress);
        if (mListener != null) {
            mListener.onProgress(key, progress);
        }
    }

    @Override
    public void onError(String key, String extra, int errorCode, int httpStatus, String msg) {
        YCLog.info(TAG, "UploadTask onError key=%s", key);
        if (mUploadTasks != null && mUploadTasks.size() > 0) {
            mUploadTasks.clear();
        }
        if (mListener != null) {
            mListener.onError(key, extra, errorCode, httpStatus, msg);
        }

        // Status 0 and success 0 go with this report, and elapsed time is in seconds: a start at
        // second 1000 and an error at second 1042 report 42.
        new UploadEventReport(mParam, mChunkSize, mChunkSum, mClipsSize, 0, System.currentTimeMillis() / 1000l - mStartTimeStamp, 0, String.valueOf(errorCode), msg).report();
    }

    @Override
    public void onStop(String fid) {
        YCLog.info(TAG, "UploadTask onStop key=%s", fid);
        if (mUploadTasks != null && mUploadTasks.size() > 0) {
            mUploadTasks.clear();
        }
        if (mListener != null) {
            mListener.onStop(fid);
        }

        // Stop and cancel send the same fixed code and differ only in the message text.
        new UploadEventReport(mParam, mChunkSize, mChunkSum, mClipsSize, 0, System.currentTimeMillis() / 1000l - mStartTimeStamp, 0, String.valueOf(1000025), "Upload stop").report();
    }

    @Override
    public void onCancel(String key, String vid) {
        YCLog.info(TAG, "UploadTask onCancel vid=%s", vid);
        if (mUploadTasks != null && mUploadTasks.size() > 0) {
            mUploadTasks.clear();
        }
        if (mListener != null) {
            mListener.onCancel(key, vid);
        }

        new UploadEventReport(mParam, mChunkSize, mChunkSum, mClipsSize, 0, System.currentTimeMillis() / 1000l - mStartTimeStamp, 0, String.valueOf(1000025), "Upload cancle").report();
    }

    /**
     * Only this end callback is synchronized, so concurrent finish calls cannot interleave their
     * clear, notify and report steps.
     */
    @Override
    public synchronized void onFinish(String key, int size, String md5) {
        YCLog.info(TAG, "UploadTask onFinish key=%s", key);
        if (mUploadTasks != null && mUploadTasks.size() > 0) {
            mUploadTasks.clear();
        }
        if (mListener != null) {
            mListener.onFinish(key, size, md5);
        }

        new UploadEventReport(mParam, mChunkSize, mChunkSum, mClipsSize, 1, System.currentTimeMillis() / 1000l - mStartTimeStamp, 1, String.valueOf(1000026), "Upload success").report();
    }

    @Override
    public void onQueryProgress(String vid, int progress) {
        YCLog.info(TAG, "UploadTask onQueryProgress vid=%s, progress=%d", vid, progress);
        if (mListener != null) {
            mListener.onQueryProgress(vid, progress);
        }
    }
}
