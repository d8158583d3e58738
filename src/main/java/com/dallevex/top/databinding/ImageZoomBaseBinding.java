/*
 * Holds the two views of a zoomable image screen, a download ImageView and an ImageViewTouch,
 * which a subclass maps from the inflated layout and passes to this constructor.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public abstract class ImageZoomBaseBinding extends ViewDataBinding {
  public final ImageView downloadImageView;

  public final ImageViewTouch imageViewTouch;

  protected ImageZoomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadImageView, ImageViewTouch imageViewTouch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadImageView = downloadImageView;
    this.imageViewTouch = imageViewTouch;
  }
}
