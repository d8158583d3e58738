/*
 * Exposes a SmartTabLayout and its ViewPager as public final fields of a binding. Each is assigned
 * from its constructor parameter after ViewDataBinding receives the binding component, root and
 * observable-field count.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class TabLayoutBindingBase extends ViewDataBinding {
    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;

    protected TabLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , SmartTabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
