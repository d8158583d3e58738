/*
 * Holds ten views of a topic card as public final fields, eight TextViews, one ImageView and a
 * plain background View, along with the bindable mTopicInfo. A subclass supplies the views through
 * the protected constructor in declaration order and implements setTopicInfo. getTopicInfo returns
 * the stored value, or null if none was set.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.duowan.topplayer.TopicInfo;

/**
 * The topic card: icon, name and introduction, and the view and moment counts with their labels,
 * over a background view.
 */
public abstract class TopicDetailsCardBinding2 extends ViewDataBinding {
    public final TextView viewsTitleView;
    public final TextView viewCountView;
    public final TextView statsTitleView;
    /**
     * Typed as plain View, so any view type in the layout fits here.
     */
    public final View backgroundView;
    public final TextView momentsTitleView;
    public final TextView momentCountView;
    public final TextView momentsUnitView;
    public final TextView introductionView;
    public final ImageView topicImageView;
    public final TextView topicNameView;

    @Bindable
    protected TopicInfo mTopicInfo;

    protected TopicDetailsCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView viewsTitleView
        , TextView viewCountView
        , TextView statsTitleView
        , View backgroundView
        , TextView momentsTitleView
        , TextView momentCountView
        , TextView momentsUnitView
        , TextView introductionView
        , ImageView topicImageView
        , TextView topicNameView
    ) {
        // Runs before any field is stored, because ViewDataBinding records the root and the local
        // field count here.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewsTitleView = viewsTitleView;
        this.viewCountView = viewCountView;
        this.statsTitleView = statsTitleView;
        this.backgroundView = backgroundView;
        this.momentsTitleView = momentsTitleView;
        this.momentCountView = momentCountView;
        this.momentsUnitView = momentsUnitView;
        this.introductionView = introductionView;
        this.topicImageView = topicImageView;
        this.topicNameView = topicNameView;
    }

    /**
     * Left abstract. Whatever an implementation stores in mTopicInfo is what getTopicInfo returns.
     */
    public abstract void setTopicInfo(TopicInfo topicInfo);

    public TopicInfo getTopicInfo() {
        // Null until a value is stored.
        return mTopicInfo;
    }
}
