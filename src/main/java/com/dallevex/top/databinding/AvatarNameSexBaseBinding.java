/*
 * Holds typed references to the profile editor's toolbar, rows and value views. A subclass
 * performs the view lookup and passes each view once to the constructor, after which the final
 * fields never change.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The profile editor: toolbar, then the avatar, name and sex rows.
 */
public abstract class AvatarNameSexBaseBinding extends ViewDataBinding {
    public final View commonToolbar;
    /**
     * The three rows are FrameLayout containers kept apart from the image and text views that show
     * their values, so a caller reaches each value view directly.
     */
    public final FrameLayout headLayout;
    public final FrameLayout nameLayout;
    public final FrameLayout sexLayout;
    public final ImageView imgAvatar;
    public final TextView txtName;
    public final TextView txtSex;

    protected AvatarNameSexBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View commonToolbar
        , FrameLayout headLayout
        , FrameLayout nameLayout
        , FrameLayout sexLayout
        , ImageView imgAvatar
        , TextView txtName
        , TextView txtSex
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        this.headLayout = headLayout;
        this.nameLayout = nameLayout;
        this.sexLayout = sexLayout;
        this.imgAvatar = imgAvatar;
        this.txtName = txtName;
        this.txtSex = txtSex;
    }
}
