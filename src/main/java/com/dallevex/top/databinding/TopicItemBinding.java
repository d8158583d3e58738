/*
 * Holds one row's image view and two text views, plus two bindable values: the TopicItem mItem and
 * the int mCount. Each value has an abstract setter and a plain getter. TopicItemBindingImpl
 * stores both values, and its executeBindings reads them to fill these three views.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.editor.model.TopicItem;

/**
 * Views of one topic row plus the bound topic and the icon corner radius in px.
 */
public abstract class TopicItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView nameTextView;

  public final TextView descTextView;

  @Bindable
  protected TopicItem mItem;

  /**
   * Passed by TopicItemBindingImpl as the third argument to CornerImageBindings.setCornerImage,
   * together with imageView. It stays 0 until setCount runs.
   */
  @Bindable
  protected int mCount;

  protected TopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView nameTextView, TextView descTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.descTextView = descTextView;
  }

  public abstract void setItem(TopicItem item);

  public TopicItem getItem() {
    return mItem;
  }

  public abstract void setCount(int count);

  public int getCount() {
    return mCount;
  }
}
