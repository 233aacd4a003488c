/*
 * Binds a search results screen whose app bar contains an included toolbar layout with its own
 * binding. The constructor maps eight slots, wires the toolbar binding in as a child, and marks
 * both bindings dirty. Afterwards, hasPendingBindings and executeBindings each check this
 * binding's flag word and then the toolbar's, so the child is refreshed whenever the parent runs.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenex.R;

public class SearchResultsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the view in slot 1, the app bar, includes the standard_toolbar layout,
        // whose binding is placed in slot 2.
        sIncludes.setIncludes(1, new String[] { "standard_toolbar" },new int[] { 2 },new int[] { R.layout.standard_toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterEdit, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.result, 5);
        sViewsWithIds.put(R.id.textSearched, 6);
        sViewsWithIds.put(R.id.recyclerFilter, 7);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final EditText filterEdit;
    @NonNull
    public final ImageView image;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final RecyclerView recyclerFilter;
    @NonNull
    public final CardView result;
    @Nullable
    public final StandardToolbarBinding toolbar;
    @NonNull
    public final TextView searchedText;

    public SearchResultsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 8 , sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.filterEdit = (EditText) bindings[3];
        this.image = (ImageView) bindings[4];
        // This assigns the field; the bare root passed to setRootTag below is still the
        // constructor parameter.
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerFilter = (RecyclerView) bindings[7];
        this.result = (CardView) bindings[5];
        this.toolbar = (StandardToolbarBinding) bindings[2];
        // Registers the toolbar binding as contained in this one, so requests to rebind it go
        // through this binding.
        setContainedBinding(this.toolbar);
        this.searchedText = (TextView) bindings[6];
        setRootTag(root);
        markDirty();
    
    }

    public void markDirty() {
        synchronized(this) {
            // Uses 2 rather than 1, but any non-zero value makes hasPendingBindings report true.
            mDirtyFlags = 2;
        }
        toolbar.markDirty();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, a dirty toolbar keeps the pair pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared, so one pass
        // on the parent also covers the child.
        executeBindingsOn(toolbar);
    }

}
