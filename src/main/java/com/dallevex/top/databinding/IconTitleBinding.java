package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * One cell of the all-tags grid: the tag icon over its name.
 */
public abstract class IconTitleBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;

    protected IconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

}
