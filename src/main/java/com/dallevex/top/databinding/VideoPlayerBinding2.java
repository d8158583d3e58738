/*
 * Binds a FrameLayout-rooted layout to its single VideoView and exposes it through
 * VideoPlayerBindingBase. The public constructor asks mapBindings for two slots, the root and
 * videoView. The private constructor casts them, clears the root's tag, records this binding with
 * setRootTag and then calls invalidateAll. The dirty flag goes from -1 at construction, to 0x1
 * after invalidateAll, to 0 after executeBindings.
 */
package com.dallevex.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.top.R;
import com.dallevex.vod_player.videoplayer.player.VideoView;

public class VideoPlayerBinding2 extends VideoPlayerBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.videoView, 1);
    }
    // views
    private final FrameLayout mRootFrameLayout;

    private long mDirtyFlags = -1L;

    public VideoPlayerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VideoView) bindings[1]
            );
        this.mRootFrameLayout = (FrameLayout) bindings[0];
        this.mRootFrameLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind is scheduled only once every view field is assigned.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
