/*
 * Gives the settings screen typed access to its toolbar, rows, labels and logout control. A
 * subclass supplies each view once through the constructor, and the final fields keep those
 * references unchanged for the life of the binding.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The settings page (activity_setting): toolbar, the rows (notification, cache, version, about),
 * the cache size with its arrow, and the logout button.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    /**
     * The toolbar is typed only as View, so any toolbar-specific call needs a cast by the caller.
     */
    public final View commonToolbar;
    public final FrameLayout layoutAbout;
    public final FrameLayout layoutCleanCache;
    public final FrameLayout layoutModelSetting;
    /**
     * Typed as a ConstraintLayout, unlike the FrameLayout rows declared above it.
     */
    public final ConstraintLayout layoutCleanCacheValue;
    public final ImageView iconArrow;
    public final LinearLayout linearLayout;
    public final TextView tvAbout;
    /**
     * Despite its layout prefix this field is a TextView, so it can be given text but cannot be
     * treated as a container.
     */
    public final TextView layoutVersion;
    public final TextView tvCleanCache;
    public final TextView tvVersionName;
    public final TextView tvModelSetting;
    public final TextView tvNotification;
    public final TextView tvVersion;
    public final TextView tvCacheSize;
    /**
     * Typed as a plain View, so only generic View calls such as click listeners and visibility are
     * available without a cast.
     */
    public final View btnLogout;

    /**
     * Parameters follow the field order, and a subclass must pass the views in exactly this order;
     * many share the TextView type, so swapping two would still compile and bind the wrong view to
     * a field.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View commonToolbar
        , FrameLayout layoutAbout
        , FrameLayout layoutCleanCache
        , FrameLayout layoutModelSetting
        , ConstraintLayout layoutCleanCacheValue
        , ImageView iconArrow
        , LinearLayout linearLayout
        , TextView tvAbout
        , TextView layoutVersion
        , TextView tvCleanCache
        , TextView tvVersionName
        , TextView tvModelSetting
        , TextView tvNotification
        , TextView tvVersion
        , TextView tvCacheSize
        , View btnLogout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.layoutAbout = layoutAbout;
        this.layoutCleanCache = layoutCleanCache;
        this.layoutModelSetting = layoutModelSetting;
        this.layoutCleanCacheValue = layoutCleanCacheValue;
        this.iconArrow = iconArrow;
        this.linearLayout = linearLayout;
        this.tvAbout = tvAbout;
        this.layoutVersion = layoutVersion;
        this.tvCleanCache = tvCleanCache;
        this.tvVersionName = tvVersionName;
        this.tvModelSetting = tvModelSetting;
        this.tvNotification = tvNotification;
        this.tvVersion = tvVersion;
        this.tvCacheSize = tvCacheSize;
        this.btnLogout = btnLogout;
    }
}
