/*
 * Abstract binding keeping a header view, a SmartTabLayout and a ViewPager as public final fields,
 * filled by subclasses such as TabPagerBinding through the constructor after ViewDataBinding
 * setup.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;
  @NonNull
  public final SmartTabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;

  protected TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, SmartTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
