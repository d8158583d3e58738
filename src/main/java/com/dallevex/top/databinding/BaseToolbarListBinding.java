/*
 * Holds the toolbar, a text view and the RecyclerView of the tag picker. The toolbar is the
 * project's SimpleToolbar type rather than a platform toolbar, so its own methods are reachable
 * without a cast. A subclass supplies the three views through the constructor.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dallevex.core.view.SimpleToolbar;

/**
 * Views of the tag picker: toolbar, selected-count text and the tag list.
 */
public abstract class BaseToolbarListBinding extends ViewDataBinding {
  public final SimpleToolbar toolbar;

  public final TextView tagsTextView;

  public final RecyclerView recyclerView;

  protected BaseToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleToolbar toolbar, TextView tagsTextView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tagsTextView = tagsTextView;
    this.recyclerView = recyclerView;
  }
}
