/*
 * Holds a user row's avatar image, name text and four follow-state TextViews as public final
 * fields. The subclass resolves the views from the layout and passes them in. The constructor only
 * stores them, so nothing here decides which of the four buttons is shown.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A user row: avatar, name and the four overlapping follow buttons (one per relation 0..3).
 */
public abstract class FollowButtonsBinding extends ViewDataBinding {
    public final ImageView imgAvatar;
    public final TextView txtName;
    public final TextView btnFollowNoFollowing;
    public final TextView btnFollowOtherFollowing;
    public final TextView btnFollowSelfFollowing;
    public final TextView btnFollowEachFollowing;

    /**
     * The parameter order matters: FollowButtonsBindingImpl passes slots 1 to 6 in exactly this
     * order.
     */
    protected FollowButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgAvatar
        , TextView txtName
        , TextView btnFollowNoFollowing
        , TextView btnFollowOtherFollowing
        , TextView btnFollowSelfFollowing
        , TextView btnFollowEachFollowing
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.txtName = txtName;
        this.btnFollowNoFollowing = btnFollowNoFollowing;
        this.btnFollowOtherFollowing = btnFollowOtherFollowing;
        this.btnFollowSelfFollowing = btnFollowSelfFollowing;
        this.btnFollowEachFollowing = btnFollowEachFollowing;
    }
}
