/*
 * Gives typed access to the views of R.layout.fragment_start: an image, title and description
 * text, two CloseEditText fields, a search button and a RecyclerView, all under a NestedScrollView
 * root. The static inflate methods build the layout through DataBindingUtil. The constructor then
 * pulls the tagged views out of an eight-slot array by fixed index and marks the binding dirty.
 * The dirty flag is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, each under the instance lock.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.ui.common.view.closeEditText.CloseEditText;

public class FragmentStartBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so the ids
        // start at 1, and the highest slot (7) sets the array size of 8 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image, 1);
        viewsWithIds.put(R.id.titleCompanions, 2);
        viewsWithIds.put(R.id.descCompanions, 3);
        viewsWithIds.put(R.id.editFrom, 4);
        viewsWithIds.put(R.id.editTo, 5);
        viewsWithIds.put(R.id.searchCompanions, 6);
        viewsWithIds.put(R.id.recycler, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final CloseEditText editFromField;
    @NonNull
    public final CloseEditText editToField;
    @NonNull
    public final ImageView image;
    @NonNull
    private final NestedScrollView rootLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final FloatingActionButton searchButton;
    @NonNull
    public final TextView titleText;

    public FragmentStartBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots are filled by id from viewsWithIds. Changing a slot number there without changing
        // the matching index below would hand back the wrong view, or throw ClassCastException
        // where the types differ.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.descriptionText = (TextView) bindings[3];
        this.editFromField = (CloseEditText) bindings[4];
        this.editToField = (CloseEditText) bindings[5];
        this.image = (ImageView) bindings[1];
        this.rootLayout = (NestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[7];
        this.searchButton = (FloatingActionButton) bindings[6];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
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
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view comes from the inflater, and the cast holds only if the fragment_start layout
        // resolves to this binding class.
        return (FragmentStartBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_start, root, attachToRoot, bindingComponent);
    }
}
