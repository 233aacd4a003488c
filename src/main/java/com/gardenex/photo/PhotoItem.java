/*
 * A grid cell showing an image from a local file. The item keeps a path, and bind loads that file
 * centre-cropped with a thumbnail factor of 0.5 and a grey placeholder. Unbind clears the loader
 * for the view and removes the image.
 */
package com.gardenex.photo;

import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.PhotoItemBinding;

import java.io.File;
import java.util.List;

public class PhotoItem extends AbstractItem<PhotoItem, PhotoItem.PhotoItemViewHolder> {

    /**
     * Read as a file path, because bind wraps it in a File, so it must name a file on the device.
     * A null link makes the File constructor throw a NullPointerException on bind.
     */
    private String storageLink;

    public PhotoItem(String storageLink) {
        this.storageLink = storageLink;
    }

    public String getStorageLink() {
        return storageLink;
    }

    @NonNull
    @Override
    public PhotoItemViewHolder getViewHolder(View v) {
        return new PhotoItemViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.photo_item;
    }

    // view type id of this item in the adapter
    @Override
    public int getType() {
        return 130;
    }

    public class PhotoItemViewHolder extends FastAdapter.ViewHolder<PhotoItem> {

        private PhotoItemBinding view;

        public PhotoItemViewHolder(View view) {
            super(view);
            this.view = PhotoItemBinding.bind(view);
        }

        @Override
        public void bindView(PhotoItem item, List<Object> payloads) {

            // The same loader is cleared for this view in unbindView before the drawable is
            // removed.
            ImageLoader.with(view.imageView)
                    .load(new File(item.getStorageLink()))
                    .centerCrop()
                    .thumbnail(0.5f)
                    .placeholder(R.color.grey_400)
                    .into(view.imageView);
        }

        @Override
        public void unbindView(PhotoItem item) {

            ImageLoader.with(view.imageView).clear(view.imageView);
            view.imageView.setImageDrawable(null);
        }
    }
}
