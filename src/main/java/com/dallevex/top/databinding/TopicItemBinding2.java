/*
 * Holds a single TextView and the bindable mTopicInfo. A subclass passes the view through the
 * protected constructor and implements setTopicInfo, and getTopicInfo returns the stored value or
 * null.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.duowan.topplayer.TopicInfo;

/**
 * A hot topic cell: its title and the topic it shows.
 */
public abstract class TopicItemBinding2 extends ViewDataBinding {
    public final TextView topicTitle;

    @Bindable
    protected TopicInfo mTopicInfo;

    protected TopicItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView topicTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topicTitle = topicTitle;
    }

    public abstract void setTopicInfo(TopicInfo topicInfo);

    public TopicInfo getTopicInfo() {
        return mTopicInfo;
    }
}
