/*
 * Recovers an install-attribution key and a custom parameter, stores them, and reports app-open
 * events to the monitor service. init runs only in the main process and only until a report flag
 * is stored. It looks for the key inside the installed APK, then falls back to parsing the
 * clipboard. With no key it reports type 3; otherwise it sends a remote request whose response is
 * saved through OpenInstSp and passed to the Callback with a type 1 report. getWebLaunchData takes
 * the parameter from the launch intent or the stored value, reports type 2 and hands it to the
 * adapter; sAppId, set only by init, feeds every report and request, so calls made before init use
 * a null app id.
 */
package com.dallevex.mtp.openinstall;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.duowan.selfdefinedpara.GetSelfDefinedParaRsp;
import com.dallevex.monitor.MonitorRequest;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.openinstall.wup.GetSelfDefinedParameter;
import com.dallevex.mtp.openinstall.wup.OpenInstWupUi;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

/**
 * MTP OpenInstall SDK。 自定义参数透传：可在app安装完毕之后，获取安装来源传入的自定义参数。 <br/>
 * <p>
 * 使用流程： 调用 init 方法获取自定义参数；<br/>
 * 在启动Activity中调用 getWebLaunchData 用于获取唤醒时的自定义参数。 <br/>
 */

public class OpenInstMgr {
    private static final String TAG = "OpenInstMgr";
    /**
     * Static app id copied from the config in init, read by report and wupCall; it stays null
     * until init passes the main-process check.
     */
    static String sAppId;

    /**
     * 初始化方法，使用openinstall功能之前，需要调用初始化函数
     *
     * @param ctx
     */
    public static void init(Context ctx, Callback cb, OpenInstCfg cfg) {
        // 只在主进程生效
        if (!isMainProc(ctx)) {
            // Non-main processes leave before sAppId is set, so nothing is requested or reported
            // from them.
            return;
        }
        sAppId = cfg.appId;
        // 检测是否上报过了
        if (OpenInstSp.getHasReport(ctx)) {
            MTPApi.LOGGER.info(TAG, "has already reported, return");
            return;
        }
        String uniKey = findUnikey(ctx);
        if (uniKey == null || uniKey.length() <= 0) {
            // Type 3 marks an open with no key found; empty strings fill the key and parameter
            // fields, and since no flag is stored this report repeats on every init call.
            report(ctx, 3, "", "");
            return;
        }

        MTPApi.LOGGER.info(TAG, "call wup: ");
        wupCall(ctx, cb, uniKey);

    }

    /**
     * 给应用入口activity调用，获取唤醒参数，在onCreate或者onNewIntent中调用均可。
     * <p>
     * 用于在应用启动时获取自定义参数
     *
     * @param ctx
     */
    public static void getWebLaunchData(Context ctx, Intent intent, AppLaunchAdapter adapter) {
        // Unlike init, this has no main-process or report-flag check, so every call sends a type 2
        // report.
        OpenInstData data = new OpenInstData();
        // The parameter is the last path segment of the launch URI; for example, .../launch/abc
        // gives "abc"; a launch without a URI has none.
        data.definedPara = intent.getData() == null ? null : intent.getData().getLastPathSegment();
        MTPApi.LOGGER.info(TAG, "data.definedPara  = " + data.definedPara);
        // A missing or empty URI segment falls back to the parameter stored by an earlier server
        // response, which is null if none was stored.
        if (data.definedPara == null || data.definedPara.length() == 0) {
            data.definedPara = OpenInstSp.getSelfDefinedPara(ctx);
        }
        data.uniKey = OpenInstSp.getUnikey(ctx);

        // The report is sent even when adapter is null; it uses the application context.
        report(ctx.getApplicationContext(), 2, data.uniKey, data.definedPara);
        if (adapter != null) {
            MTPApi.LOGGER.info(TAG, "getWebLaunchData: uniKey: " + data.uniKey);
            MTPApi.LOGGER.info(TAG, "getWebLaunchData: definedPara: " + data.definedPara);
            adapter.onLaunch(data);
        }
    }

    /**
     * Looks up this pid among the running app processes and compares its name with the package
     * name, which Android uses as the main process name by default. Any exception, including a
     * null process list, leaves the name null and yields false.
     */
    static boolean isMainProc(Context appContext) {
        String processName = null;
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == pid)
                    processName = info.processName;
            }
        } catch (Exception e) {
        }

        boolean ret = processName != null && processName.equals(appContext.getPackageName());
        return ret;
    }

    /**
     * 寻找unikey
     *
     * @param ctx
     * @func 1. 从apk包内读取 unikey
     * @func 2. 读取不到时从剪切板读取并解析
     * @return
     */
    private static String findUnikey(Context ctx) {
        // A non-empty key from the APK wins; the clipboard is read only when that lookup gives
        // null or empty.
        String uniKey = readFromPacker(ctx);
        MTPApi.LOGGER.info(TAG, "unikey from packer=" + uniKey);
        if (uniKey == null || uniKey.length() == 0) {
            uniKey = readFromClipBoard(ctx);
            MTPApi.LOGGER.info(TAG, "unikey from clipboard=" + uniKey);
            if (uniKey != null) {
                // Clipboard text is kept only if it parses, so plain text that is not wrapped in
                // angle brackets becomes null.
                uniKey = parseUnikey(uniKey);
                MTPApi.LOGGER.info(TAG, "unikey parse result=" + uniKey);
            }
        }

        return uniKey;
    }

    /**
     * Takes the text after "src=", drops everything up to and including the first comma, and
     * returns what precedes the next double quote. For example <a src="x,KEY"> gives "x,KEY">
     * after src=, then KEY"> after the comma, so the result is KEY. If no double quote follows,
     * substring throws and the catch returns null.
     */
    private static String parseUnikey(String src) {
        try {
            if (src.startsWith("<") && src.endsWith(">")) {
                int begin = src.indexOf("src=") + "src=".length();
                String s1 = src.substring(begin);
                begin = s1.indexOf(",") + 1;
                String s2 = s1.substring(begin);
                int end = s2.indexOf("\"");
                return s2.substring(0, end);
            }
        } catch (Throwable e) {
            Log.d(TAG, "parse error: " + e.getMessage());
        }
        return null;
    }

    /**
     * Sends the lookup asynchronously through NS; the callback keeps the context, the caller's
     * callback and the locally found key for use when the answer arrives.
     */
    private static void wupCall(Context c, Callback cb, String uniKey) {
        NS.get(OpenInstWupUi.class).getSelfDefinedParameter(GetSelfDefinedParameter.getReq(c, sAppId, uniKey))
                .enqueue(new NSCallback<GetSelfDefinedParaRsp>() {
            @Override
            public void onError(NSException e) {
                // Errors and cancellation only log: no flag is stored, no report is sent and cb is
                // not called, so the next init requests again.
                MTPApi.LOGGER.info(TAG, "getSelfDefinedParameter error: " + e.getMessage());
            }

            @Override
            public void onResponse(NSResponse<GetSelfDefinedParaRsp> response) {
                MTPApi.LOGGER.info(TAG, "getSelfDefinedParameter resp");
                if (response != null) {
                    MTPApi.LOGGER.info(TAG, "getSelfDefinedParameter resp code=" + response.getCode());
                    GetSelfDefinedParaRsp rsp = response.getData();
                    if (rsp != null) {
                        // Storing the flag before anything else stops later init calls from
                        // requesting again once the server has answered with data.
                        OpenInstSp.setHasReport(c, true);
                        rsp = response.getData();
                        MTPApi.LOGGER.info(TAG, "getSelfDefinedParameter resp sUniKey=" + rsp.sUniKey
                                + " sSelfDefinedPara=" + rsp.sSelfDefinedPara + " sErrMsg=" + rsp.sErrMsg);
                        // Null or empty server fields leave any stored value in place rather than
                        // overwriting it.
                        if (rsp.sUniKey != null && rsp.sUniKey.length() > 0) {
                            OpenInstSp.setUnikey(c, rsp.sUniKey);
                        }
                        if (rsp.sSelfDefinedPara != null && rsp.sSelfDefinedPara.length() > 0) {
                            OpenInstSp.setSelfDefinedPara(c, rsp.sSelfDefinedPara);
                        }

                        MTPApi.LOGGER.info(TAG, "getSelfDefinedParameter resp sUniKey=" + rsp.sUniKey
                                + " sSelfDefinedPara=" + rsp.sSelfDefinedPara + " sErrMsg=" + rsp.sErrMsg);

                        if (cb != null) {
                            OpenInstData data = new OpenInstData();
                            data.definedPara = rsp.sSelfDefinedPara;
                            data.uniKey = rsp.sUniKey;
                            // The report carries the locally found key, not the server's sUniKey,
                            // and is sent only when cb is non-null.
                            report(c, 1, uniKey, rsp.sSelfDefinedPara);
                            cb.onGetData(data);
                        }

                    } else {
                        // A response without data still reports type 1 with an empty parameter and
                        // delivers an OpenInstData whose fields are both null, but stores no flag,
                        // so init asks again next time.
                        if (cb != null) {
                            OpenInstData data = new OpenInstData();
                            report(c, 1, uniKey, "");
                            cb.onGetData(data);
                        }
                    }
                }
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.info(TAG, "getSelfDefinedParameter cancelled");
            }
        });
    }

    /**
     * Invokes a static readValue(File, String, int) found by reflection on the installed APK file,
     * passing a fixed name and int argument. Any failure, including the class being absent, is
     * logged and yields null.
     */
    private static String readFromPacker(Context ctx) {
        String uniKey = null;
        try {
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            Class cls = Class.forName("com.g.a.a.a");
            Method m = cls.getDeclaredMethod("readValue", File.class, String.class, int.class);
            m.setAccessible(true);
            uniKey = (String) m.invoke(null, new File(ctx.getApplicationInfo().sourceDir), "hy_mtp_openinst", 0x7A786C00);
        } catch (Throwable e) {
            MTPApi.LOGGER.error(e.getMessage());
            e.printStackTrace();
        }
        return uniKey;
    }

    private static String readFromClipBoard(Context ctx) {
        String uniKey = null;
        try {
            ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
            // A null clipboard text throws on toString inside the try, so the method returns null.
            uniKey = cm.getText().toString();
        } catch (Throwable e) {
            MTPApi.LOGGER.error(e.getMessage());
            e.printStackTrace();
        }
        return uniKey;
    }

    /**
     * 通过监控服务上报打开事件
     * @param c
     * @param openType
     */
    private static void report(Context c, int openType, String uniKey, String selDefPara) {
        // Nulls become empty strings, so the key and parameter fields are always filled.
        String unikey = (uniKey == null ? "" : uniKey);
        String defPara = (selDefPara == null ? "" : selDefPara);
        MTPApi.LOGGER.info(TAG, "open_type=" + openType);
        MonitorRequest xrequest = new MonitorRequest();
        // Each open event adds one to a sum counter under this method name, tagged with the open
        // type (1 after the server lookup, 2 from a launch intent, 3 when no key was found) plus
        // app and device details.
        xrequest.method = "hymtp.openinstall.open";
        // appkey
        xrequest.params.add(new MonitorRequest.StrParam("appkey", sAppId));
        xrequest.counters.add(new MonitorRequest.NumParam("sum_count", 1.0));
        xrequest.params.add(new MonitorRequest.StrParam("open_type", String.valueOf(openType)));
        xrequest.params.add(new MonitorRequest.StrParam("unikey", unikey));
        xrequest.params.add(new MonitorRequest.StrParam("pkgname", c.getPackageName()));
        xrequest.params.add(new MonitorRequest.StrParam("self_defined_para", defPara));
        xrequest.params.add(new MonitorRequest.StrParam("sdkversion", OpenInstUtil.getSdkVersion(c)));
        xrequest.params.add(new MonitorRequest.StrParam("appversion", OpenInstUtil.getVersionName(c)));
        xrequest.params.add(new MonitorRequest.StrParam("os_version", String.valueOf(Build.VERSION.SDK_INT)));
        xrequest.params.add(new MonitorRequest.StrParam("device_type", Build.MODEL));
        xrequest.params.add(new MonitorRequest.StrParam("platform", "android"));
        // The default-locale language fills both the language and os_language fields.
        String language = Locale.getDefault().getLanguage();
        xrequest.params.add(new MonitorRequest.StrParam("language", language));
        xrequest.params.add(new MonitorRequest.StrParam("os_language", language));
        String screenRes = OpenInstUtil.getScreenRes(c);
        String density = OpenInstUtil.getDensity(c);
        xrequest.params.add(new MonitorRequest.StrParam("screen_resolution", screenRes));
        xrequest.params.add(new MonitorRequest.StrParam("pixel_ratio", density));
        MTPApi.MONITOR.request(xrequest);
    }

    /**
     * 获取保存的unikey。
     *
     * @param context
     * @return 返回保存的unikey，没有时返回null
     */
    public static String getUnikey(Context context) {
        // Null until a server response with a non-empty key has been stored.
        return OpenInstSp.getUnikey(context);
    }

    /**
     * 获取保存的自定义参数。
     *
     * @param context
     * @return 返回自定义参数，没有时返回null
     */
    public static String getSelfDefinedPara(Context context) {
        return OpenInstSp.getSelfDefinedPara(context);
    }

    public interface Callback {
        void onGetData(OpenInstData data);
    }

    public interface AppLaunchAdapter {
        void onLaunch(OpenInstData data);
    }

    /**
     * Both fields start null; the response path without data passes them on unset.
     */
    public static class OpenInstData {
        public String definedPara = null;
        public String uniKey = null;
    }
}
