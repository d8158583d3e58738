/*
 * Holds the five views of the home feed tab as public final fields. The constructor forwards the
 * component, root and field count to ViewDataBinding and stores each view unchanged.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The home feed tab's refresh layout, followed-theme strip, tag tab bar and pager.
 */
public abstract class SmartRefreshTabBindingBase extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout subThemeLayout;
    public final RecyclerView themeRecyclerView;
    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * The parameter order refreshLayout, subThemeLayout, themeRecyclerView, tabLayout, viewPager
     * matches the subclass's slots 1 to 5, so changing it needs a matching change to those casts.
     */
    protected SmartRefreshTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout
        , LinearLayout subThemeLayout
        , RecyclerView themeRecyclerView
        , SmartTabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.subThemeLayout = subThemeLayout;
        this.themeRecyclerView = themeRecyclerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
