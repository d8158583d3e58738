/*
 * Abstract binding holding a header view, a SmartTabLayout and a ViewPager; the constructor hands
 * setup to ViewDataBinding and keeps the three views as public final fields.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class TabPagerAltBaseBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;
  @NonNull
  public final SmartTabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses pass the views in this order: header, tab strip, pager.
   */
  protected TabPagerAltBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, SmartTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
