/*
 * Exposes the background image, title and moment list text of a rank card as public final fields,
 * which ImageTitleBindingImpl fills in that order.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * A card with a background image, a title and a moment list text.
 */
public abstract class ImageTitleBinding extends ViewDataBinding {
    public final ImageView ivBg;
    public final TextView tvTitle;
    public final TextView tvMomentList;

    /**
     * The two TextView parameters share a type, so passing tvMomentList before tvTitle would
     * compile and show each text in the other's place.
     */
    protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBg
        , TextView tvTitle
        , TextView tvMomentList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.tvTitle = tvTitle;
        this.tvMomentList = tvMomentList;
    }
}
