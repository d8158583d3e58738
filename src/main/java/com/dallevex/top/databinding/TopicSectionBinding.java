package com.dallevex.top.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dallevex.top.homepage.view.SecondBezierView;

/**
 * The group chat row of a theme: its header with "more", the horizontal list, and the "show all"
 * label with its curve revealed by over-scrolling.
 */
public abstract class TopicSectionBinding extends ViewDataBinding {
    public final RecyclerView refreshView;
    public final SecondBezierView secondBezierView;
    public final TextView topicMore;
    public final TextView tvShowAll;

    protected TopicSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView refreshView
        , SecondBezierView secondBezierView
        , TextView topicMore
        , TextView tvShowAll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
        this.secondBezierView = secondBezierView;
        this.topicMore = topicMore;
        this.tvShowAll = tvShowAll;
    }

}
