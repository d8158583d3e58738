/*
 * Builds the editor binding from an inflated view: the public constructor lets mapBindings fill a
 * 19-slot array, and the private one casts slots 1 to 18 into the base-class fields and keeps slot
 * 0 as the LinearLayout root. A single dirty bit tracks pending work; invalidateAll sets it and
 * requests a rebind, executeBindings resets it under the lock, and hasPendingBindings reads it
 * under the same lock. No variables are accepted and no observable fields are watched.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallevex.richtext.RichEditor;
import com.dallevex.top.R;

/**
 * Binding for editor_main_activity: the root is slot 0 (found by its tag), every other view is found by its id.
 */
public class PostEditorBindingImpl extends PostEditorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs a view id with its array slot; R.id.richEditor goes to slot 4, which the
     * private constructor casts to RichEditor, so a view of another type there fails with
     * ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navImageView, 1);
        sViewsWithIds.put(R.id.postTextView, 2);
        sViewsWithIds.put(R.id.titleEdit, 3);
        sViewsWithIds.put(R.id.richEditor, 4);
        sViewsWithIds.put(R.id.uploadLayout, 5);
        sViewsWithIds.put(R.id.uploadImageView, 6);
        sViewsWithIds.put(R.id.uploadProgressBar, 7);
        sViewsWithIds.put(R.id.uploadTextView, 8);
        sViewsWithIds.put(R.id.uploadCancelImageView, 9);
        sViewsWithIds.put(R.id.themeTextView, 10);
        sViewsWithIds.put(R.id.topicTextView, 11);
        sViewsWithIds.put(R.id.editActionLayout, 12);
        sViewsWithIds.put(R.id.textStyleButton, 13);
        sViewsWithIds.put(R.id.actionUndo, 14);
        sViewsWithIds.put(R.id.actionRedo, 15);
        sViewsWithIds.put(R.id.insertImageButton, 16);
        sViewsWithIds.put(R.id.insertVideoButton, 17);
        sViewsWithIds.put(R.id.hideKeyboardButton, 18);
    }
    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit, so the binding reads as pending until invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public PostEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root plus the 18 views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PostEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (RichEditor) bindings[4]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]);
        // Clearing the root's tag drops the layout marker mapBindings used; setRootTag then stores
        // this binding on the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returning inside the synchronized block reads the flag under the same lock that
            // invalidateAll and executeBindings take.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, so each call returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and reset happen in one locked step, so a bit set by invalidateAll on another
            // thread either lands before this block or stays for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
