/*
 * Holds direct references to the views of a chat row layout, so callers can reach the time label,
 * message text and their container without searching the tree again. The constructor passes the
 * static id-to-slot table to mapBindings, stores each view from the returned array, then marks the
 * binding dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock. No variables are bound, so a rebind only resets that flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;

public class ChatUserItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.rl, 2);
        sViewsWithIds.put(R.id.message, 3);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final TextView message;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView time;

    public ChatUserItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 is the root plus three id'd views; it must exceed the largest slot in
        // sViewsWithIds, here 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks, now that mapBindings has used it.
        this.mRootLayout.setTag(null);
        this.message = (TextView) bindings[3];
        this.relativeLayout = (RelativeLayout) bindings[2];
        this.time = (TextView) bindings[1];
        // Records this binding on the root view so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no variables are bound; any nonzero value means a rebind
            // is owed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means an invalidateAll that runs after this
            // point counts as a new change instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static ChatUserItemBinding inflate(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatUserItemBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view fails here, and the
        // message shows the tag it actually had.
        if (!"layout/chat_user_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ChatUserItemBinding(bindingComponent, root);
    }


}
