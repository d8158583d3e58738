package com.yy.sdk.crashreport;

import android.os.Build;

import org.json.JSONObject;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Report text and file places shared by crash, ANR and daily-active reports.
 */
public class CrashUtils {
    private static final Map<String, String> extraInfo = new ConcurrentHashMap<>();

    public static String getAppId() {
        return ReportConfig.appId;
    }

    /** files/crash_dump of the app, made on first use. */
    public static String getDumpDirectory() {
        File dir = new File(ReportConfig.context.getFilesDir(), "crash_dump");
        dir.mkdirs();
        return dir.getPath();
    }

    public static String getStackTraceString(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /** Fields added to every report generated after this call. */
    public static void putExtraInfo(Map<String, String> info) {
        extraInfo.putAll(info);
    }

    public static String getDauData() {
        try {
            JSONObject data = baseInfo();
            data.put("ctime", String.valueOf(System.currentTimeMillis()));
            return data.toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    /**
     * The report text of one crash or ANR: app, device and user facts, then the crash's id, kind,
     * time, message, whether it came from native code, the pages seen before it and the extra info.
     */
    public static String generateNyyData(CrashInfo info, long time, String msg, int isNative, String history) {
        try {
            JSONObject data = baseInfo();
            data.put("crashId", info.crashId);
            data.put("crashType", info.crashType);
            data.put("crashTime", String.valueOf(time));
            data.put("crashMsg", msg == null ? "" : msg);
            data.put("isNative", String.valueOf(isNative));
            data.put("history", history == null ? "" : history);
            data.put("extra", new JSONObject(extraInfo));
            return data.toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    private static JSONObject baseInfo() throws Exception {
        JSONObject data = new JSONObject();
        data.put("appId", ReportConfig.appId);
        data.put("appVersion", ReportConfig.version);
        data.put("channel", ReportConfig.channel);
        data.put("branch", ReportConfig.branch);
        data.put("uid", String.valueOf(ReportConfig.uid));
        data.put("sysVersion", Build.VERSION.RELEASE);
        data.put("model", Build.MODEL);
        return data;
    }
}
