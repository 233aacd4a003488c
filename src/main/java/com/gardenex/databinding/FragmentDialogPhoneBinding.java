/*
 * Gives the phone-country dialog a country list and a search field, found together with the root
 * in a single pass and held in final fields. Static helpers inflate R.layout.fragment_dialog_phone
 * through DataBindingUtil, and a lock-guarded flag marks a pending rebind that executeBindings
 * clears without writing to any view.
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
import android.widget.LinearLayout;

import com.gardenex.R;
import com.gardenex.ui.common.view.closeEditText.CloseEditText;

public class FragmentDialogPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView countryList;
    /**
     * Kept private. Callers reach the root through getRoot() instead.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CloseEditText searchEdit;
    private long mDirtyFlags;

    public FragmentDialogPhoneBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: the root at 0, countryList at 1 and searchEdit at 2, as set by the table
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, FragmentDialogPhoneBinding.sIncludes, FragmentDialogPhoneBinding.sViewsWithIds);
        this.countryList = (RecyclerView) bindings[1];
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        this.searchEdit = (CloseEditText) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flag to 1L under the lock and calls requestRebind after leaving it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * The first call after construction reports true, because the flag starts at -1L.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Uses the default DataBindingComponent, then delegates to the four-argument overload.
     */
    @NonNull
    public static FragmentDialogPhoneBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPhoneBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_phone, root, attachToRoot, bindingComponent);
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.listPhoneCountry, 1);
        // R.id.search is slot 2, the highest value, so mapBindings is asked for 3 slots.
        FragmentDialogPhoneBinding.sViewsWithIds.put(R.id.search, 2);
    }
}
