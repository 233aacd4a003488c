/*
 * Exposes the circle letter view, title and description as typed fields: the constructor lets
 * mapBindings gather the root and the three id'd views into a four-slot array and casts each slot.
 * The layout has no variables, so rebinding is bookkeeping only: invalidateAll raises the dirty
 * flag and requests a rebind, and executeBindings lowers it. Instances come from bind, guarded by
 * a tag check.
 */
package com.gardenex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.ui.common.view.CircleCharView;

/**
 * Binds popup_message_item: the sender's letter in a circle, a title and a description.
 */
public class PopupMessageItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids take slots 1 to 3 in this order, and the constructor's indexes must match; for
        // example, desc is slot 3, so it reads bindings[3].
        sViewsWithIds.put(R.id.circleChar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.desc, 3);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final CircleCharView circleChar;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TextView title;

    public PopupMessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Cast to the app's CircleCharView; a different view type under circleChar would throw
        // ClassCastException here.
        this.circleChar = (CircleCharView) bindings[1];
        this.title = (TextView) bindings[2];
        this.desc = (TextView) bindings[3];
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
        // mDirtyFlags is a long, whose writes the language does not make atomic, so it is read
        // under the same lock that invalidateAll and executeBindings write under.
        synchronized (this) {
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
    public static PopupMessageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupMessageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/popup_message_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupMessageItemBinding(bindingComponent, view);
    }
}
