package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.editor.model.TagItem;

/**
 * Views of one tag cell plus the bound tag; the cell shows selected while the tag is checked.
 */
public abstract class BaseEditorItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView textView;

  @Bindable
  protected TagItem mItem;

  protected BaseEditorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setItem(TagItem item);

  public TagItem getItem() {
    return mItem;
  }
}
