/*
 * Gives the area list screen a RecyclerView and its FrameLayout root, both found in one
 * mapBindings call. Static helpers inflate R.layout.fragment_list_area through DataBindingUtil,
 * and invalidateAll and executeBindings set and clear a pending-rebind flag under the instance
 * lock.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gardenex.R;

public class FragmentListAreaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Private root, reachable through getRoot().
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView recycler;
    private long mDirtyFlags;

    public FragmentListAreaBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root and slot 1 is R.id.recycler, giving a count of 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, FragmentListAreaBinding.sIncludes, FragmentListAreaBinding.sViewsWithIds);
        (this.rootLayout = (FrameLayout) bindings[0]).setTag((Object) null);
        this.recycler = (RecyclerView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The single flag bit is set under the lock, and the rebind is requested after it is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Nonzero means pending. The constructor's -1L and invalidateAll's 1L both qualify.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only the flag is reset; no view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Uses DataBindingUtil's default component. If attachToRoot is false, root only lends layout
     * parameters.
     */
    @NonNull
    public static FragmentListAreaBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil for R.layout.fragment_list_area and returns the resulting
     * binding.
     */
    @NonNull
    public static FragmentListAreaBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_list_area, root, attachToRoot, bindingComponent);
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.recycler, 1);
    }
}
