/*
 * Exposes the views of a user comment row as public final fields, set once by a subclass
 * constructor from its mapped layout. Besides header, status, menu, text and time, the row holds a
 * referrer block and a moment line. The referrer block is a FrameLayout with an avatar, a name and
 * the quoted text.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A comment of a user: what it answers, its text, the comment replied to and the moment, with time and menu.
 */
public abstract class ItemUserCommentBinding extends ViewDataBinding {
    public final TextView txtHeader;
    public final TextView txtStatus;
    public final ImageView imgMenu;
    public final TextView txtContent;
    /**
     * Wraps imgRefererAvatar, txtRefererName and txtRefer, so the referrer block can be handled as
     * one view.
     */
    public final FrameLayout flRefererContainer;
    public final ImageView imgRefererAvatar;
    public final TextView txtRefererName;
    public final TextView txtRefer;
    public final TextView txtMoment;
    public final TextView tvTime;

    /**
     * Ten views in fixed order, from header to time. Subclasses must pass their slots in this same
     * sequence.
     */
    protected ItemUserCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView txtHeader
        , TextView txtStatus
        , ImageView imgMenu
        , TextView txtContent
        , FrameLayout flRefererContainer
        , ImageView imgRefererAvatar
        , TextView txtRefererName
        , TextView txtRefer
        , TextView txtMoment
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtHeader = txtHeader;
        this.txtStatus = txtStatus;
        this.imgMenu = imgMenu;
        this.txtContent = txtContent;
        this.flRefererContainer = flRefererContainer;
        this.imgRefererAvatar = imgRefererAvatar;
        this.txtRefererName = txtRefererName;
        this.txtRefer = txtRefer;
        this.txtMoment = txtMoment;
        this.tvTime = tvTime;
    }
}
