/*
 * Holds the views of an edit screen as final fields set once by a subclass that maps them from the
 * layout: a clear button, a toolbar view, the text field, its container and an info text.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clearButton;
    /**
     * Typed as a plain View, so callers must cast it before using any toolbar-specific methods.
     */
    @NonNull
    public final View toolbar;
    @NonNull
    public final EditText editText;
    @NonNull
    public final LinearLayout editContainer;
    @NonNull
    public final TextView infoTextView;

    protected EditBaseBinding(final Object bindingComponent, final View root, final int fieldIndex, final ImageView clearButton, final View toolbar, final EditText editText, final LinearLayout editContainer, final TextView infoTextView) {
        super(bindingComponent, root, fieldIndex);
        this.clearButton = clearButton;
        this.toolbar = toolbar;
        this.editText = editText;
        this.editContainer = editContainer;
        this.infoTextView = infoTextView;
    }
}
