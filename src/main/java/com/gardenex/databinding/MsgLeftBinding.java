/*
 * Gives typed access to the avatar, name, message and time views: the constructor has mapBindings
 * walk the view tree once into a five-slot array and casts each slot to a final field. No
 * variables are bound, so the dirty-flag methods only record whether a rebind is due. Instances
 * come from bind, which first checks the root's tag.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds msg_left, a message of another user: avatar, name, text and time.
 */
public class MsgLeftBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Keys are view ids and values are array slots; slot 0 belongs to the root, which is why
        // the ids start at 1 and mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.userNameText, 2);
        sViewsWithIds.put(R.id.messageText, 3);
        sViewsWithIds.put(R.id.timeText, 4);
    }

    /**
     * Begins as -1, with every bit set, and the constructor's invalidateAll turns it into 1; it
     * then reads as pending until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView userNameText;

    public MsgLeftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.avatar = (CircleImageView) bindings[1];
        this.userNameText = (TextView) bindings[2];
        this.messageText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[4];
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
    public static MsgLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MsgLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal lets an untagged view fail here, with a message ending in
        // null, rather than with a NullPointerException.
        if (!"layout/msg_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MsgLeftBinding(bindingComponent, view);
    }
}
