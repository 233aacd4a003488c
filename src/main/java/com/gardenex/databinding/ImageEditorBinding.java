/*
 * Holds direct references to the views of an image editing screen: a cropping view, a result
 * image, and select, close and save controls. The constructor maps the view tree once, stores each
 * view in a final field, stores this binding on the root and marks it dirty. After that,
 * markDirty, hasPendingBindings and executeBindings share one flag word under the object's lock.
 */
package com.gardenex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gardenex.R;
import com.gardenex.ui.common.view.imageViewer.ImageEditorView;

public class ImageEditorBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 5 of the array returned by mapBindings, because slot 0 holds the
        // root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result, 1);
        sViewsWithIds.put(R.id.ivCrop, 2);
        sViewsWithIds.put(R.id.rltBtnSave, 3);
        sViewsWithIds.put(R.id.closeViewer, 4);
        sViewsWithIds.put(R.id.btnSelectImage, 5);
    }

    /**
     * Starts with every bit set, so a pending rebind is reported even before markDirty runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView selectButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageEditorView cropView;
    @NonNull
    private final LinearLayout result;
    @NonNull
    public final ImageView resultImage;
    @NonNull
    public final RelativeLayout saveLayout;

    public ImageEditorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 6 , sIncludes, sViewsWithIds);
        this.selectButton = (ImageView) bindings[5];
        this.closeButton = (ImageView) bindings[4];
        this.cropView = (ImageEditorView) bindings[2];
        // Slot 0 is the root, so the field named result is the root LinearLayout. The view whose
        // id is result is read from slot 1 into resultImage.
        this.result = (LinearLayout) bindings[0];
        this.result.setTag(null);
        this.resultImage = (ImageView) bindings[1];
        this.saveLayout = (RelativeLayout) bindings[3];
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
            mDirtyFlags = 0;
        }
    }

}
