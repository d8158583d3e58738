/*
 * Keeps the row's text view and progress bar as public final fields; FooterMoreBindingImpl looks
 * them up and passes them to the constructor, which only stores them.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the "more hot comments" row.
 */
public abstract class FooterMoreBinding extends ViewDataBinding {
  public final TextView moreTextView;

  public final ProgressBar progressBar;

  protected FooterMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView moreTextView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreTextView = moreTextView;
    this.progressBar = progressBar;
  }
}
