package com.dallevex.top.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The S10 welcome page: its start button and the progress shown while the server is asked (s10_first_activity).
 */
public abstract class ButtonTitleBindingBase extends ViewDataBinding {
    public final TextView button;
    public final View progressLayout;

    protected ButtonTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView button
        , View progressLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.progressLayout = progressLayout;
    }
}
