/*
 * Runs uploads as ParallelUploadTaskImpl jobs on the listener's executor and relays each task
 * callback to the OnUploaderListener. start registers the task in mUploadTasks, records the param
 * and start time, then executes it; stop and cancel queue a stop or cancel call for each
 * registered task on the same executor. The error, stop, cancel and finish callbacks empty the
 * task list and send an UploadEventReport built from the param, the chunk figures saved in
 * onUploadInit and the seconds since start. The state getters look only at the first task in the
 * list.
 */
package com.dallevex.sdk.uploader;

import com.dallevex.sdk.uploader.report.UploadEventReport;
import com.dallevex.sdk.uploader.util.YCLog;

import java.util.LinkedList;
import java.util.List;

/**
 * 多线程上传
 */
public class ParallelUploaderImpl implements UploadTask.OnUploadTaskListener, Uploader {
    private static final String TAG = "ParallelUploaderImpl";

    /**
     * Filled by start and cancel(UploadParam) and emptied by the terminal callbacks; the getters,
     * stop and cancel read it under this object's monitor.
     */
    private List<UploadTask> mUploadTasks;
    private Uploader.OnUploaderListener mListener;

    /**
     * Handed to every ParallelUploadTaskImpl created here.
     */
    private int maxThread = 1;

    private long mStartTimeStamp = 0;//开始上传的时间(秒)

    /**
     * Set only by start, so it stays null when only query or cancel(UploadParam) were used;
     * onUploadInit writes the vid into it and each report sends it.
     */
    private UploadParam mParam = null;
    /**
     * These three stay 0 until onUploadInit, so a report sent before init carries zeros.
     */
    private long mChunkSize = 0;
    private int mChunkSum = 0;
    private int mClipsSize = 0;


    /**
     * The listener must be non-null for start, query, stop and cancel, which call
     * getExecutorService on it; only the callbacks check it for null.
     */
    public ParallelUploaderImpl(Uploader.OnUploaderListener listener, int maxThread) {
        mListener = listener;
        mUploadTasks = new LinkedList<>();
        this.maxThread = maxThread;
    }


    @Override
    public synchronized boolean isUploading() {
        // With several tasks registered, index 0 alone decides.
        if (mUploadTasks.size() > 0) {
            return mUploadTasks.get(0).isUploading();
        }
        return false;
    }

    @Override
    public void start(final UploadParam param) {
        ParallelUploadTaskImpl task = new ParallelUploadTaskImpl(param, this, this.maxThread);
        // Registered before execution so a stop or cancel issued right after start reaches this
        // task.
        mUploadTasks.add(task);
        YCLog.info(TAG, "start UploadTask key=%s", param.getFid());
        // Taken before the task is handed to the executor. Reports subtract it from the current
        // time in whole seconds, e.g. start at 1000 s and a callback at 1042 s gives 42.
        mStartTimeStamp = System.currentTimeMillis() / 1000;
        mParam = param;
        // The task runs asynchronously and start returns at once.
        mListener.getExecutorService().execute(task);
    }

    @Override
    public void query(final UploadParam param) {
        // This task is not put into mUploadTasks, so stop, cancel and the state getters never see
        // it; only its query() runs.
        final UploadTask uploadTask = new ParallelUploadTaskImpl(param, this, this.maxThread);
        mListener.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                uploadTask.query();
            }
        });
    }

    @Override
    public synchronized void stop() {
        // Each stop is queued rather than run here, so this returns without waiting and the list
        // is cleared only when onStop arrives.
        if (null != mUploadTasks && mUploadTasks.size() > 0) {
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
    public synchronized void cancel() {
        if (null != mUploadTasks && mUploadTasks.size() > 0) {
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
    public void cancel(final UploadParam uploadParam) {
        // Registers a task for this param so cancel() has one to cancel; cancel() then queues a
        // cancel on every registered task, including any already started.
        UploadTask task = new ParallelUploadTaskImpl(uploadParam, this, this.maxThread);
        mUploadTasks.add(task);
        cancel();
    }

    /**
     * The first task's state; an empty list, as left by any terminal callback, gives false, as
     * isUploading does.
     */
    @Override
    public synchronized boolean isComplete() {
        return mUploadTasks.size() > 0 && mUploadTasks.get(0).isComplete();
    }

    @Override
    public synchronized boolean isCanceled() {
        return mUploadTasks.size() > 0 && mUploadTasks.get(0).isCanceled();
    }

    @Override
    public synchronized boolean isFailed() {
        return mUploadTasks.size() > 0 && mUploadTasks.get(0).isFailed();
    }

    @Override
    public void onUploadInit(String fid, String vid, int chunkSum, long chunlSize, int clipsSize) {
        YCLog.info(TAG, "UploadTask onUploadInit fid=%s, vid=%s", fid, vid);

        if (null != mListener) {
            mListener.onUploadInit(fid, vid);
        }

        // Kept for the event reports sent by the terminal callbacks.
        mChunkSize = chunlSize;
        mChunkSum = chunkSum;
        mClipsSize = clipsSize;

        //在init的时候保存vid
        if (null != mParam) {
            mParam.setVid(vid);
        }
    }

    @Override
    public void onProgress(String fid, int progress) {
        YCLog.info(TAG, "UploadTask onProgress key=%s progress=%d", fid, progress);

        if (null != mListener) {
            mListener.onProgress(fid, progress);
        }
    }

    @Override
    public void onError(final String fid, final String vid, int errorCode, int innerCode, String message) {
        YCLog.info(TAG, "UploadTask onError key=%s", fid);
        // Only the list clear holds the lock; the listener call and report run outside it.
        synchronized (this) {
            if (null != mUploadTasks && mUploadTasks.size() > 0) {
                mUploadTasks.clear();
            }
        }
        if (null != mListener) {
            mListener.onError(fid, vid, errorCode, innerCode, message);
        }

        // Elapsed seconds count from the latest start; the reported code is the task's errorCode
        // as a string.
        new UploadEventReport(
                mParam,
                mChunkSize,
                mChunkSum,
                mClipsSize,
                0,
                (System.currentTimeMillis() / 1000) - mStartTimeStamp,
                0,
                String.valueOf(errorCode),
                message
        ).report();
    }

    @Override
    public void onStop(final String fid) {
        YCLog.info(TAG, "UploadTask onStop key=%s", fid);
        synchronized (this) {
            if (null != mUploadTasks && mUploadTasks.size() > 0) {
                mUploadTasks.clear();
            }
        }

        if (null != mListener) {
            mListener.onStop(fid);
        }
        // Stop and cancel reports use the same fixed code and differ only in the message.
        new UploadEventReport(
                mParam,
                mChunkSize,
                mChunkSum,
                mClipsSize,
                0,
                (System.currentTimeMillis() / 1000) - mStartTimeStamp,
                0,
                String.valueOf(1000025),
                "Upload stop"
        ).report();
    }

    @Override
    public void onCancel(final String fid, final String vid) {
        YCLog.info(TAG, "UploadTask onCancel vid=%s", vid);
        synchronized (this) {
            if (null != mUploadTasks && mUploadTasks.size() > 0) {
                mUploadTasks.clear();
            }
        }

        if (null != mListener) {
            mListener.onCancel(fid, vid);
        }

        new UploadEventReport(
                mParam,
                mChunkSize,
                mChunkSum,
                mClipsSize,
                0,
                (System.currentTimeMillis() / 1000) - mStartTimeStamp,
                0,
                String.valueOf(1000025),
                "Upload cancle"
        ).report();
    }

    @Override
    public synchronized void onFinish(String fid, int vid, String title) {
        YCLog.info(TAG, "UploadTask onFinish key=%s", fid);
        if (null != mUploadTasks && mUploadTasks.size() > 0) {
            mUploadTasks.clear();
        }
        if (null != mListener) {
            mListener.onFinish(fid, vid, title);
        }

        // Passes 1 in the two slots where the error, stop and cancel reports pass 0, and its own
        // fixed code.
        new UploadEventReport(
                mParam,
                mChunkSize,
                mChunkSum,
                mClipsSize,
                1,
                (System.currentTimeMillis() / 1000) - mStartTimeStamp,
                1,
                String.valueOf(1000026),
                "Upload success"
        ).report();
    }

    @Override
    public void onQueryProgress(final String vid, int progress) {
        // Keyed by vid rather than fid, and leaves the task list untouched.
        YCLog.info(TAG, "UploadTask onQueryProgress vid=%s, progress=%d", vid, progress);
        if (null != mListener) {
            mListener.onQueryProgress(vid, progress);
        }
    }
}
