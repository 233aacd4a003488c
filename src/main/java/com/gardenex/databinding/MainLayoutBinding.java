/*
 * Binds a CoordinatorLayout root holding an AppBarLayout that includes the collapsing_toolbar
 * layout, plus a FrameLayout container. The constructor links the included
 * CollapsingToolbarBinding as a child binding. As a result, invalidateAll, hasPendingBindings and
 * executeBindings each pass through to the child after handling this binding's own dirty flag.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.gardenex.R;

public class MainLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Marks the view in slot 1, the app bar, as containing one include tagged
        // collapsing_toolbar, whose binding goes to slot 2. IncludedLayouts(4) matches the four
        // slots passed to mapBindings.
        includedLayouts.setIncludes(1, new String[]{"collapsing_toolbar"},
            new int[]{2}, new int[]{R.layout.collapsing_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout container;
    @Nullable
    public final CollapsingToolbarBinding toolbarBinding;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    private final CoordinatorLayout rootLayout;

    public MainLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.toolbarBinding = (CollapsingToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        this.container = (FrameLayout) bindings[3];
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // This binding's invalidate bit is 0x2 rather than 0x1. The toolbar keeps its own
                // flags and is invalidated next.
                mDirtyFlags = 0x2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // the included toolbar layout counts as pending too
        if (toolbarBinding.hasPendingBindings()) {
            return true;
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
        // Runs the toolbar binding's pending work after this binding's flags are cleared.
        executeBindingsOn(toolbarBinding);
    }
}
