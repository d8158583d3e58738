/*
 * Holds typed references to the views of the new-user profile page so calling code can reach them
 * without looking each one up. A concrete subclass performs the lookup and passes the views to the
 * constructor in the order declared, and the final fields keep them for the life of the binding.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The complete-your-profile page: avatar button, toolbar, name and sex rows.
 */
public abstract class ActivityNewUserInfoSettingBinding extends ViewDataBinding {
    /**
     * The avatar row is typed as an ImageView, while the name and sex rows below are FrameLayout
     * containers.
     */
    public final ImageView layoutAvatar;
    public final View commonToolbar;
    public final FrameLayout layoutName;
    public final FrameLayout layoutSex;
    public final ImageView imgAvatar;
    public final TextView txtName;
    public final TextView txtSex;

    protected ActivityNewUserInfoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView layoutAvatar
        , View commonToolbar
        , FrameLayout layoutName
        , FrameLayout layoutSex
        , ImageView imgAvatar
        , TextView txtName
        , TextView txtSex
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAvatar = layoutAvatar;
        this.commonToolbar = commonToolbar;
        this.layoutName = layoutName;
        this.layoutSex = layoutSex;
        this.imgAvatar = imgAvatar;
        this.txtName = txtName;
        this.txtSex = txtSex;
    }
}
