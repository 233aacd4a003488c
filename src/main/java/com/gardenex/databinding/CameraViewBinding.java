/*
 * Holds direct references to the views of a layout whose root is a FrameLayout containing a
 * CameraView. The constructor collects the views into a slot array, keeps the CameraView and marks
 * the binding dirty. invalidateAll sets one dirty-flag field, hasPendingBindings tests it and
 * executeBindings clears it, each under the instance lock.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.gardenex.R;
import com.gardenex.ui.common.view.CameraView;

public class CameraViewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The value is the slot in the array the constructor reads: cameraView's id goes to slot
        // 1, because slot 0 always holds the root.
        viewsWithIds.put(R.id.cameraView, 1);
    }
    /**
     * Starts with all bits set; invalidateAll lowers it to the single bit 0x1 and executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CameraView cameraView;
    @NonNull
    private final FrameLayout rootLayout;

    public CameraViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.cameraView = (CameraView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
