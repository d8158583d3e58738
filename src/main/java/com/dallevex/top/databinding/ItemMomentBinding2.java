/*
 * Names the followed-topics list's binding of the topic row. It adds no fields; its constructor
 * passes every view through ItemUserTopicsBinding to ItemTopicBinding, which holds them.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The topic row as the followed-topics list inflates it.
 */
public abstract class ItemMomentBinding2 extends ItemUserTopicsBinding {

    protected ItemMomentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgAvatar
        , TextView txtBrowse
        , TextView txtDesc
        , TextView txtNumMoments
        , TextView txtTitle
    ) {
        // Arguments pass through unchanged and in the same order.
        super(_bindingComponent, _root, _localFieldCount, imgAvatar, txtBrowse, txtDesc, txtNumMoments, txtTitle);
    }
}
