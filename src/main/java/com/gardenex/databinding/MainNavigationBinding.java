/*
 * Binds main_navigation, the drawer panel that activity_main includes. Six views are found by id
 * at construction: the profile header with avatar, name and two CircleProgressView counters, and
 * the menu RecyclerView. No expressions are bound. When included, MainDrawerBinding invalidates
 * this binding and runs its pending work.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.ui.common.view.CircleProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The drawer's navigation panel: profile header (avatar, name, counters) and the menu list.
 */
public class MainNavigationBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 must match the constructor's casts. With the root at 0, mapBindings needs
        // an array of 7.
        sViewsWithIds.put(R.id.profileHeader, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.userName, 3);
        sViewsWithIds.put(R.id.daysCounter, 4);
        sViewsWithIds.put(R.id.travelsCounter, 5);
        sViewsWithIds.put(R.id.menuList, 6);
    }

    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout profileHeader;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView userName;
    @NonNull
    public final CircleProgressView daysCounter;
    @NonNull
    public final CircleProgressView travelsCounter;
    @NonNull
    public final RecyclerView menuList;

    public MainNavigationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.profileHeader = (LinearLayout) bindings[1];
        this.avatar = (CircleImageView) bindings[2];
        this.userName = (TextView) bindings[3];
        this.daysCounter = (CircleProgressView) bindings[4];
        this.travelsCounter = (CircleProgressView) bindings[5];
        this.menuList = (RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // When this binding is included, requestRebind forwards to the containing
            // MainDrawerBinding rather than scheduling a pass of its own.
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
            // Only clears the flag; the views here are filled by code outside this binding.
            mDirtyFlags = 0;
        }
    }
}
