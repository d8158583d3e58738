/*
 * Stand-in for the upgrade SDK's dialog look (outside code): banner image, progress bar drawable,
 * upgrade button background and text colour resource, content background colour.
 */
package com.dallevex.mtp.upgrade.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class UpgradeDialogConfig {
    private int banner;
    private Drawable processDrawableBg;
    private Drawable upgradeBtnBg;
    private int upgradeBtnTextColorRes;
    private int contentBgColor = Color.WHITE;

    public void setBanner(int bannerRes) {
        banner = bannerRes;
    }

    public int getBanner() {
        return banner;
    }

    public void setProcessDrawableBg(Drawable drawable) {
        processDrawableBg = drawable;
    }

    public Drawable getProcessDrawableBg() {
        return processDrawableBg;
    }

    public void setUpgradeBtnBg(Drawable drawable) {
        upgradeBtnBg = drawable;
    }

    public Drawable getUpgradeBtnBg() {
        return upgradeBtnBg;
    }

    public void setUpgrageBtnTextColor(int colorRes) {
        upgradeBtnTextColorRes = colorRes;
    }

    public int getUpgradeBtnTextColorRes() {
        return upgradeBtnTextColorRes;
    }

    public void setContentBgColor(int color) {
        contentBgColor = color;
    }

    public int getContentBgColor() {
        return contentBgColor;
    }
}
