/*
 * Gives typed access to the views of a phone-based restore layout: title and description texts, a
 * phone input with its TextInputLayout, and a restore button. The constructor fills a six-slot
 * array through mapBindings and casts the entries into fields. It then stores the binding on the
 * root and schedules a bind. executeBindings only clears the dirty flag, so input handling and
 * text changes belong to the code holding the binding.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;

public class FragmentRestoreWithPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnRestore;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final TextInputLayout layoutPhone;
    /**
     * Private, so the root RelativeLayout is reached through getRoot.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView txtDescMobile;
    @NonNull
    public final TextView txtTitleMobile;
    /**
     * Pending-bind bitmask, accessed only under the lock on this object.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();

        FragmentRestoreWithPhoneBinding.sViewsWithIds.put(R.id.txtTitleMobile, 1);
        FragmentRestoreWithPhoneBinding.sViewsWithIds.put(R.id.txtDescMobile, 2);
        FragmentRestoreWithPhoneBinding.sViewsWithIds.put(R.id.layoutPhone, 3);
        FragmentRestoreWithPhoneBinding.sViewsWithIds.put(R.id.editPhone, 4);
        FragmentRestoreWithPhoneBinding.sViewsWithIds.put(R.id.btnRestore, 5);
    }

    public FragmentRestoreWithPhoneBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Every bit starts set, so a bind is pending immediately.
        this.mDirtyFlags = -1L;
        // Size 6 is the root plus five ids. For example, editPhone is slot 4 and is cast to
        // EditText below.
        final Object[] os = mapBindings(bindingComponent, root, 6, FragmentRestoreWithPhoneBinding.sIncludes, FragmentRestoreWithPhoneBinding.sViewsWithIds);
        this.btnRestore = (Button) os[5];
        this.editPhone = (EditText) os[4];
        this.layoutPhone = (TextInputLayout) os[3];
        this.root = (RelativeLayout) os[0];
        // Clears the root's layout marker tag after mapBindings has used it.
        this.root.setTag(null);
        this.txtDescMobile = (TextView) os[2];
        this.txtTitleMobile = (TextView) os[1];
        // Stores the binding on the root so DataBindingUtil.getBinding can return it.
        this.setRootTag(root);
        // Schedules the first bind.
        this.markDirty();
    }

    /**
     * Sets the dirty bit under the lock, then requests a rebind that the framework runs later.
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
     * Forwards to the four-argument overload with the default component.
     */
    @NonNull
    public static FragmentRestoreWithPhoneBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_restore_with_phone and casts it. viewGroup gives layout params
     * and, if attachToParent is true, receives the root.
     */
    @NonNull
    public static FragmentRestoreWithPhoneBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentRestoreWithPhoneBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_restore_with_phone, viewGroup, attachToParent, bindingComponent);
    }
}
