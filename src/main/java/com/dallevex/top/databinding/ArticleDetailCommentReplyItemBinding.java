/*
 * Gives an adapter direct references to the views of one reply row. The field set matches the
 * top-level comment binding name for name, but the two are unrelated types, so code handling both
 * must treat them separately.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one reply row, indented under its top comment.
 */
public abstract class ArticleDetailCommentReplyItemBinding extends ViewDataBinding {
  public final ImageView avatarImageView;

  public final LinearLayout titleLayout;

  public final TextView nameTextView;

  public final TextView timeTextView;

  public final TextView likeTextView;

  public final TextView contentTextView;

  /**
   * A subclass must pass the views in parameter order; swapping two TextView arguments would
   * compile and silently bind the wrong views.
   */
  protected ArticleDetailCommentReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImageView, LinearLayout titleLayout, TextView nameTextView, TextView timeTextView, TextView likeTextView, TextView contentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.titleLayout = titleLayout;
    this.nameTextView = nameTextView;
    this.timeTextView = timeTextView;
    this.likeTextView = likeTextView;
    this.contentTextView = contentTextView;
  }
}
