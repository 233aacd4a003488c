/*
 * Maps the settings layout's root FrameLayout and one TextView into fields through a two-slot
 * mapBindings pass. It then runs the same dirty-flag cycle: pending at construction, one requested
 * bind, and flags cleared with nothing applied.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardenex.R;

public class FragmentSettingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final TextView settings;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();

        // The settings id takes slot 1, and slot 0 is the root.
        FragmentSettingsBinding.sViewsWithIds.put(R.id.settings, 1);
    }

    public FragmentSettingsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 2 is the root plus the one id.
        final Object[] os = mapBindings(bindingComponent, root, 2, FragmentSettingsBinding.sIncludes, FragmentSettingsBinding.sViewsWithIds);
        this.root = (FrameLayout) os[0];
        // Clears the root's layout marker after slot 0 is found.
        this.root.setTag(null);
        this.settings = (TextView) os[1];
        this.setRootTag(root);
        this.markDirty();
    }

    /**
     * Sets the dirty bit under the lock, then requests a rebind.
     */
    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
