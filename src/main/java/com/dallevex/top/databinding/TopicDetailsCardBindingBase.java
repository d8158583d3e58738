/*
 * Holds final references to sixteen views of the topic details layout and the bindable topicInfo.
 * A subclass looks up the views, passes them to the protected constructor in the order listed, and
 * implements setTopicInfo, while getTopicInfo hands back the stored value. The constructor first
 * forwards the component, root and local field count to ViewDataBinding and then stores each view
 * without further checks.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.duowan.topplayer.TopicInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dallevex.top.topic.TopicDetailsCardView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The topic details screen: the collapsing header with the back image and the topic card, the bar
 * shown once collapsed (with the topic name bound from topicInfo), and the tabs with their pager.
 */
public abstract class TopicDetailsCardBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ImageView backImageView;
    /**
     * iconBack and iconShare each have a Black partner. All four are stored, and this class sets
     * no visibility on them.
     */
    public final ImageView iconBack;
    public final ImageView iconBackBlack;
    public final ImageView iconShare;
    public final ImageView iconShareBlack;
    public final ImageView iconTopicPublish;
    /**
     * This is a field of its own. getRoot() still returns the _root passed to the constructor.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final SmartTabLayout tabLayout;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final TextView topFollow;
    public final ConstraintLayout topLayout;
    public final TextView topicNameView;
    public final TopicDetailsCardView topicDetails;
    public final ViewPager viewPager;

    @Bindable
    protected TopicInfo topicInfo;

    protected TopicDetailsCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , ImageView backImageView
        , ImageView iconBack
        , ImageView iconBackBlack
        , ImageView iconShare
        , ImageView iconShareBlack
        , ImageView iconTopicPublish
        , CoordinatorLayout coordinatorLayout
        , SmartTabLayout tabLayout
        , Toolbar toolbar
        , CollapsingToolbarLayout toolbarLayout
        , TextView topFollow
        , ConstraintLayout topLayout
        , TextView topicNameView
        , TopicDetailsCardView topicDetails
        , ViewPager viewPager
    ) {
        // Must come first, since ViewDataBinding sets up the root and its table of observed fields
        // from these arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backImageView = backImageView;
        this.iconBack = iconBack;
        this.iconBackBlack = iconBackBlack;
        this.iconShare = iconShare;
        this.iconShareBlack = iconShareBlack;
        this.iconTopicPublish = iconTopicPublish;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.topFollow = topFollow;
        this.topLayout = topLayout;
        this.topicNameView = topicNameView;
        this.topicDetails = topicDetails;
        this.viewPager = viewPager;
    }

    /**
     * Left abstract; getTopicInfo reads whatever an implementation stores in topicInfo.
     */
    public abstract void setTopicInfo(TopicInfo topicInfo);

    public TopicInfo getTopicInfo() {
        // Returns null when nothing has been set.
        return topicInfo;
    }
}
