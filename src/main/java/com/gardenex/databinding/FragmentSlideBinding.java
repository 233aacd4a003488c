/*
 * Gives typed access to a slide layout's header, three images and two text views. A seven-slot
 * mapBindings pass fills the fields, and the binding then stores itself on the root. The first
 * bind it schedules only resets the dirty flag, so the code that inflates the slide sets its
 * images and text.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;

public class FragmentSlideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView header;
    @NonNull
    public final AppCompatImageView imageCard;
    @NonNull
    public final AppCompatImageView imageDesc;
    @NonNull
    public final AppCompatImageView imagePhoto;
    /**
     * Private, so the root RelativeLayout is reached through getRoot.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView textDesc;
    @NonNull
    public final TextView textTitle;
    /**
     * Pending-bind bitmask, accessed only under this object's lock.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();

        FragmentSlideBinding.sViewsWithIds.put(R.id.header, 1);
        FragmentSlideBinding.sViewsWithIds.put(R.id.imagePhoto, 2);
        FragmentSlideBinding.sViewsWithIds.put(R.id.textTitle, 3);
        FragmentSlideBinding.sViewsWithIds.put(R.id.textDesc, 4);
        FragmentSlideBinding.sViewsWithIds.put(R.id.imageCard, 5);
        FragmentSlideBinding.sViewsWithIds.put(R.id.imageDesc, 6);
        sIncludes = null;
    }

    public FragmentSlideBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Every bit set, so the binding is pending from construction.
        this.mDirtyFlags = -1L;
        // Size 7 is the root plus six ids. Each cast throws ClassCastException if the layout holds
        // another view type under that id.
        final Object[] os = mapBindings(bindingComponent, root, 7, FragmentSlideBinding.sIncludes, FragmentSlideBinding.sViewsWithIds);
        this.header = (AppCompatImageView) os[1];
        this.imageCard = (AppCompatImageView) os[5];
        this.imageDesc = (AppCompatImageView) os[6];
        this.imagePhoto = (AppCompatImageView) os[2];
        this.root = (RelativeLayout) os[0];
        // Drops the root's layout marker tag once mapBindings has used it.
        this.root.setTag(null);
        this.textDesc = (TextView) os[4];
        this.textTitle = (TextView) os[3];
        // Stores this binding on the root for DataBindingUtil.getBinding.
        this.setRootTag(root);
        this.markDirty();
    }

    /**
     * Sets the dirty bit under the lock, then requests a rebind outside it.
     */
    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Forwards with DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentSlideBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_slide and casts the result. viewGroup provides layout params and,
     * when attachToParent is true, receives the root.
     */
    @NonNull
    public static FragmentSlideBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentSlideBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_slide, viewGroup, attachToParent, bindingComponent);
    }
}
