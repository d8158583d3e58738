/*
 * Stores eight views as public final fields for screen code to use directly: three TextViews,
 * three LinearLayouts and two ImageViews. It declares no bindable variables. A subclass looks the
 * views up and passes them in constructor order. The constructor forwards the component, root and
 * field count to ViewDataBinding before storing each view.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The all-themes screen: the subscribed/all switch and the header row of the current level 1 tag.
 */
public abstract class ThemeItemBindingBase extends ViewDataBinding {
    public final TextView all;
    public final LinearLayout allLayout;
    public final LinearLayout layoutTheme;
    public final TextView subscribe;
    public final LinearLayout subscribeLayout;
    public final ImageView themeIcon;
    public final ImageView themeIconRight;
    public final TextView themeTitle;

    /**
     * The parameter order is the contract with subclasses. ThemeItemBinding passes slots 1 to 8 in
     * exactly this sequence, so any reordering here needs the same change there.
     */
    protected ThemeItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView all
        , LinearLayout allLayout
        , LinearLayout layoutTheme
        , TextView subscribe
        , LinearLayout subscribeLayout
        , ImageView themeIcon
        , ImageView themeIconRight
        , TextView themeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.all = all;
        this.allLayout = allLayout;
        this.layoutTheme = layoutTheme;
        this.subscribe = subscribe;
        this.subscribeLayout = subscribeLayout;
        this.themeIcon = themeIcon;
        this.themeIconRight = themeIconRight;
        this.themeTitle = themeTitle;
    }

}
