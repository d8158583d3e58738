/*
 * Holds the views of a topic list item (two ImageViews, a LinearLayout container and a title
 * TextView) along with a bindable TopicInfo that subclasses assign. The views arrive already
 * mapped from the layout and stay as final fields.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.duowan.topplayer.TopicInfo;

public abstract class TopicItemBaseBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final LinearLayout container;

  public final ImageView coverImage;

  public final TextView titleView;

  @Bindable
  protected TopicInfo mTopicInfo;

  protected TopicItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout container, ImageView coverImage, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.coverImage = coverImage;
    this.titleView = titleView;
  }
}
