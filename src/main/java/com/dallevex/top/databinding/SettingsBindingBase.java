/*
 * Holds the thirteen views of the notification settings page as public final fields, so code
 * holding the binding can reach each row and toggle directly. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding and stores each view argument in the
 * same-named field; subclasses supply the views already cast.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * The notification settings page (setting_notification_activity): the overall state, the prompt
 * to allow notifications, and one row with a toggle per kind (like, comment, follow, official).
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    public final LinearLayout commentLayout;
    public final SwitchButton commentToggle;
    public final LinearLayout followLayout;
    public final SwitchButton followToggle;
    public final LinearLayout likeLayout;
    public final SwitchButton likeToggle;
    public final LinearLayout officialLayout;
    public final SwitchButton officialToggle;
    public final TextView openNotification;
    public final LinearLayout permissionLayout;
    public final LinearLayout targetLayout;
    public final TextView totalStateTextView;
    public final TextView totalTextView;

    /**
     * Parameters run in alphabetical field order, which differs from the slot numbers the subclass
     * maps, so a caller must match types by position. LinearLayout and SwitchButton alternate for
     * the four kinds, followed by one TextView, two LinearLayouts and two TextViews.
     */
    protected SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout commentLayout
        , SwitchButton commentToggle
        , LinearLayout followLayout
        , SwitchButton followToggle
        , LinearLayout likeLayout
        , SwitchButton likeToggle
        , LinearLayout officialLayout
        , SwitchButton officialToggle
        , TextView openNotification
        , LinearLayout permissionLayout
        , LinearLayout targetLayout
        , TextView totalStateTextView
        , TextView totalTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentLayout = commentLayout;
        this.commentToggle = commentToggle;
        this.followLayout = followLayout;
        this.followToggle = followToggle;
        this.likeLayout = likeLayout;
        this.likeToggle = likeToggle;
        this.officialLayout = officialLayout;
        this.officialToggle = officialToggle;
        this.openNotification = openNotification;
        this.permissionLayout = permissionLayout;
        this.targetLayout = targetLayout;
        this.totalStateTextView = totalStateTextView;
        this.totalTextView = totalTextView;
    }
}
