/*
 * Stores eight views as public final fields, six TextViews and two ImageViews, and declares a
 * bindable topicInfo without any setter or getter. A subclass passes the views in constructor
 * order after the component, root and local field count. Those first three arguments go to
 * ViewDataBinding before any view is stored.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.duowan.topplayer.TopicInfo;

/**
 * The rank header: background picture, title and description, the subscribe label, and the
 * introduction row with its title, details label, icon and content.
 */
public abstract class TopicItemBindingBase extends ViewDataBinding {
    public final ImageView imageBackGround;
    public final TextView tvDescription;
    public final TextView tvIntroduceContent;
    public final TextView tvIntroduceDetails;
    /**
     * Typed ImageView, so the subclass must pass an ImageView for this parameter.
     */
    public final ImageView tvIntroduceDetailsIcon;
    public final TextView tvIntroduceTitle;
    public final TextView tvSubscript;
    public final TextView tvTitle;

    /**
     * It is protected and has no accessor in this class, so only code in this package or in
     * subclasses can read or write it.
     */
    @Bindable
    protected TopicInfo topicInfo;

    protected TopicItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageBackGround
        , TextView tvDescription
        , TextView tvIntroduceContent
        , TextView tvIntroduceDetails
        , ImageView tvIntroduceDetailsIcon
        , TextView tvIntroduceTitle
        , TextView tvSubscript
        , TextView tvTitle
    ) {
        // Runs first so that ViewDataBinding records the root and field count before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBackGround = imageBackGround;
        this.tvDescription = tvDescription;
        this.tvIntroduceContent = tvIntroduceContent;
        this.tvIntroduceDetails = tvIntroduceDetails;
        this.tvIntroduceDetailsIcon = tvIntroduceDetailsIcon;
        this.tvIntroduceTitle = tvIntroduceTitle;
        this.tvSubscript = tvSubscript;
        this.tvTitle = tvTitle;
    }
}
