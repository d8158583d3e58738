/*
 * Collects a snapshot of the device and app into a Terminal: platform, model, version names,
 * device id, package name, language, density and screen resolution. It wraps the Terminal with the
 * business and app names in a GetSelfDefinedParaReq, logs the request and returns it, ready for
 * the remote call that OpenInstWupUi declares.
 */
package com.dallevex.mtp.openinstall.wup;

import android.content.Context;
import android.os.Build;

import com.duowan.selfdefinedpara.GetSelfDefinedParaReq;
import com.duowan.selfdefinedpara.Terminal;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.openinstall.OpenInstUtil;

import java.util.Locale;

/**
 * @desc 构造获取自定义参数的请求
 */
public abstract class GetSelfDefinedParameter {

    private static final String TAG = "OpenInstMgr";

    /**
     * 构造需要获取的信息
     */
    public static GetSelfDefinedParaReq getReq(Context context, String bizName, String appName) {
        Terminal terminal = new Terminal();
        terminal.sPlatform = "android";
        // One locale lookup feeds both the OS language and the app language fields, so the two
        // always carry the same value.
        String language = Locale.getDefault().getLanguage();
        terminal.sDeviceType = Build.MODEL;
        terminal.sAppVersionCode = OpenInstUtil.getVersionName(context);
        terminal.sSdkVersionCode = OpenInstUtil.getSdkVersion(context);
        terminal.sDeviceId = OpenInstUtil.getDeviceId(context);
        terminal.setSAppPkgName(context.getPackageName());
        terminal.sOsLanguage = language;
        terminal.sLanguage = language;
        terminal.sPixelRatio = OpenInstUtil.getDensity(context);
        terminal.sScreenResolution = OpenInstUtil.getScreenRes(context);

        GetSelfDefinedParaReq request = new GetSelfDefinedParaReq(terminal, bizName, appName);
        MTPApi.LOGGER.info(TAG, "GetSelfDefinedParameter=" + request);
        return request;
    }

}
