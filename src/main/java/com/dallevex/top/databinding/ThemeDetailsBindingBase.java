/*
 * Holds final references to the twenty-one views of the theme details layout, plus the bindable
 * topicInfo, which subclasses set through setTopicInfo and which getTopicInfo returns. A concrete
 * subclass looks up the views and passes them to the protected constructor in the listed order.
 * The constructor first hands the component, root and local field count to ViewDataBinding and
 * then stores each view as given. The fields are public and final, so screen code reaches the
 * views directly and they can never be swapped after construction.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dallevex.top.homepage.view.HomepageGroupChatFloatView;
import com.dallevex.top.theme.ThemeDetailsCardView;
import com.dallevex.top.theme.ThemeGroupChatView;
import com.dallevex.top.theme.view.CoordinatorLayoutRefreshHeader;
import com.dallevex.top.theme.view.ThemeBannerView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The theme details screen: the refresh layout around the collapsing header (card, banners, group
 * chats), the bar shown once collapsed, the tabs with their pager, and the floating chat and
 * publish buttons.
 */
public abstract class ThemeDetailsBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ThemeBannerView bannerView;
    /**
     * Typed LinearLayout, so the view a subclass passes for this parameter must be a LinearLayout.
     */
    public final LinearLayout constraintLayout;
    public final HomepageGroupChatFloatView groupChatFloatView;
    /**
     * iconBack and iconShare each have a Black partner. This class only stores all four and sets
     * no visibility on any of them.
     */
    public final ImageView iconBack;
    public final ImageView iconBackBlack;
    public final ImageView iconShare;
    public final ImageView iconShareBlack;
    public final ImageView iconTopicPublish;
    public final CoordinatorLayoutRefreshHeader refreshHeader;
    /**
     * This is a field of its own that holds the CoordinatorLayout passed in. ViewDataBinding's
     * getRoot() still returns the _root argument.
     */
    public final CoordinatorLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final SmartTabLayout tabLayout;
    public final ThemeDetailsCardView themeDetailsCardView;
    public final ThemeGroupChatView themeGroupChatView;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final ConstraintLayout topLayout;
    public final ImageView topSubscript;
    public final TextView topTopicTitle;
    public final ViewPager viewPager;

    @Bindable
    protected TopicInfo topicInfo;

    protected ThemeDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , ThemeBannerView bannerView
        , LinearLayout constraintLayout
        , HomepageGroupChatFloatView groupChatFloatView
        , ImageView iconBack
        , ImageView iconBackBlack
        , ImageView iconShare
        , ImageView iconShareBlack
        , ImageView iconTopicPublish
        , CoordinatorLayoutRefreshHeader refreshHeader
        , CoordinatorLayout rootView
        , SmartRefreshLayout refreshLayout
        , SmartTabLayout tabLayout
        , ThemeDetailsCardView themeDetailsCardView
        , ThemeGroupChatView themeGroupChatView
        , Toolbar toolbar
        , CollapsingToolbarLayout toolbarLayout
        , ConstraintLayout topLayout
        , ImageView topSubscript
        , TextView topTopicTitle
        , ViewPager viewPager
    ) {
        // Must run before the fields are set, because ViewDataBinding records the root and sizes
        // its table of observed fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bannerView = bannerView;
        this.constraintLayout = constraintLayout;
        this.groupChatFloatView = groupChatFloatView;
        this.iconBack = iconBack;
        this.iconBackBlack = iconBackBlack;
        this.iconShare = iconShare;
        this.iconShareBlack = iconShareBlack;
        this.iconTopicPublish = iconTopicPublish;
        this.refreshHeader = refreshHeader;
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.themeDetailsCardView = themeDetailsCardView;
        this.themeGroupChatView = themeGroupChatView;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.topLayout = topLayout;
        this.topSubscript = topSubscript;
        this.topTopicTitle = topTopicTitle;
        this.viewPager = viewPager;
    }

    /**
     * Left abstract here. getTopicInfo returns whatever an implementation stores in topicInfo.
     */
    public abstract void setTopicInfo(TopicInfo topicInfo);

    /**
     * Returns null until a value has been stored.
     */
    public TopicInfo getTopicInfo() {
        return topicInfo;
    }
}
