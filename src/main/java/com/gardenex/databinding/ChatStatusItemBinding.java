/*
 * Exposes chat_status_item's FrameLayout root, public as root, and its statusMessage text view,
 * both taken from the view tree once at construction. bind checks the layout tag before wrapping
 * an existing view. The dirty flag only records that a rebind was requested.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardenex.R;

/**
 * Binds chat_status_item. The root is public as root, for the row background.
 */
public class ChatStatusItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The value 1 places statusMessage right after the root in a 2-slot bindings array.
        sViewsWithIds.put(R.id.statusMessage, 1);
    }

    private long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView statusMessage;

    public ChatStatusItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The field root shadows the constructor parameter of the same name. this.root is the
        // FrameLayout from slot 0, while setRootTag below receives the parameter.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.statusMessage = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no expressions and no includes, this is true only between an invalidateAll and
            // the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChatStatusItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatStatusItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that is not this layout's root, or that was already bound (its tag is now null),
        // fails here with a RuntimeException.
        if (!"layout/chat_status_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatStatusItemBinding(bindingComponent, view);
    }
}
