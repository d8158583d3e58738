/*
 * Binds a picture-over-title item without a separate abstract base. It maps three slots itself,
 * stores the image and title as its own public fields, and keeps the LinearLayout root privately.
 * The dirty flag follows the same cycle as the other bindings: -1 at start, 1 after invalidateAll,
 * 0 after executeBindings, with no expression evaluated.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallevex.top.R;

/**
 * Binding for one moment in a recommended theme card: picture over title. No variables.
 */
public class IconTitleAltItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The icon takes slot 1 and the title slot 2, while slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    public final ImageView ivIcon;
    public final TextView tvTitle;
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1L;

    public IconTitleAltItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the two registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconTitleAltItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. The views are read from the
        // array after this call rather than through a base constructor.
        super(bindingComponent, root, 0);
        this.ivIcon = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, so that setRootTag can attach this binding to the
        // root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind changes no view and only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
