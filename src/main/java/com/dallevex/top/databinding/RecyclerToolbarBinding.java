/*
 * Exposes the SimpleToolbar and the RecyclerView as final public fields. A subclass constructor
 * sets each one once, after finding it in the inflated tree, and the field count is forwarded to
 * ViewDataBinding unchanged.
 */
package com.dallevex.top.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dallevex.core.view.SimpleToolbar;

/**
 * Views of the topic list screen: toolbar and list.
 */
public abstract class RecyclerToolbarBinding extends ViewDataBinding {
  public final SimpleToolbar toolbar;

  public final RecyclerView recyclerView;

  protected RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleToolbar toolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }
}
