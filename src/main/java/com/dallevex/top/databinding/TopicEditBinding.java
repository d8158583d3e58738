/*
 * Abstract binding for a topic editing layout that keeps eight views as public final fields: a
 * count label, a divider, name and content edit fields, a RecyclerView, and empty, title and
 * subtitle labels, each stored exactly as passed after ViewDataBinding setup.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TopicEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView countView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Two EditTexts and four TextViews share types, so passing two of them in swapped order compiles
   * but binds each to the wrong field.
   */
  protected TopicEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, View divider, EditText nameEdit, EditText contentEdit,
      RecyclerView recyclerView, TextView emptyView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.divider = divider;
    this.nameEdit = nameEdit;
    this.contentEdit = contentEdit;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
