/*
 * Keeps references to the icon, title and counter of a drawer entry layout, collected once by
 * mapBindings through the static id table. The constructor pulls each view from its fixed slot,
 * clears the root's layout tag, records the binding on the root and marks it dirty. The three
 * lifecycle methods coordinate only through mDirtyFlags under the instance lock. No data is bound,
 * so a rebind just clears that flag.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;

public class DrawerItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow this table: icon 1, title 2, counter 3; slot 0 is the root.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.counter, 3);
    }

    private long mDirtyFlags = -1;
    @NonNull
    public final TextView counter;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    public final TextView title;

    public DrawerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three views, so the highest slot index is 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        this.counter = (TextView) bindings[3];
        this.icon = (AppCompatImageView) bindings[1];
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker tag once mapping has used it.
        this.mRootLayout.setTag(null);
        this.title = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks that a rebind is owed; there are no variables to track
            // separately.
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so invalidations arriving afterwards are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static DrawerItemBinding inflate(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DrawerItemBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Rejects roots not tagged for the drawer item layout, naming the tag found.
        if (!"layout/drawer_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DrawerItemBinding(bindingComponent, root);
    }

}
