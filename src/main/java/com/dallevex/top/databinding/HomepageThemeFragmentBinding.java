/*
 * Keeps the eight views of the theme tab as public final fields. Each is assigned once from the
 * matching constructor argument, which a concrete binding such as HomeBannerBindingImpl supplies
 * after mapping the layout.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * The theme tab: pull to refresh, the banner with its indicator, the level 1 tag strip with its
 * "more" button, and the pager of tag pages.
 */
public abstract class HomepageThemeFragmentBinding extends ViewDataBinding {
    public final Banner banner;
    public final RectangleIndicator bannerIndicator;
    public final FrameLayout bannerLayout;
    public final CoordinatorLayout coordinator;
    public final ImageView moreButton;
    public final SmartRefreshLayout refreshLayout;
    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Arguments bind to fields purely by position. HomeBannerBindingImpl relies on refreshLayout
     * being the sixth parameter when it passes its root slot there.
     */
    protected HomepageThemeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner
        , RectangleIndicator bannerIndicator
        , FrameLayout bannerLayout
        , CoordinatorLayout coordinator
        , ImageView moreButton
        , SmartRefreshLayout refreshLayout
        , SmartTabLayout tabLayout
        , ViewPager viewPager
    ) {
        // ViewDataBinding is set up first, and the views are stored only after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bannerIndicator = bannerIndicator;
        this.bannerLayout = bannerLayout;
        this.coordinator = coordinator;
        this.moreButton = moreButton;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
