/*
 * Holds an image and a refresh view in the same order and with the same fields as
 * ImageRefreshBindingBase. Each is assigned once from the matching constructor argument.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.dallevex.core.view.CommonRefreshView;

/**
 * A refreshable list with a back-to-top image over it.
 */
public abstract class ImageRefreshPairBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final CommonRefreshView refreshView;

    /**
     * The image comes before the refresh view. Their types differ, so a swapped call fails to
     * compile.
     */
    protected ImageRefreshPairBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , CommonRefreshView refreshView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.refreshView = refreshView;
    }
}
