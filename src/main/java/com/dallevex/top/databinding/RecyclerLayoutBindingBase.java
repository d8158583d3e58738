/*
 * Holds two final view references, the frame root and its RecyclerView, for code using the folder
 * popup. A subclass supplies both after mapping the inflated layout, and the local field count
 * goes straight to ViewDataBinding.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the folder popup: a dimmed frame holding the folder list.
 */
public abstract class RecyclerLayoutBindingBase extends ViewDataBinding {
  public final FrameLayout rootLayout;

  public final RecyclerView recyclerView;

  protected RecyclerLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }
}
