/*
 * Holds the close button and the text view of the introduction dialog, supplied once by a subclass
 * through the constructor, so dialog code can reach both without looking them up.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The theme introduction dialog: the text and a close button.
 */
public abstract class BaseIntroduceDialogBinding extends ViewDataBinding {
    public final ImageView closeImageView;
    public final TextView titleTextView;

    protected BaseIntroduceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeImageView
        , TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImageView = closeImageView;
        this.titleTextView = titleTextView;
    }

}
