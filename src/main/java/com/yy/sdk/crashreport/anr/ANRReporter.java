/*
 * Connects ANRDetector to storage and upload. Each ANR the detector reports becomes an ANRInfo,
 * which is added to a ReportDatabase table named after the app id, sent as metadata, and has its
 * files uploaded. start first replays saved records, dropping those with no files left, then
 * starts detection. After a 200 or 201 upload a record leaves the table only while not paused and
 * once countPendingFlags returns 0. The database and paused flag are static, so every static
 * method uses the table of the last reporter constructed.
 */
package com.yy.sdk.crashreport.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.yy.sdk.crashreport.CrashHandler;
import com.yy.sdk.crashreport.CrashInfo;
import com.yy.sdk.crashreport.CrashLogger;
import com.yy.sdk.crashreport.CrashUploader;
import com.yy.sdk.crashreport.CrashUtils;
import com.yy.sdk.crashreport.ReportDatabase;
import com.yy.sdk.crashreport.process.ProcessState;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class ANRReporter {
    /**
     * Most recent record created by reportAnr.
     */
    public static ANRInfo lastAnr;
    private final ANRDetector detector;
    private static ReportDatabase<ANRInfo> reportDatabase;
    /**
     * Set by pause inside reportAnr and cleared by saveAnr; while true, successful uploads still
     * delete files but keep the record in the table.
     */
    private static boolean paused;
    private WeakReference<ANRDetector.AnrListener> listenerRef;

    public ANRReporter(Context context, long traceSpan) {
        String tableName = "ANRDB_" + CrashUtils.getAppId();
        // A static field reassigned per instance: a second reporter switches every static method
        // to its table.
        reportDatabase = new ReportDatabase<>(context, tableName);
        // Forwards first to the listener held in listenerRef, if it is still reachable, and then
        // reports; the weak reference does not keep that listener alive.
        ANRDetector.AnrListener listener = new ANRDetector.AnrListener() {
            @Override
            public void onAnr(Context context, ActivityManager.ProcessErrorStateInfo errorState) {
                if (listenerRef != null) {
                    ANRDetector.AnrListener l = listenerRef.get();
                    if (l != null)
                        l.onAnr(context, errorState);
                }
                reportAnr(context, errorState);
            }
        };
        detector = new ANRDetector(context, listener, traceSpan);
    }

    public void start() {
        CrashLogger.info("ANRReport", "start detect anr!");
        for (ANRInfo record : reportDatabase.getAll()) {
            if (record == null)
                continue;

            CrashLogger.debug("ANRReport", "upload saved anr:" + record.crashId);
            // Example: 0x03 re-uploads both the file zip and the dump, 0x02 only the dump, and 0
            // removes the record at once.
            int flags = countPendingFlags(record);
            if (flags == 0) {
                reportDatabase.removeById(record.crashId);
                continue;
            }

            if ((flags & 0x01) != 0) {
                uploadAnr(record);
            }
            if ((flags & 0x02) != 0) {
                uploadDump(record);
            }
        }

        // detect
        CrashLogger.info("ANRReport", "mANRDetector start");
        detector.start();
    }

    private void uploadAnr(final ANRInfo anr) {
        CrashLogger.debug("ANRReport", "report uploadANR");
        CrashUploader.reportAnrRecord(anr,
                new CrashUploader.UploadCallback() {
                    @Override
                    public void onResult(final String url, boolean isUploadSuccess, int code, final String ret) {
                        // Only HTTP 200 or 201 with a completed request counts; other results keep
                        // files and record for the next start.
                        boolean realOk = isUploadSuccess && (code == 201 || code == 200);
                        CrashLogger.debug("ANRReport", String.format("ANR details upload result: {id:%s | isOk:%s | [code:%s, ret:%s]} -> realOK:%s",
                                anr.crashId, isUploadSuccess, code, ret, realOk));
                        if (realOk) {
                            anr.clearFiles(anr.fileList);
                            if (!paused && countPendingFlags(anr) == 0) {
                                reportDatabase.remove(anr);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Runs on the detector's timer thread inside onAnr. The record is stored and paused is set
     * before any upload is queued, so a fast success cannot remove it before saveAnr.
     */
    private void reportAnr(Context context, ActivityManager.ProcessErrorStateInfo errorState) {
        ProcessState.setState(context, 0);
        final ANRInfo anr = ANRInfo.generateANRInfo(errorState);
        CrashLogger.debug("ANRReport", "reportANR, id:" + (anr != null ? anr.crashId : "NULL"));
        if (anr == null) {
            return;
        }

        reportDatabase.add(anr);
        lastAnr = anr;
        pause();

        // The native dump is requested into the dump directory before either upload is queued.
        CrashHandler.generateAnrNativeDump(CrashUtils.getDumpDirectory());

        CrashUploader.reportAnr(anr,
                new CrashUploader.UploadCallback() {
                    @Override
                    public void onResult(final String url, boolean isUploadSuccess, int code, final String ret) {
                        CrashLogger.debug("ANRReport", String.format("ANR report result: {id:%s | isOk:%s | [code:%s, ret:%s]}",
                                anr.crashId, isUploadSuccess, code, ret));
                    }
                });
        // The metadata post runs on postExecutor and this file upload on uploadExecutor, so their
        // relative order is not fixed.
        uploadAnr(anr);
    }

    /**
     * A null anrDumpFile is dropped by zipAndPost, which then posts the params without an
     * attachment.
     */
    private static void uploadDump(ANRInfo anr) {
        List<String> fileList = new ArrayList<>();
        fileList.add(anr.anrDumpFile);
        uploadFiles(anr, fileList, "3", false);
    }

    /**
     * Clears paused before adding and uploading, so this and later successful uploads can remove
     * finished records.
     */
    public static void saveAnr(ANRInfo anr) {
        paused = false;
        reportDatabase.add(anr);
        uploadDump(anr);
    }

    public static void pause() {
        paused = true;
    }

    private static void uploadFiles(final CrashInfo info, final List<String> fileList, final String stage, boolean isReport2Debug) {
        final String tag = "ANRReport";
        CrashUploader.uploadAnr(info, stage, fileList, new CrashUploader.UploadCallback() {
            @Override
            public void onResult(String url, boolean isUploadSuccess, int code, String result) {
                CrashLogger.info(tag, String.format("report upload ANR report[id = %s] %s [stage = %s, status code = %s, ret = %s]",
                        info.crashId, isUploadSuccess? "success" : "failed", stage, code, result));
                // The stage zip is deleted whatever the result; the source files stay, so a later
                // start can rebuild it.
                String zipFile = CrashUploader.getZipPath(info.crashId, stage);
                if (!TextUtils.isEmpty(zipFile)) {
                    new File(zipFile).delete();
                }

                // 200 or 201 counts, as in uploadAnr. On any other result the files and the record
                // stay for the next start().
                if (isUploadSuccess && (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_CREATED)) {

                    info.clearFiles(fileList);
                    // Records that are not ANRInfo are removed on success alone; ANRInfo records
                    // also need no files left.
                    if (!paused && (!(info instanceof ANRInfo) || countPendingFlags((ANRInfo) info) == 0)) {
                        reportDatabase.remove(info);
                    }

                } else {
                    // ignore...retry
                }
            }
        }, isReport2Debug);
    }

    /**
     * Example: with only the dump file left on disk, this returns 0x02; with nothing left, 0.
     * traces.txt, which clearFiles keeps, does not count.
     */
    private static int countPendingFlags(ANRInfo anr) {
        // Combined example: a remaining user log plus the dump gives 0x01 | 0x02 = 0x03.
        int ret = 0;
        for (final String file : anr.fileList) {
            if (file != null)
                if (new File(file).exists() && !new File(file).getName().equals("traces.txt"))
                    ret |= 0x01;
        }
        if (anr.anrDumpFile != null)
            if (new File(anr.anrDumpFile).exists())
                ret |= 0x02;
        return ret;
    }

}
