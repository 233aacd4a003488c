/*
 * Gives typed access to the views of a RelativeLayout-rooted layout: a ViewPager, a DotView, a
 * LinearLayout and skip and next buttons, and an image. The constructor reads the views from a
 * seven-slot array by the indexes assigned in the static block and marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings share one flag under the instance lock.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gardenex.R;
import com.gardenex.ui.common.view.DotView;

public class OnboardingBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots follow id order: slidePager 1, dots 2, layoutBtns 3, btnSkip 4, btnNext 5,
        // bagImage 6. Slot 0 is the root.
        viewsWithIds.put(R.id.slidePager, 1);
        viewsWithIds.put(R.id.dots, 2);
        viewsWithIds.put(R.id.layoutBtns, 3);
        viewsWithIds.put(R.id.btnSkip, 4);
        viewsWithIds.put(R.id.btnNext, 5);
        viewsWithIds.put(R.id.bagImage, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatImageView bagImage;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final AppCompatButton skipButton;
    @NonNull
    public final DotView dotsView;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ViewPager slidePager;

    public OnboardingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Field names differ from ids; for example, btnNext in slot 5 becomes nextButton and dots
        // in slot 2 becomes dotsView. Keep these indexes in step with viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.bagImage = (AppCompatImageView) bindings[6];
        this.nextButton = (AppCompatButton) bindings[5];
        this.skipButton = (AppCompatButton) bindings[4];
        this.dotsView = (DotView) bindings[2];
        this.buttonsLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.slidePager = (ViewPager) bindings[1];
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
            // The flag is read and zeroed in one locked step. A concurrent invalidateAll therefore
            // lands either before, and is consumed, or after, and stays pending.
            mDirtyFlags = 0;
        }
    }
}
