/*
 * Gives typed access to the views of R.layout.fragment_trips: a SwipeRefreshLayout, a
 * RecyclerView, and a RelativeLayout and LinearLayout holding two RapidFloatingActionButtons,
 * under a RelativeLayout root. The inflate methods build the layout through DataBindingUtil. The
 * constructor takes the views from a seven-slot array by the indexes set in the static block, then
 * marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings set, test and
 * clear one shared flag while holding the instance lock.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gardenex.R;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;

public class FragmentTripsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array: swipe 1, recycler 2, fabLayout 3, fabs 4,
        // clearFilter 5, openFilter 6. This leaves 0 for the root and gives 7 slots in all.
        viewsWithIds.put(R.id.swipe, 1);
        viewsWithIds.put(R.id.recycler, 2);
        viewsWithIds.put(R.id.fabLayout, 3);
        viewsWithIds.put(R.id.fabs, 4);
        viewsWithIds.put(R.id.clearFilter, 5);
        viewsWithIds.put(R.id.openFilter, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RapidFloatingActionButton clearFilterButton;
    @NonNull
    public final RelativeLayout fabLayout;
    @NonNull
    public final LinearLayout fabs;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RapidFloatingActionButton openFilterButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentTripsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Field order differs from slot order, so each cast must keep the index its id has in
        // viewsWithIds. For example, clearFilter at slot 5 becomes clearFilterButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.clearFilterButton = (RapidFloatingActionButton) bindings[5];
        this.fabLayout = (RelativeLayout) bindings[3];
        this.fabs = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openFilterButton = (RapidFloatingActionButton) bindings[6];
        this.recyclerView = (RecyclerView) bindings[2];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        // Runs after every field is assigned and the root is tagged, so the first rebind it
        // schedules sees a complete binding.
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
            // Any nonzero value counts. Both the initial -1 and the 0x1 from invalidateAll report
            // pending until executeBindings runs.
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

    @NonNull
    public static FragmentTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTripsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_trips, root, attachToRoot, bindingComponent);
    }
}
