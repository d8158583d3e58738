/*
 * Exposes the views of a news-style moment row as public final fields, set once by a subclass from
 * its mapped layout. Title, pinned label and read count are text views. The cover image and its
 * play mark sit in a FrameLayout.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * A news-style moment row: title, pinned label, read count and a cover with a play mark.
 */
public abstract class ItemVideoCoverBinding extends ViewDataBinding {
    public final TextView txtTitle;
    public final TextView txtTop;
    public final TextView txtViewer;
    /**
     * The FrameLayout holding img and startPlay, so the play mark can be drawn over the cover.
     */
    public final FrameLayout imgContainer;
    public final ImageView img;
    public final ImageView startPlay;

    /**
     * Order: title, pinned label, read count, cover container, cover, play mark.
     */
    protected ItemVideoCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView txtTitle
        , TextView txtTop
        , TextView txtViewer
        , FrameLayout imgContainer
        , ImageView img
        , ImageView startPlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtTitle = txtTitle;
        this.txtTop = txtTop;
        this.txtViewer = txtViewer;
        this.imgContainer = imgContainer;
        this.img = img;
        this.startPlay = startPlay;
    }
}
