/*
 * Gathers the editor screen's views into final public fields so screen code can reach each one
 * directly after inflation. A subclass resolves the views and passes all eighteen to the
 * constructor in field order; the constructor forwards the binding component, root and local field
 * count to ViewDataBinding and stores the views. No variables or bindable properties are declared,
 * so these fields never change after construction.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dallevex.richtext.RichEditor;

/**
 * Views of the post editor: title, rich text, theme and topic, video upload panel and the edit action bar.
 */
public abstract class PostEditorBinding extends ViewDataBinding {
  public final ImageView navImageView;

  public final TextView postTextView;

  public final EditText titleEdit;

  public final RichEditor richEditor;

  public final FrameLayout uploadLayout;

  public final ImageView uploadImageView;

  public final ProgressBar uploadProgressBar;

  public final TextView uploadTextView;

  public final ImageView uploadCancelImageView;

  public final TextView themeTextView;

  public final TextView topicTextView;

  public final LinearLayout editActionLayout;

  public final ImageView textStyleButton;

  public final ImageView actionUndo;

  public final ImageView actionRedo;

  public final ImageView insertImageButton;

  public final ImageView insertVideoButton;

  public final ImageView hideKeyboardButton;

  /**
   * Parameter order must match the subclass's casts of slots 1 to 18; swapping two arguments of
   * the same type, such as actionUndo and actionRedo, would compile but wire the wrong views.
   */
  protected PostEditorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView navImageView, TextView postTextView, EditText titleEdit, RichEditor richEditor, FrameLayout uploadLayout, ImageView uploadImageView, ProgressBar uploadProgressBar, TextView uploadTextView, ImageView uploadCancelImageView, TextView themeTextView, TextView topicTextView, LinearLayout editActionLayout, ImageView textStyleButton, ImageView actionUndo, ImageView actionRedo, ImageView insertImageButton, ImageView insertVideoButton, ImageView hideKeyboardButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navImageView = navImageView;
    this.postTextView = postTextView;
    this.titleEdit = titleEdit;
    this.richEditor = richEditor;
    this.uploadLayout = uploadLayout;
    this.uploadImageView = uploadImageView;
    this.uploadProgressBar = uploadProgressBar;
    this.uploadTextView = uploadTextView;
    this.uploadCancelImageView = uploadCancelImageView;
    this.themeTextView = themeTextView;
    this.topicTextView = topicTextView;
    this.editActionLayout = editActionLayout;
    this.textStyleButton = textStyleButton;
    this.actionUndo = actionUndo;
    this.actionRedo = actionRedo;
    this.insertImageButton = insertImageButton;
    this.insertVideoButton = insertVideoButton;
    this.hideKeyboardButton = hideKeyboardButton;
  }
}
