/*
 * Gives field access to a trip header card: destination, time, date and distance texts, an avatars
 * view and two container views. The constructor maps eight slots from the root, stores each view
 * in a field and marks the binding dirty. The three flag methods then share mDirtyFlags under the
 * object's lock.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;
import com.gardenex.ui.common.view.usersAvatar.UsersAvatar;

public class TripHeaderItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.txtTo, 3);
        sViewsWithIds.put(R.id.txtTime, 4);
        sViewsWithIds.put(R.id.txtDate, 5);
        sViewsWithIds.put(R.id.txtDistance, 6);
        // usersAvatar at 7 is the highest slot, so the array passed to mapBindings needs eight
        // entries.
        sViewsWithIds.put(R.id.usersAvatar, 7);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView distance;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout header;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView to;
    @NonNull
    public final UsersAvatar usersAvatar;

    public TripHeaderItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 8 , sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[5];
        this.distance = (TextView) bindings[6];
        // The view with id header (slot 2) is stored in the field image, and the view with id item
        // (slot 1) in the field header. The casts require these to be an ImageView and a
        // LinearLayout.
        this.image = (ImageView) bindings[2];
        this.header = (LinearLayout) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.time = (TextView) bindings[4];
        this.to = (TextView) bindings[3];
        this.usersAvatar = (UsersAvatar) bindings[7];
        setRootTag(root);
        // Sets the flags to 1 and asks for a rebind, so executeBindings runs once the framework
        // processes pending bindings.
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
            // Only resets the flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

}
