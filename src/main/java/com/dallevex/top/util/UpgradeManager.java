package com.dallevex.top.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.upgrade.HYDownLoader;
import com.dallevex.mtp.upgrade.HYUpgrade;
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.config.UpgradeDialogStrategyAdapter;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq;
import com.dallevex.mtp.upgrade.dialog.UpgradeDialogConfig;
import com.dallevex.mtp.upgrade.factory.DefaultNotificationDloadViews;
import com.dallevex.mtp.upgrade.factory.DefaultRemoteViewFactory;
import com.dallevex.top.R;
import com.dallevex.top.user.UserManager;

import io.reactivex.subjects.BehaviorSubject;

public class UpgradeManager {

    private static volatile UpgradeManager instance;

    public BehaviorSubject<AppUpgradeInfo> getUpgradeInfoSubject() {
        return upgradeInfoSubject;
    }

    private BehaviorSubject<AppUpgradeInfo> upgradeInfoSubject = BehaviorSubject.create();

    public static UpgradeManager getInstance() {
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager();
                }
            }
        }
        return instance;
    }

    public void checkUpdate(Context context) {
        String UA = "adr_top&1.4.6" + "&" + ChannelUtils.getChannel(context);
        String guid = NS.get(NSLaunchApi.class).getGuid();
        long uid = UserManager.getInstance().getUid();
        long udbId = UserManager.getInstance().getUdbId();
        GetAppUpdateInfoReq getAppUpdateInfoReq = new GetAppUpdateInfoReq();
        getAppUpdateInfoReq.setLUid(uid);
        getAppUpdateInfoReq.setSGuid(guid);
        getAppUpdateInfoReq.setSUA(UA);
        getAppUpdateInfoReq.setSSystemInfo(Build.MODEL + "&" + Build.VERSION.RELEASE + "&");
        getAppUpdateInfoReq.setITokenType(0);
        getAppUpdateInfoReq.setSAppId("adr_top");
        getAppUpdateInfoReq.setILanguageId(2052);
        KLog.info("getUpdateInfo", getAppUpdateInfoReq.toString());

        ReportAppUpdateResultReq reportAppUpdateResultReq = new ReportAppUpdateResultReq();
        reportAppUpdateResultReq.setLUid(udbId);
        reportAppUpdateResultReq.setSGuid(guid);
        reportAppUpdateResultReq.setSUA(UA);
        reportAppUpdateResultReq.setSSystemInfo(Build.MODEL + "&" + Build.VERSION.RELEASE + "&");
        reportAppUpdateResultReq.setITokenType(0);
        reportAppUpdateResultReq.setSAppId("adr_top");
        HYUpgrade.getInstance().checkToReportInstall(reportAppUpdateResultReq);

        HYDownLoader.getInstance().setRemoteViewFactory(new DefaultRemoteViewFactory() {
            @Override
            public DefaultNotificationDloadViews getRemoteView() {
                DefaultNotificationDloadViews defaultNotificationViews = super.getRemoteView();
                defaultNotificationViews.setSmallIconImageID(R.mipmap.ic_launcher);
                defaultNotificationViews.setNotificationIconResId(R.mipmap.ic_launcher);
                return defaultNotificationViews;
            }
        });
        HYUpgrade.getInstance().requestUpgradeInfo(getAppUpdateInfoReq, new NSCallback<GetAppUpdateInfoRsp>() {
            @Override
            public void onCancelled() {
                KLog.info("UpgradeManager", "getUpdateInfo onCancelled");
            }

            @Override
            public void onResponse(NSResponse<GetAppUpdateInfoRsp> response) {
                KLog.info("UpgradeManager", "getUpdateInfo onResponse, response: " + response.getData());
                KLog.info("UpgradeManager", "getUpdateInfo onResponse, url: " + response.getData().vDownloadUrl);
                AppUpgradeInfo appUpgradeInfo = new AppUpgradeInfo()
                        .setRequestInfo(getAppUpdateInfoReq)
                        .setResponseInfo(response.getData())
                        .setName("top");

                upgradeInfoSubject.onNext(appUpgradeInfo);
            }

            @Override
            public void onError(NSException exception) {
                KLog.info("UpgradeManager", "getUpdateInfo onError: " + exception.toString());
            }
        });
    }

    public void showUpgradeDialog(Activity activity, AppUpgradeInfo upgradeInfo) {
        HYUpgrade.getInstance().setUpgradeDialogStrategy(new UpgradeDialogStrategyAdapter() {
            @Override
            public UpgradeDialogConfig getDialogConfig() {
                Drawable progressLightBg = activity.getResources().getDrawable(R.color.upgrade_dialog_button_bg, null);
                Drawable progressStyle = activity.getResources().getDrawable(R.drawable.upgrade_progress,null);
                UpgradeDialogConfig upgradeDialogConfig = new UpgradeDialogConfig();
                upgradeDialogConfig.setBanner(R.drawable.update_banner_icon);
                upgradeDialogConfig.setProcessDrawableBg(progressStyle);
                upgradeDialogConfig.setUpgradeBtnBg(progressLightBg);
                upgradeDialogConfig.setUpgrageBtnTextColor(R.color.text_black_1);
                upgradeDialogConfig.setContentBgColor(Color.WHITE);
                return upgradeDialogConfig;
            }
        });
        KLog.info("UpgradeManager", "show dialog appUpgradeInfo is " + upgradeInfo);
        KLog.info("UpgradeManager", "show dialog responseInfo is " + upgradeInfo.getResponseInfo());
        HYUpgrade.getInstance().upgradeAppWithDialog(upgradeInfo, activity);
    }
}
