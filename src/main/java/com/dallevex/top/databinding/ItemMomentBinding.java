/*
 * Exposes the views of a profile moment card as public final fields, set once by a subclass from
 * its mapped layout. Text sits in title, status and content views. Media goes either into a
 * LinearLayout for pictures or into a video view inside an AspectFrameLayout. A container holds
 * the topic and theme labels, and the bottom row carries time, like and share.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dallevex.core.view.AspectFrameLayout;
import com.dallevex.top.moment.view.MomentVideoView;

import androidx.databinding.ViewDataBinding;

/**
 * A moment card on a profile page: title, status, menu, text, pictures or video, topic and theme, time, like and share.
 */
public abstract class ItemMomentBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView txtStatus;
    public final ImageView imgMenu;
    public final TextView tvContent;
    /**
     * A LinearLayout that holds the picture views of the moment.
     */
    public final LinearLayout ylImages;
    /**
     * The aspect-ratio frame wrapping momentVideoView. Callers size this container, not the video
     * view itself.
     */
    public final AspectFrameLayout momentVideoViewContainer;
    public final MomentVideoView momentVideoView;
    /**
     * Groups the topic and theme labels inside one LinearLayout.
     */
    public final LinearLayout llTopicThemeContainer;
    public final TextView topic;
    public final TextView txtThemeName;
    public final TextView tvTime;
    public final TextView tvBottomLike;
    public final TextView tvBottomShare;

    /**
     * Thirteen views in this exact order. A subclass must pass its slots to match, or the fields
     * get the wrong views.
     */
    protected ItemMomentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
        , TextView txtStatus
        , ImageView imgMenu
        , TextView tvContent
        , LinearLayout ylImages
        , AspectFrameLayout momentVideoViewContainer
        , MomentVideoView momentVideoView
        , LinearLayout llTopicThemeContainer
        , TextView topic
        , TextView txtThemeName
        , TextView tvTime
        , TextView tvBottomLike
        , TextView tvBottomShare
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.txtStatus = txtStatus;
        this.imgMenu = imgMenu;
        this.tvContent = tvContent;
        this.ylImages = ylImages;
        this.momentVideoViewContainer = momentVideoViewContainer;
        this.momentVideoView = momentVideoView;
        this.llTopicThemeContainer = llTopicThemeContainer;
        this.topic = topic;
        this.txtThemeName = txtThemeName;
        this.tvTime = tvTime;
        this.tvBottomLike = tvBottomLike;
        this.tvBottomShare = tvBottomShare;
    }
}
