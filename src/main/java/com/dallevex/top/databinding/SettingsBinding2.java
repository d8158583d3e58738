/*
 * Binds a settings layout whose root is a ConstraintLayout. It collects sixteen views by resource
 * id into a bindings array and passes them to ActivitySettingBinding in that constructor's
 * parameter order. The layout declares no variables, so rebinding only moves a dirty flag: the
 * constructor ends with invalidateAll, which sets the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;

public class SettingsBinding2 extends ActivitySettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 16 follow the order of these puts, not the order of the super arguments; slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.linear_layout, 2);
        sViewsWithIds.put(R.id.layout_model_setting, 3);
        sViewsWithIds.put(R.id.tv_notification, 4);
        sViewsWithIds.put(R.id.layout_clean_cache, 5);
        sViewsWithIds.put(R.id.tv_clean_cache, 6);
        sViewsWithIds.put(R.id.layout_version, 7);
        sViewsWithIds.put(R.id.layout_about, 8);
        sViewsWithIds.put(R.id.tv_about, 9);
        sViewsWithIds.put(R.id.layout_clean_cache_value, 10);
        sViewsWithIds.put(R.id.tv_version, 11);
        sViewsWithIds.put(R.id.icon_arrow, 12);
        sViewsWithIds.put(R.id.tv_cache_size, 13);
        sViewsWithIds.put(R.id.tv_model_setting, 14);
        sViewsWithIds.put(R.id.btn_logout, 15);
        // This entry is keyed by a numeric literal instead of an R.id field; its view lands in
        // slot 16 and is passed as a TextView.
        sViewsWithIds.put(2131231507, 16);
    }

    private final ConstraintLayout mboundView0;
    /**
     * All bits are set at construction, so a new binding reports pending work until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // 17 is the root slot plus the sixteen mapped views, and it must be raised whenever an id
        // is added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments take slots out of order. For example, layout_about in slot 8 comes second and
        // layout_clean_cache in slot 5 third, so each cast must match the view type the layout
        // declares for that slot.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[3]
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (View) bindings[15]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched under this object's lock, here and in the two methods below.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored for any variable id, and true is returned for each one.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so a pass only resets the flag to clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
