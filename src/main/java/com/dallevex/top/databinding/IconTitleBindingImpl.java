/*
 * Wires the all-tags grid cell to IconTitleBinding. The public constructor maps three slots, and
 * the private one passes the icon and title to the base while keeping the LinearLayout root for
 * itself. The dirty flag is the only state: it starts at -1, invalidateAll sets it to 1, and
 * executeBindings clears it without binding anything.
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
 * Binds item_layout_all_theme_tag. No variables are bound.
 */
public class IconTitleBindingImpl extends IconTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The icon and title get slots 1 and 2, and the root stays in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    private final LinearLayout mRootLayout;

    /**
     * Any nonzero value means a rebind is still pending.
     */
    private long mDirtyFlags = -1L;

    public IconTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 counts the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: image first, then text.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Removes the root's lookup tag after mapping, before setRootTag stores this binding on
        // the root.
        this.mRootLayout.setTag(null);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound on rebind; only the flag is reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
