/*
 * Keeps typed references to the two text views: the constructor lets mapBindings fill a three-slot
 * array, with slot 0 the LinearLayout root, then casts slots 1 and 2. invalidateAll raises the
 * dirty flag and requests a rebind, and hasPendingBindings reports the flag until executeBindings
 * clears it. No bind or inflate method is declared, so instances come from the public constructor.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;

/**
 * binds R.layout.activity_offline: the time the app is back online and the timezone it is shown
 * in; it has no variables, so a rebind only clears the flags
 */
public class TimeInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeToOnline, 1);
        sViewsWithIds.put(R.id.timezone, 2);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll leaves it at 1, so a fresh binding reports
     * pending bindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView timeToOnline;
    @NonNull
    public final TextView timezone;

    public TimeInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag ties this binding to the root.
        this.rootLayout.setTag(null);
        this.timeToOnline = (TextView) bindings[1];
        this.timezone = (TextView) bindings[2];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
