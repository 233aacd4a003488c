/*
 * Gives the chat fragment typed access to its message list, empty-state text, input row and send
 * button, with no data-bound expressions. The constructor fills the fields from the slots
 * mapBindings returns, keyed by the id table. The dirty-flag methods keep the pending-rebind
 * bookkeeping, and executeBindings only clears the flag. The inflate overloads go through
 * DataBindingUtil with R.layout.fragment_chat, so a parent and attachToRoot can be supplied.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenex.R;

public class ChatBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers are the array indices the constructor reads. R.id.view lands in slot
        // 3 and is exposed as separatorView.
        sViewsWithIds.put(R.id.emptyMessages, 1);
        sViewsWithIds.put(R.id.recyclerMsg, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.lrSend, 4);
        sViewsWithIds.put(R.id.editTextMsg, 5);
        sViewsWithIds.put(R.id.sendMessage, 6);
    }

    // views
    @NonNull
    public final EditText editTextMsg;
    @NonNull
    public final TextView emptyMessages;
    @NonNull
    public final LinearLayout lrSend;
    /**
     * -1 marks everything as pending until the first executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerMsg;
    @NonNull
    public final ImageView sendMessage;
    @NonNull
    public final View separatorView;

    public ChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root in slot 0 plus the six ids above. Adding a view with an id means
        // growing this count and the table together.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.editTextMsg = (EditText) bindings[5];
        this.emptyMessages = (TextView) bindings[1];
        this.lrSend = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.recyclerMsg = (RecyclerView) bindings[2];
        this.sendMessage = (ImageView) bindings[6];
        this.separatorView = (View) bindings[3];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. Passing attachToRoot as true adds the inflated
        // layout to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class generated for
        // fragment_chat.
        return (ChatBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chat, root, attachToRoot, bindingComponent);
    }
}
