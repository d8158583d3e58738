/*
 * Builds the ANR record that ANRReporter stores and uploads. generateANRInfo gives it a random
 * UUID crashId and writes evidence files named after that id into the dump directory. Their paths
 * and any user log files go into fileList, and extra info is set before nyyData is generated. Each
 * file helper returns null on failure, which leaves that file and its key out. clearFiles deletes
 * the uploaded files but spares the system traces.txt.
 */
package com.yy.sdk.crashreport.anr;

import android.app.ActivityManager.ProcessErrorStateInfo;
import android.text.TextUtils;

import com.yy.sdk.crashreport.CrashInfo;
import com.yy.sdk.crashreport.CrashLogger;
import com.yy.sdk.crashreport.CrashUtils;
import com.yy.sdk.crashreport.HistoryStore;
import com.yy.sdk.crashreport.ReportConfig;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ANRInfo extends CrashInfo {

    public static String ANRBlock = "ANRBlock";

    private static final String TAG = "ANRInfo";

    private static boolean sUploadWithUserLogs = true;
    public static void setANRUploadWithUserLog(boolean upload)
    {
        sUploadWithUserLogs = upload;
    }

    /**
     * Kept apart from fileList: ANRReporter uploads it on its own with stage "3" and counts it as
     * flag 0x02.
     */
    public String anrDumpFile;


    public static ANRInfo generateANRInfo(ProcessErrorStateInfo errorState) {
        CrashLogger.info(TAG, "generateANRInfo");

        ANRInfo anrInfo = new ANRInfo();
        anrInfo.crashId = UUID.randomUUID().toString();
        anrInfo.history = HistoryStore.INSTANCE.getHistory();

        List<String> userFiles = ReportConfig.getUserLogFiles();
        if(userFiles != null && userFiles.size() > 0) {
            anrInfo.fileList.addAll(userFiles);
        }

        // Example: when all four files are written, anrFile becomes
        // "-mainthreadstackfile-errorstatelogfile-trace.txt-allthread"; a file that fails leaves
        // its key out.
        StringBuilder fileKeys = new StringBuilder();
        String anrValue = generateANRFile(anrInfo.crashId);
        if (!TextUtils.isEmpty(anrValue)) {
            anrInfo.fileList.add(anrValue);
            fileKeys.append("-mainthreadstackfile");
        }

        String errorLogFile = generateErrorStateLogFile(anrInfo.crashId, errorState);
        if (!TextUtils.isEmpty(errorLogFile)) {
            anrInfo.fileList.add(errorLogFile);
            fileKeys.append("-errorstatelogfile");
        }

        // getLastAnrFile falls back to "/data/anr/traces.txt" when no trace file matches, so this
        // key is added whenever the directory could be listed, whether or not that file exists.
        String AnrFile = getLastAnrFile();
        if (!TextUtils.isEmpty(AnrFile)) {
            anrInfo.fileList.add(AnrFile);
            fileKeys.append("-trace.txt");
        }

        String threadValue = generateAllThreadFile(anrInfo.crashId);
        if (!TextUtils.isEmpty(threadValue)) {
            anrInfo.fileList.add(threadValue);
            fileKeys.append("-allthread");
        }

        HashMap<String, String> exData = new HashMap<>();
        exData.put("anrFile", fileKeys.toString());
        CrashUtils.putExtraInfo(exData);

        anrInfo.crashType = "ANR_CRASH";
        // crashType is set before nyyData is generated from the record, with shortMsg as the
        // message argument.
        anrInfo.nyyData = CrashUtils.generateNyyData(anrInfo, System.currentTimeMillis(), errorState.shortMsg, 0, anrInfo.history);

        return anrInfo;
    }

    /**
     * Writes each live thread's toString followed by its frames, with blank lines between; the
     * stream replaces any earlier file of the same name, and any exception returns null.
     */
    private static String generateAllThreadFile(String crashId) {
        CrashLogger.info(TAG, "generateAllThreadFile");
        String crashProgramId = crashId;
        if (crashProgramId == null) crashProgramId = "";

        String fileName = crashProgramId + "_allthread.txt";
        String path = CrashUtils.getDumpDirectory() + File.separator + fileName;
        File crashFile = new File(path);
        try {
            if (!crashFile.exists()) {
                crashFile.createNewFile();
            }
            PrintWriter pw = new PrintWriter(new FileOutputStream(crashFile), true);

            Set<Map.Entry<Thread, StackTraceElement[]>> set = Thread.getAllStackTraces().entrySet();
            for (Map.Entry entry : set) {
                pw.println();
                pw.println(((Thread) entry.getKey()).toString());
                pw.println();
                for (StackTraceElement stackTraceElement : (StackTraceElement[]) entry.getValue()) {
                    pw.println(stackTraceElement.toString());
                }
            }
            pw.flush();
            pw.close();
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the TraceCollector traces for the 10 s ending now (start = end - 10,000 ms) as
     * default-charset bytes; returns null on any exception.
     */
    private static String generateANRFile(String crashId) {
        CrashLogger.info(TAG, "generateANRFile");
        String crashProgramId = crashId;
        if (crashProgramId == null) crashProgramId = "";

        String fileName = crashProgramId + "_traces.txt";
        String path = CrashUtils.getDumpDirectory() + File.separator + fileName;
        File crashFile = new File(path);
        try {
            if (!crashFile.exists()) {
                crashFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(crashFile);
            TraceCollector tc = TraceCollector.getInstance();
            long end = System.currentTimeMillis();
            long start = end - 1000 * 10;
            String msg = tc.getTraces(start, end).toString();
            try {
                fos.write(msg.getBytes());
            } finally {
                fos.close();
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The file holds errorState.longMsg, which ANRDetector has already made non-null; a null
     * crashId yields "null.log" by string concatenation.
     */
    private static String generateErrorStateLogFile(String crashId,
            ProcessErrorStateInfo errorState) {
        String path = CrashUtils.getDumpDirectory() + File.separator + crashId + ".log";
        File crashFile = new File(path);
        try {
            if (!crashFile.exists()) {
                crashFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(crashFile);
            try {
                fos.write(errorState.longMsg.getBytes());
            } finally {
                fos.close();
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Picks the most recently modified non-directory entry in /data/anr whose name contains
     * "trace". If the directory can be listed but nothing matches, the default path is returned;
     * if listFiles returns null, the exception path returns null.
     */
    private static String getLastAnrFile()
    {
        String uploadFile = null;
        try {
            // 取 /data/anr 中最近修改的 trace 文件
            File anrDir = new File("/data/anr");
            File[] files = anrDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (pathname.isDirectory())
                        return false;
                    String name = pathname.getName();
                    if (!name.contains("trace")) {
                        return false;
                    }
                    return true;
                }
            });

            long lastTime = -1;
            uploadFile = "/data/anr/traces.txt";
            for (int i = 0; i < files.length; ++i) {
                if (files[i].lastModified() > lastTime) {
                    lastTime = files[i].lastModified();
                    uploadFile = files[i].getAbsolutePath();
                }
            }
            return uploadFile;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes the listed files that exist, keeping null entries and any entry whose file name is
     * "traces.txt".
     */
    @Override
    public void clearFiles(List<String> mList) {
        // Matches countPendingFlags in ANRReporter, which also ignores traces.txt, so the file
        // kept here never holds a record pending.
        for (String tempPath : mList) {
            if (tempPath != null && !new File(tempPath).getName().equals("traces.txt")) {
                File tempFile = new File(tempPath);
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            }
            // do not delete traces.txt
        }
    }
}
