/*
 * Exposes three views of a list screen with a toolbar: a FrameLayout, a RecyclerView and a
 * SimpleToolbar. A subclass finds them in the inflated layout and passes them here, where they are
 * kept as final fields that callers use directly.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.core.view.SimpleToolbar;

public abstract class ToolbarListBaseBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final RecyclerView recyclerView;

  public final SimpleToolbar toolbar;

  protected ToolbarListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RecyclerView recyclerView, SimpleToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
