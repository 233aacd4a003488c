/*
 * Binds activity_main, a DrawerLayout root with two includes, main_layout and main_navigation,
 * each kept as its own binding object. Invalidation and pending checks fan out to both children.
 * executeBindings clears its own flag and then runs their pending work, so one rebind here
 * refreshes the whole screen.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.gardenex.R;

/**
 * activity_main: the DrawerLayout root holding the included main_layout and the navigation panel.
 */
public class MainDrawerBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * No views with ids sit outside the includes, so there is no id table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // 3 slots: root 0, main_layout 1, main_navigation 2, both included in the root
        sIncludes = new IncludedLayouts(3);
        // Index 0 names the root as the parent of both includes. Slots 1 and 2 receive the nested
        // bindings in that order.
        sIncludes.setIncludes(0, new String[]{"main_layout", "main_navigation"},
                new int[]{1, 2}, new int[]{R.layout.main_layout, R.layout.main_navigation});
    }

    private long mDirtyFlags = -1;
    @NonNull
    public final DrawerLayout drawerLayout;
    @Nullable
    public final MainLayoutBinding mainLayout;
    @Nullable
    public final MainNavigationBinding mainNavigation;

    public MainDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.mainLayout = (MainLayoutBinding) bindings[1];
        // Each child is linked as contained before setRootTag and invalidateAll run, and
        // invalidateAll relies on both fields being set.
        setContainedBinding(this.mainLayout);
        this.mainNavigation = (MainNavigationBinding) bindings[2];
        setContainedBinding(this.mainNavigation);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The children are marked dirty before this binding's own rebind request. Their requests
        // forward to this binding through the containing link set in the constructor.
        mainLayout.invalidateAll();
        mainNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first binding that has pending work: this one, then mainLayout, then
        // mainNavigation.
        return mainLayout.hasPendingBindings() || mainNavigation.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending work from here, since the children's own rebind requests were
        // routed to this binding.
        executeBindingsOn(mainLayout);
        executeBindingsOn(mainNavigation);
    }
}
