/*
 * Wraps a layout whose only mapped view is its root FrameLayout, giving callers a typed handle to
 * it. With no id table and no includes, mapBindings is asked for a single slot, and index 0 is
 * read straight from the returned array. The rest follows the dirty-flag cycle: start pending,
 * request a bind, and clear the flag when it runs.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gardenex.R;

public class FragmentSearchAreaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout root;
    private long mDirtyFlags;

    static {
        sViewsWithIds = null;
    }

    public FragmentSearchAreaBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // A size of 1 holds just the root, so the array is indexed inline rather than kept.
        this.root = (FrameLayout) mapBindings(bindingComponent, root, 1, FragmentSearchAreaBinding.sIncludes, FragmentSearchAreaBinding.sViewsWithIds)[0];
        // Drops the layout marker tag that identified the root for mapBindings.
        this.root.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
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

    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentSearchAreaBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_search_area and casts the result to this binding.
     */
    @NonNull
    public static FragmentSearchAreaBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentSearchAreaBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_search_area, viewGroup, attachToParent, bindingComponent);
    }
}
