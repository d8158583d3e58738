package com.yy.sdk.crashreport;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dallevex.mtp.hyns.NSServer;
import com.yy.sdk.crashreport.anr.ANRReporter;
import com.yy.sdk.crashreport.config.SystemExitConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The crash reporter's settings and start. init installs the Java crash handler (if it is not the
 * default handler already); the first init also takes the app's identity, starts the uploader (its
 * hosts reached the way the network SDK routes outside hosts: the top.server setting), sends the
 * crashes saved by earlier runs and starts watching for ANRs.
 */
public class ReportConfig {
    static Context context;
    static String appId = "";
    static String channel = "";
    static String version = "";
    static String branch = "";
    static long uid;
    static ReportOptions options = new ReportOptions();
    static SystemExitConfig systemExit;
    public static boolean encryptEnabled;
    private static final List<String> userLogFiles = new ArrayList<>();
    private static final long ANR_TRACE_SPAN_MS = 10 * 1000;

    public static void setOptions(ReportOptions reportOptions) {
        options = reportOptions;
    }

    public static void setBranch(String reportBranch) {
        branch = reportBranch == null ? "" : reportBranch;
    }

    public static void setSystemExit(SystemExitConfig config) {
        systemExit = config;
    }

    public static void setEncrypt(EncryptConfig config) {
        encryptEnabled = config.encryptOn;
    }

    /** Where crash, ANR and daily-active reports go; a null or empty host keeps the default. */
    public static void setHosts(String crashUrl, String anrUrl, String dauUrl) {
        if (!TextUtils.isEmpty(crashUrl)) CrashUploader.crashUrl = crashUrl;
        if (!TextUtils.isEmpty(anrUrl)) CrashUploader.anrUrl = anrUrl;
        if (!TextUtils.isEmpty(dauUrl)) CrashUploader.dauUrl = dauUrl;
    }

    public static void setUid(long reportUid) {
        uid = reportUid;
    }

    public static List<String> getUserLogFiles() {
        return userLogFiles;
    }

    public static void init(Context ctx) {
        init(ctx, options.appId, options.channel);
    }

    public static synchronized void init(Context ctx, String reportAppId, String reportChannel) {
        CrashHandler.init();
        if (context != null) {
            return;
        }
        context = ctx.getApplicationContext();
        appId = reportAppId == null ? "" : reportAppId;
        channel = reportChannel == null ? "" : reportChannel;
        version = options.version;
        if (TextUtils.isEmpty(version)) {
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                version = "";
            }
        }
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new PageRecorder());
        }
        CrashUploader.crashUrl = NSServer.route(CrashUploader.crashUrl);
        CrashUploader.anrUrl = NSServer.route(CrashUploader.anrUrl);
        CrashUploader.dauUrl = NSServer.route(CrashUploader.dauUrl);
        CrashUploader.init(context);
        CrashHandler.uploadSavedCrashes();
        new ANRReporter(context, ANR_TRACE_SPAN_MS).start();
    }

    /** Feeds HistoryStore with each page the user comes to. */
    private static class PageRecorder implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            HistoryStore.INSTANCE.add(activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
