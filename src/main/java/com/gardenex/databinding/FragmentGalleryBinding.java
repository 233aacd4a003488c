/*
 * Gives the gallery screen its photo viewer, set-photo button, selection label and photo list,
 * located with the root in one mapBindings pass. Static helpers inflate R.layout.fragment_gallery
 * through DataBindingUtil, or a caller can pass an already inflated root to the constructor. A
 * single flag under the instance lock records a pending rebind until executeBindings clears it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;

public class FragmentGalleryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * A RelativeLayout serves as the button here (R.id.btnSetPhoto), so it is typed as a layout,
     * not a Button.
     */
    @NonNull
    public final RelativeLayout setPhotoButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView photoRecycler;
    @NonNull
    public final TextView selectText;
    @NonNull
    public final ImageView viewerPhoto;
    private long mDirtyFlags;

    public FragmentGalleryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five slots: root 0 and table values 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, FragmentGalleryBinding.sIncludes, FragmentGalleryBinding.sViewsWithIds);
        // The order differs from the field order: setPhotoButton is slot 2, photoRecycler is 4 and
        // viewerPhoto is 1, all following the table.
        this.setPhotoButton = (RelativeLayout) bindings[2];
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        this.photoRecycler = (RecyclerView) bindings[4];
        this.selectText = (TextView) bindings[3];
        this.viewerPhoto = (ImageView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Locks only around the flag write; requestRebind follows outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Reports true from construction, when the flag is -1L, until the next executeBindings.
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
     * Uses the default component from DataBindingUtil and forwards to the full overload.
     */
    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Returns the binding that DataBindingUtil creates for R.layout.fragment_gallery.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, root, attachToRoot, bindingComponent);
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.viewerPhoto, 1);
        FragmentGalleryBinding.sViewsWithIds.put(R.id.btnSetPhoto, 2);
        FragmentGalleryBinding.sViewsWithIds.put(R.id.txtSelect, 3);
        // R.id.recyclerPhoto holds slot 4, the highest, which gives the slot count of 5.
        FragmentGalleryBinding.sViewsWithIds.put(R.id.recyclerPhoto, 4);
    }
}
