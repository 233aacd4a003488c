package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.gardenex.R;

/**
 * Binds activity_main, set as content by MainActivity: the DrawerLayout root and the included
 * main_navigation drawer.
 */
public class MainDrawerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both included layouts sit in the root (slot 0) and get their own bindings: the drawer in
        // slot 1, the toolbar and container layout in slot 2.
        sIncludes.setIncludes(0, new String[]{"main_navigation", "main_layout"}, new int[]{1, 2},
                new int[]{R.layout.main_navigation, R.layout.main_layout});
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final MainNavigationBinding mainNavigation;

    public MainDrawerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.mainNavigation = (MainNavigationBinding) bindings[1];
        setContainedBinding(this.mainNavigation);
        setRootTag(root);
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
