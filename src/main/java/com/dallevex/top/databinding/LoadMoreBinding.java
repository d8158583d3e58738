package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the comment list footer: a spinner while more pages exist, else the end text.
 */
public abstract class LoadMoreBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView noMore;

  protected LoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView noMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.noMore = noMore;
  }
}
