/*
 * Keeps the toolbar, a divider, a SmartTabLayout and a ViewPager of a tabbed page as final fields,
 * set once by a subclass.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class TabPagerBaseBinding2 extends ViewDataBinding {

    /**
     * toolbar and dividerView are plain Views; cast them before using type-specific methods.
     */
    @NonNull
    public final View toolbar;
    @NonNull
    public final View dividerView;
    @NonNull
    public final SmartTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected TabPagerBaseBinding2(final Object bindingComponent, final View root, final int fieldIndex, final View toolbar, final View dividerView, final SmartTabLayout tabLayout, final ViewPager viewPager) {
        super(bindingComponent, root, fieldIndex);
        this.toolbar = toolbar;
        this.dividerView = dividerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
