/*
 * Exposes an info card's views as final fields: an image, title, subtitle, count, action text and
 * footer row. A subclass supplies them already cast, in the constructor's parameter order, and
 * nothing here reads or changes them.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView countTextView;
    @NonNull
    public final TextView actionTextView;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Parameters are matched by position. Four of them are TextViews, so passing them in the wrong
     * order still compiles but swaps title, subtitle, count and action.
     */
    protected InfoBaseBinding(final Object bindingComponent, final View root, final int fieldIndex, final ImageView imageView, final TextView titleTextView, final TextView subtitleTextView, final TextView countTextView, final TextView actionTextView, final LinearLayout footerLayout) {
        super(bindingComponent, root, fieldIndex);
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.countTextView = countTextView;
        this.actionTextView = actionTextView;
        this.footerLayout = footerLayout;
    }
}
