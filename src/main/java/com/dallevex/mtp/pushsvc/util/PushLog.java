package com.dallevex.mtp.pushsvc.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The push SDK's log: each line goes to logcat and, once a directory is set, to push.log there,
 * starting with "yyyy-M-d H:m:s" (the form UploadLog cuts the log by).
 */
public class PushLog {
    public static final String TAG = "PushLog";
    public static final String LOG_NAME = "push.log";
    private static final PushLog sInstance = new PushLog();

    private File mFile;

    public static PushLog inst() {
        return sInstance;
    }

    public synchronized void setLogDir(File dir) {
        dir.mkdirs();
        mFile = new File(dir, LOG_NAME);
    }

    public void log(String msg) {
        Log.i(TAG, msg);
        write(msg);
    }

    /**
     * Only into the file (logcat when no directory is set).
     */
    public void logToFile(String msg) {
        if (!write(msg)) {
            Log.i(TAG, msg);
        }
    }

    private synchronized boolean write(String msg) {
        if (mFile == null) {
            return false;
        }
        try (FileWriter writer = new FileWriter(mFile, true)) {
            writer.write(new SimpleDateFormat("yyyy-M-d H:m:s", Locale.US).format(new Date()) + " " + msg + "\n");
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
