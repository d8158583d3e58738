/*
 * Holds a CheckedTextView and a ViewPager for a tabbed pager screen, received from a subclass
 * constructor that has already mapped them from the layout.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TabPagerBaseBinding3 extends ViewDataBinding {
  public final CheckedTextView checkedTextView;

  public final ViewPager viewPager;

  protected TabPagerBaseBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView checkedTextView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedTextView = checkedTextView;
    this.viewPager = viewPager;
  }
}
