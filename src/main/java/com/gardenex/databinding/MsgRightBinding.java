/*
 * Builds typed access to the name, message and time views: the constructor casts the slots of a
 * four-slot array from mapBindings into final fields, with slot 0 being the root. Because nothing
 * is bound, invalidateAll, hasPendingBindings and executeBindings only set, read and clear one
 * flag under the binding's lock. The bind methods check the root's tag before constructing.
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

/**
 * Binds msg_right, a message of the current user: name, text and time.
 */
public class MsgRightBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.userNameText, 1);
        sViewsWithIds.put(R.id.messageText, 2);
        sViewsWithIds.put(R.id.timeText, 3);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView userNameText;

    public MsgRightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        // With its tag cleared, the root no longer carries the layout marker, so a later bind on
        // the same view throws; setRootTag then links this binding to the root.
        this.mRootLayout.setTag(null);
        this.userNameText = (TextView) bindings[1];
        this.messageText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so
        // hasPendingBindings stays true until that run.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MsgRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MsgRightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact string passes; a null tag fails too.
        if (!"layout/msg_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MsgRightBinding(bindingComponent, view);
    }
}
