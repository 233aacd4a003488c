/*
 * Provides the avatar, name and status views of an upcoming-user row as fields. A view is bound
 * either through bind, which checks the layout tag, or directly through the constructor. Either
 * way, the view tree is mapped once into four slots, and the binding is stored on the root and
 * marked dirty.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpcomingUserItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id imageUser becomes the field avatar, userName stays userName, and txtStatus
        // becomes status.
        sViewsWithIds.put(R.id.imageUser, 1);
        sViewsWithIds.put(R.id.userName, 2);
        sViewsWithIds.put(R.id.txtStatus, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView userName;

    public UpcomingUserItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        
        // Four slots: the RelativeLayout root at 0 and the three ids at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4 , sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After this, the root has no layout tag, so passing it to bind again throws.
        this.mboundView0.setTag(null);
        this.status = (TextView) bindings[3];
        this.userName = (TextView) bindings[2];
        setRootTag(root);
        markDirty();
    
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 1;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear happen under one lock, so hasPendingBindings sees either
            // the old value or 0, never a torn long.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UpcomingUserItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpcomingUserItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The constant comes first, so a null tag yields false and the exception message shows
        // null.
        if (!"layout/upcoming_user_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpcomingUserItemBinding(bindingComponent, view);
    }

}
