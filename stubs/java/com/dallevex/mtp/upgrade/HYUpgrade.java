/*
 * Stand-in for the upgrade SDK (outside code): it asks the replacement server's upgrade servant
 * whether a newer build exists, shows the upgrade dialog the app styles, downloads the package when
 * the user agrees, and on a later start reports once that the update got installed.
 */
package com.dallevex.mtp.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.config.UpgradeDialogStrategyAdapter;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq;
import com.dallevex.mtp.upgrade.dialog.UpgradeDialogConfig;

public class HYUpgrade {
    private static final String PREFS = "hy_upgrade";
    /** The version that was running when the user started an update download. */
    private static final String KEY_UPGRADED_FROM = "upgraded_from_version";
    private static final HYUpgrade sInstance = new HYUpgrade();

    private UpgradeDialogStrategyAdapter dialogStrategy = new UpgradeDialogStrategyAdapter();

    public static HYUpgrade getInstance() {
        return sInstance;
    }

    public void requestUpgradeInfo(GetAppUpdateInfoReq request, NSCallback<GetAppUpdateInfoRsp> callback) {
        NS.get(UpgradeWupUi.class).getAppUpdateInfo(request).enqueue(callback);
    }

    /**
     * Reports the install when an update was downloaded and the running version has changed since.
     */
    public void checkToReportInstall(ReportAppUpdateResultReq request) {
        final Context context = MTPApi.CONTEXT.getApplicationContext();
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String from = prefs.getString(KEY_UPGRADED_FROM, null);
        if (from == null || from.equals(versionName(context))) {
            return;
        }
        NS.get(UpgradeWupUi.class).reportAppUpdateResult(request).enqueue(new NSCallback<Object>() {
            @Override
            public void onResponse(NSResponse<Object> response) {
                prefs.edit().remove(KEY_UPGRADED_FROM).apply();
            }

            @Override
            public void onError(NSException exception) {
                MTPApi.LOGGER.error("HYUpgrade", "install report failed: " + exception);
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    public void setUpgradeDialogStrategy(UpgradeDialogStrategyAdapter strategy) {
        dialogStrategy = strategy;
    }

    /**
     * Shows the upgrade dialog when the answer offers an update with a download address.
     */
    public void upgradeAppWithDialog(final AppUpgradeInfo info, final Activity activity) {
        GetAppUpdateInfoRsp rsp = info == null ? null : info.getResponseInfo();
        if (rsp == null || rsp.iIsUpdate == 0 || activity.isFinishing()) {
            return;
        }
        final String url = firstUrl(rsp);
        if (url == null) {
            return;
        }
        UpgradeDialogConfig config = dialogStrategy.getDialogConfig();
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(config.getContentBgColor());
        if (config.getBanner() != 0) {
            ImageView banner = new ImageView(activity);
            banner.setImageResource(config.getBanner());
            banner.setAdjustViewBounds(true);
            content.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        TextView text = new TextView(activity);
        text.setText(TextUtils.isEmpty(rsp.sContent) ? "发现新版本" : rsp.sContent);
        text.setPadding(padding, padding, padding, padding);
        content.addView(text);
        Button upgrade = new Button(activity);
        upgrade.setText("立即升级");
        if (config.getUpgradeBtnBg() != null) {
            upgrade.setBackground(config.getUpgradeBtnBg());
        }
        if (config.getUpgradeBtnTextColorRes() != 0) {
            upgrade.setTextColor(activity.getResources().getColor(config.getUpgradeBtnTextColorRes(), null));
        }
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(padding, 0, padding, padding);
        content.addView(upgrade, buttonParams);

        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton("以后再说", null)
                .create();
        upgrade.setOnClickListener(v -> {
            Context context = activity.getApplicationContext();
            String name = info.getName() == null ? "app" : info.getName();
            HYDownLoader.getInstance().download(context, url, name + ".apk", name);
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString(KEY_UPGRADED_FROM, versionName(context)).apply();
            dialog.dismiss();
        });
        dialog.show();
    }

    private static String firstUrl(GetAppUpdateInfoRsp rsp) {
        if (rsp.vDownloadUrl != null) {
            for (String url : rsp.vDownloadUrl) {
                if (!TextUtils.isEmpty(url)) {
                    return url;
                }
            }
        }
        return null;
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
