/*
 * Exposes the single SwipeRecyclerView of a list layout, which a subclass locates in the inflated
 * view tree and passes to this constructor.
 */
package com.dallevex.top.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
  public final SwipeRecyclerView recyclerView;

  protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
