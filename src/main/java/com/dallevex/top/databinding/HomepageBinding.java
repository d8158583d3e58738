/*
 * Exposes eighteen views of the profile tab as public final fields, which a concrete binding fills
 * through the protected constructor. Each field is set once from the argument in the same position
 * and never changes afterwards. All reading and writing of these views happens in code that holds
 * the binding.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The "me" tab's profile summary, counts, unread badge and entry rows.
 */
public abstract class HomepageBinding extends ViewDataBinding {
    public final ImageView imgAvatar;
    public final TextView txtName;
    public final TextView txtId;
    /**
     * In declaration order, each LinearLayout row (itemFollowings, itemFollowers,
     * itemSubscription, itemMyMessage) is directly followed by the TextView that shows its number.
     */
    public final LinearLayout itemFollowings;
    public final TextView txtNumFollowerings;
    public final LinearLayout itemFollowers;
    public final TextView txtNumFollowers;
    public final LinearLayout itemSubscription;
    public final TextView txtNumSubscription;
    public final LinearLayout itemMyMessage;
    public final TextView tvMessageCount;
    /**
     * The entry rows from itemHistory through itemSetting are plain TextViews rather than
     * containers.
     */
    public final TextView itemHistory;
    public final TextView itemMyPublish;
    public final TextView itemProfile;
    public final TextView s10PushMessageBox;
    public final TextView s10PushSetting;
    public final TextView itemFeedback;
    public final TextView itemSetting;

    /**
     * Thirteen arguments are TextViews, so the compiler cannot catch two of them passed in swapped
     * positions. A subclass must keep exactly this order, or the counts and labels land in the
     * wrong fields.
     */
    protected HomepageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgAvatar
        , TextView txtName
        , TextView txtId
        , LinearLayout itemFollowings
        , TextView txtNumFollowerings
        , LinearLayout itemFollowers
        , TextView txtNumFollowers
        , LinearLayout itemSubscription
        , TextView txtNumSubscription
        , LinearLayout itemMyMessage
        , TextView tvMessageCount
        , TextView itemHistory
        , TextView itemMyPublish
        , TextView itemProfile
        , TextView s10PushMessageBox
        , TextView s10PushSetting
        , TextView itemFeedback
        , TextView itemSetting
    ) {
        // The base class receives the component, root and local field count before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.txtName = txtName;
        this.txtId = txtId;
        this.itemFollowings = itemFollowings;
        this.txtNumFollowerings = txtNumFollowerings;
        this.itemFollowers = itemFollowers;
        this.txtNumFollowers = txtNumFollowers;
        this.itemSubscription = itemSubscription;
        this.txtNumSubscription = txtNumSubscription;
        this.itemMyMessage = itemMyMessage;
        this.tvMessageCount = tvMessageCount;
        this.itemHistory = itemHistory;
        this.itemMyPublish = itemMyPublish;
        this.itemProfile = itemProfile;
        this.s10PushMessageBox = s10PushMessageBox;
        this.s10PushSetting = s10PushSetting;
        this.itemFeedback = itemFeedback;
        this.itemSetting = itemSetting;
    }
}
