/*
 * Binds the avatar, name and sex layout. mapBindings fills an 8-slot array using viewIdMap; the
 * constructor casts slots 1 to 7 for the superclass and keeps slot 0 as the root, then
 * invalidateAll marks the binding dirty. There are no variables, so executeBindings only clears
 * dirtyFlags.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;

public class AvatarNameSexBinding extends AvatarNameSexBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.common_toolbar, 1);
        viewIdMap.put(R.id.fl_avatar, 2);
        viewIdMap.put(R.id.img_avatar, 3);
        viewIdMap.put(R.id.fl_name, 4);
        viewIdMap.put(R.id.txt_name, 5);
        viewIdMap.put(R.id.fl_sex, 6);
        viewIdMap.put(R.id.txt_sex, 7);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public AvatarNameSexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 and the seven ids mapped at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private AvatarNameSexBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order is not slot order: the three FrameLayouts in slots 2, 4 and 6 come before
        // the ImageView at 3 and the TextViews at 5 and 7, and slot 1 is passed as a plain View.
        super(bindingComponent, root, 0, (View) bindings[1], (FrameLayout) bindings[2], (FrameLayout) bindings[4], (FrameLayout) bindings[6], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[7]);
        // Slot 0 is the root and must be a ConstraintLayout, or this cast throws.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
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
     * Returns true for any id without storing the value; the class holds no variable fields.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
