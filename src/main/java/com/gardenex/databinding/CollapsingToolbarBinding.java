/*
 * Binds a collapsing toolbar layout that includes a standard toolbar layout and holds an image.
 * mapBindings puts the nested StandardToolbarBinding from the include in slot 1 and the image in
 * slot 2. The nested binding is registered as contained, and invalidateAll, hasPendingBindings and
 * executeBindings each pass on to it after handling this binding's own flag.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.gardenex.R;

public class CollapsingToolbarBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        // For the include inside root slot 0, the "standard_toolbar" tag maps to slot 1, inflated
        // from R.layout.standard_toolbar.
        sIncludes.setIncludes(0, new String[] {"standard_toolbar"}, new int[] {1}, new int[] {R.layout.standard_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageToolbar, 2);
    }

    private long mDirtyFlags = -1;
    @Nullable
    public final StandardToolbarBinding toolbar;
    @NonNull
    public final ImageView imageToolbar;
    @NonNull
    private final CollapsingToolbarLayout mRootLayout;

    public CollapsingToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots: root, included toolbar and image.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolbar = (StandardToolbarBinding) bindings[1];
        // Marks this binding as the container of the toolbar binding.
        setContainedBinding(toolbar);
        this.imageToolbar = (ImageView) bindings[2];
        this.mRootLayout = (CollapsingToolbarLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This layout uses 0x2 rather than 0x1; any nonzero value reports pending work.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well makes a full refresh reach the included views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flag is
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's bindings in the same pass, so both update together.
        executeBindingsOn(toolbar);
    }
}
