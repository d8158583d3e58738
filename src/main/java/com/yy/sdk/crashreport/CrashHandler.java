package com.yy.sdk.crashreport;

import com.yy.sdk.crashreport.anr.ANRInfo;
import com.yy.sdk.crashreport.anr.ANRReporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The Java crash handler. An uncaught exception is written to "<crashId>.crash" in the dump directory
 * (first line the report text, then the thread and stack), its report is sent (waiting a little for
 * the answer) and it is handed on to the handler that was there before. The next start sends each
 * saved crash with its file and removes it once the server took it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    static final String CRASH_SUFFIX = ".crash";
    private static final long REPORT_WAIT_MS = 3000;
    private static CrashHandler instance;

    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    /** Puts the handler in front of the current default one, unless it is already the default. */
    static synchronized void init() {
        if (instance == null || Thread.getDefaultUncaughtExceptionHandler() != instance) {
            instance = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(instance);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            reportCrash(saveCrash(thread, e), e);
        } catch (Throwable t) {
            CrashLogger.error(TAG, "save crash failed", t);
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }

    /** Sends the report text with the stack, waiting up to REPORT_WAIT_MS for the answer. */
    private static void reportCrash(CrashInfo info, Throwable e) throws InterruptedException {
        final CountDownLatch answered = new CountDownLatch(1);
        CrashUploader.reportCrash(info, CrashUtils.getStackTraceString(e), (url, ok, code, result) -> {
            CrashLogger.info(TAG, "report crash " + info.crashId + ": " + code);
            answered.countDown();
        }, ReportConfig.options.debugMode);
        answered.await(REPORT_WAIT_MS, TimeUnit.MILLISECONDS);
    }

    private static CrashInfo saveCrash(Thread thread, Throwable e) throws Exception {
        CrashInfo info = new CrashInfo();
        info.crashId = UUID.randomUUID().toString();
        info.crashType = "JAVA_CRASH";
        info.history = HistoryStore.INSTANCE.getHistory();
        info.nyyData = CrashUtils.generateNyyData(info, System.currentTimeMillis(), String.valueOf(e), 0, info.history);
        File file = new File(CrashUtils.getDumpDirectory(), info.crashId + CRASH_SUFFIX);
        try (FileWriter out = new FileWriter(file)) {
            out.write(info.nyyData.replace('\n', ' '));
            out.write("\nThread: " + thread.getName() + "\n");
            out.write(CrashUtils.getStackTraceString(e));
        }
        CrashLogger.error(TAG, "crash saved to " + file);
        return info;
    }

    static void uploadSavedCrashes() {
        File[] files = new File(CrashUtils.getDumpDirectory()).listFiles((dir, name) -> name.endsWith(CRASH_SUFFIX));
        if (files == null) {
            return;
        }
        for (final File file : files) {
            final CrashInfo info = new CrashInfo();
            try (BufferedReader in = new BufferedReader(new FileReader(file))) {
                info.nyyData = in.readLine();
            } catch (Exception e) {
                continue;
            }
            String name = file.getName();
            info.crashId = name.substring(0, name.length() - CRASH_SUFFIX.length());
            info.crashType = "JAVA_CRASH";
            info.fileList.add(file.getPath());
            info.fileList.addAll(ReportConfig.getUserLogFiles());
            final String zip = CrashUploader.getZipPath(info.crashId, "1");
            CrashUploader.uploadCrash(info, "1", info.fileList, (url, ok, code, result) -> {
                CrashLogger.info(TAG, "upload crash " + info.crashId + ": " + code);
                List<String> sent = new ArrayList<>();
                sent.add(zip);
                if (code == 200 || code == 201) {
                    sent.add(file.getPath());
                }
                info.clearFiles(sent);
            }, false);
        }
    }

    /**
     * The native part's dump of an ANR (here the Java threads' stacks) as "<crashId>.dmp" in dir; the
     * ANR then goes on to ANRReporter.saveAnr, which sends the dump.
     */
    public static void generateAnrNativeDump(String dir) {
        ANRInfo anr = ANRReporter.lastAnr;
        if (anr == null) {
            return;
        }
        File dump = new File(dir, anr.crashId + ".dmp");
        try (PrintWriter out = new PrintWriter(new FileWriter(dump))) {
            for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                out.println(entry.getKey());
                for (StackTraceElement element : entry.getValue()) {
                    out.println("    at " + element);
                }
            }
        } catch (Exception e) {
            CrashLogger.error(TAG, "anr dump failed", e);
            return;
        }
        anr.anrDumpFile = dump.getPath();
        ANRReporter.saveAnr(anr);
    }

    /** Meant to crash in native code; without the native part it crashes the Java way. */
    public static void testNativeIllegalCopyCrash() {
        throw new IllegalStateException("test crash");
    }
}
