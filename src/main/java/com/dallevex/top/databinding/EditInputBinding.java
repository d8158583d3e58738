/*
 * Concrete binding for the edit input layout. mapBindings fills six slots, with the root at 0 and
 * the viewIdMap ids at 1 to 5, and the constructor hands slots 1 to 5 to the superclass by
 * position. invalidateAll sets the dirty flag and executeBindings clears it, writing nothing to
 * the views.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;

public class EditInputBinding extends EditBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.common_toolbar, 1);
        viewIdMap.put(R.id.fl_edit, 2);
        viewIdMap.put(R.id.edit, 3);
        viewIdMap.put(R.id.btn_clear, 4);
        viewIdMap.put(R.id.txt_edit_info, 5);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public EditInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private EditInputBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Superclass order differs from slot order: clearButton comes from slot 4 (btn_clear),
        // toolbar from 1, editText from 3 (edit), editContainer from 2 (fl_edit) and infoTextView
        // from 5.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (View) bindings[1], (EditText) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Marks the binding dirty right after construction, so hasPendingBindings reports true
        // until the first executeBindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Accepts any id and returns true without storing anything; there is no variable to set.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
