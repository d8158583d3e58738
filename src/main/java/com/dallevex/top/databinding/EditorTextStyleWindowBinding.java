/*
 * Holds the twelve views of the text style popup as public final fields, one FrameLayout and one
 * ImageView each for bold, italic, underline, scale, bullet and number. A subclass finds the views
 * in the inflated layout and passes them to the constructor. The constructor only stores them, and
 * nothing here reads or changes them afterwards.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the text style popup: one frame and icon per style.
 */
public abstract class EditorTextStyleWindowBinding extends ViewDataBinding {
  public final FrameLayout boldFrame;

  public final ImageView boldImageView;

  public final FrameLayout italicFrame;

  public final ImageView italicImageView;

  public final FrameLayout underlineFrame;

  public final ImageView underlineImageView;

  public final FrameLayout scaleFrame;

  public final ImageView scaleImageView;

  public final FrameLayout bulletFrame;

  public final ImageView bulletImageView;

  public final FrameLayout numberFrame;

  public final ImageView numberImageView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it should track;
   * EditorToolbarBindingImpl passes 0, so none is ever watched.
   */
  protected EditorTextStyleWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout boldFrame, ImageView boldImageView, FrameLayout italicFrame, ImageView italicImageView, FrameLayout underlineFrame, ImageView underlineImageView, FrameLayout scaleFrame, ImageView scaleImageView, FrameLayout bulletFrame, ImageView bulletImageView, FrameLayout numberFrame, ImageView numberImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boldFrame = boldFrame;
    this.boldImageView = boldImageView;
    this.italicFrame = italicFrame;
    this.italicImageView = italicImageView;
    this.underlineFrame = underlineFrame;
    this.underlineImageView = underlineImageView;
    this.scaleFrame = scaleFrame;
    this.scaleImageView = scaleImageView;
    this.bulletFrame = bulletFrame;
    this.bulletImageView = bulletImageView;
    this.numberFrame = numberFrame;
    this.numberImageView = numberImageView;
  }
}
