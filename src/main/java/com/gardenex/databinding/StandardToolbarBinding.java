/*
 * Holds the icon and title views of the standard toolbar layout, which SearchResultsBinding
 * includes and drives as a child binding. Its flag word is set by markDirty, reported by
 * hasPendingBindings and cleared by executeBindings, each under the object's lock.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenex.R;

public class StandardToolbarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconToolbar, 1);
        sViewsWithIds.put(R.id.titleMainToolbar, 2);
    }

    /**
     * A value of -1 sets all bits, so a freshly built binding counts as pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final Toolbar mboundView0;
    @NonNull
    public final TextView title;

    public StandardToolbarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        
        // Three slots: the Toolbar root at 0, the icon at 1 and the title at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3 , sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.mboundView0 = (Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[2];
        // Stores this binding on the root view so later lookups on that view find it.
        setRootTag(root);
        markDirty();
    
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 1;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens inside the lock, so a concurrent markDirty is either seen before
            // the reset or survives it.
            mDirtyFlags = 0;
        }
    }

}
