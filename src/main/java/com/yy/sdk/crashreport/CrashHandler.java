package com.yy.sdk.crashreport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The Java crash handler. An uncaught exception is written to "<crashId>.crash" in the dump directory
 * (first line the report text, then the thread and stack) and handed on to the handler that was there
 * before. The next start sends each saved crash with its file and removes it once the server took it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    static final String CRASH_SUFFIX = ".crash";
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
            saveCrash(thread, e);
        } catch (Throwable t) {
            CrashLogger.error(TAG, "save crash failed", t);
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }

    private static void saveCrash(Thread thread, Throwable e) throws Exception {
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

    /** Meant to crash in native code; without the native part it crashes the Java way. */
    public static void testNativeIllegalCopyCrash() {
        throw new IllegalStateException("test crash");
    }
}
