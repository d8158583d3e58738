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
 * The theme tab's refresh layout, banner block, tag tab bar with its more button, and pager.
 */
public abstract class HomepageThemeFragmentBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final CoordinatorLayout coordinator;
    public final FrameLayout bannerLayout;
    public final Banner banner;
    public final RectangleIndicator bannerIndicator;
    public final SmartTabLayout tabLayout;
    public final ImageView moreButton;
    public final ViewPager viewPager;

    protected HomepageThemeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout
        , CoordinatorLayout coordinator
        , FrameLayout bannerLayout
        , Banner banner
        , RectangleIndicator bannerIndicator
        , SmartTabLayout tabLayout
        , ImageView moreButton
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.coordinator = coordinator;
        this.bannerLayout = bannerLayout;
        this.banner = banner;
        this.bannerIndicator = bannerIndicator;
        this.tabLayout = tabLayout;
        this.moreButton = moreButton;
        this.viewPager = viewPager;
    }
}
