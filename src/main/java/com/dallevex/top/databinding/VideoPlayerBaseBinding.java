/*
 * Holds the three views of a video player item, an ImageView, a title TextView and a VideoView,
 * which a subclass passes in once it has mapped them from the layout.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dallevex.vod_player.videoplayer.player.VideoView;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView titleView;

  public final VideoView videoView;

  protected VideoPlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.videoView = videoView;
  }
}
