/*
 * Holds the label, arrow and progress bar of the reply-expansion row, supplied once by a subclass
 * through the constructor and kept in final fields.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the collapsed "show replies" row.
 */
public abstract class ArticleDetailExpandCommentItemBinding extends ViewDataBinding {
  public final TextView expandTextView;

  public final ImageView arrow;

  /**
   * Stored as its own field, so its visibility can be changed independently of the label and the
   * arrow.
   */
  public final ProgressBar progressBar;

  protected ArticleDetailExpandCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView expandTextView, ImageView arrow, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandTextView = expandTextView;
    this.arrow = arrow;
    this.progressBar = progressBar;
  }
}
