package com.dallevex.top.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.dallevex.core.view.CommonRefreshView;

/**
 * A topic's "new" or "hot" tab: one refresh view with its list.
 */
public abstract class CommonRefreshFrameBindingBase extends ViewDataBinding {
    public final CommonRefreshView refreshView;

    protected CommonRefreshFrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRefreshView refreshView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
    }

}
