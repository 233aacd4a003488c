/*
 * Holds typed references to activity_select_photo's root RelativeLayout and its camera
 * FloatingActionButton, found once by id during construction. The layout binds no expressions, so
 * the dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.RelativeLayout;

import com.gardenex.R;

/**
 * Binds activity_select_photo: the gallery screen with its camera button. It comes from DataBindingUtil.setContentView.
 */
public class CameraToolbarBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The value 1 is the slot in the bindings array where mapBindings puts the view with this
        // id. Slot 0 is the root, so the array size is 2.
        sViewsWithIds.put(R.id.cameraButton, 1);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    public final FloatingActionButton cameraButton;

    public CameraToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag left on the root now that it is bound. setRootTag then attaches
        // this binding to the root under a keyed tag.
        this.mRootLayout.setTag(null);
        this.cameraButton = (FloatingActionButton) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 means "needs binding". requestRebind schedules executeBindings, which resets
            // the flag to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
