/*
 * Binds activity_test: a FrameLayout root with two buttons found by id, plus the included
 * main_layout kept as its own MainLayoutBinding. The include table tells mapBindings to build that
 * nested binding into slot 3. setContainedBinding then makes this binding its parent.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.gardenex.R;

/**
 * Binds activity_test, the toolbar test screen. It comes from DataBindingUtil.setContentView.
 */
public class CollapsingStartBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 3 is the included main_layout, bound by its own MainLayoutBinding.
        sIncludes.setIncludes(0, new String[] {"main_layout"}, new int[] {3}, new int[] {R.layout.main_layout});
        // The ids take slots 1 and 2, below slot 3, which is reserved for the include.
        sViewsWithIds.put(R.id.startActivityButton, 1);
        sViewsWithIds.put(R.id.changeButton, 2);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    public final Button changeButton;
    @NonNull
    public final Button startActivityButton;
    @Nullable
    private final MainLayoutBinding mainLayout;

    public CollapsingStartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers the root, the two buttons and the include.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.startActivityButton = (Button) bindings[1];
        this.changeButton = (Button) bindings[2];
        this.mainLayout = (MainLayoutBinding) bindings[3];
        // Makes this the containing binding of mainLayout, so rebind requests from the included
        // binding are routed through this one.
        setContainedBinding(mainLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only this binding's bit is set here; the included main_layout is not invalidated
            // from this method.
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
        // Only clears this binding's flag; no pending work of mainLayout is run from here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
