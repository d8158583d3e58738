/*
 * Holds the outer FrameLayout, SmartTabLayout and ViewPager of a tabbed pager binding as public
 * final fields. ViewDataBinding first receives the binding component, root and observable-field
 * count. Each field then takes the argument at its parameter position, so the subclass's argument
 * order decides the wiring.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ViewPagerTabBindingBase extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;

    protected ViewPagerTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , SmartTabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
