/*
 * A grid cell showing a photo from a group. It stores the photo address, builds a group address
 * from the group id and exposes both through getters. On bind it loads the photo into the image
 * view, with a grey colour shown while loading and on error. On unbind it clears the loader for
 * the view and removes the image.
 */
package com.gardenex.photo;

import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.GroupPhotoItemBinding;

import java.util.List;

public class GroupPhotoItem extends AbstractItem<GroupPhotoItem, GroupPhotoItem.GroupPhotoItemViewHolder> {

    private String photoUrl;
    /**
     * Built once in the constructor and read only through getGroupUrl; the holder does not use it.
     */
    private String groupUrl;

    public GroupPhotoItem(Long groupId, String photoUrl) {
        this.photoUrl = photoUrl;
        // Math.abs drops the sign, so ids -42 and 42 both end the address with 42. The Long is
        // unboxed here, so a null id throws a NullPointerException. Long.MIN_VALUE has no positive
        // counterpart and stays negative.
        groupUrl = "https://vk.com/club" + Math.abs(groupId);
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    @NonNull
    @Override
    public GroupPhotoItemViewHolder getViewHolder(View v) {
        return new GroupPhotoItemViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.group_photo_item;
    }

    // view type id of this item in the adapter
    @Override
    public int getType() {
        return 131;
    }

    public class GroupPhotoItemViewHolder extends FastAdapter.ViewHolder<GroupPhotoItem> {

        private GroupPhotoItemBinding view;

        public GroupPhotoItemViewHolder(View view) {
            super(view);
            this.view = GroupPhotoItemBinding.bind(view);
        }

        @Override
        public void bindView(GroupPhotoItem item, List<Object> payloads) {

            ImageLoader.with(view.photoImage)
                    .load(item.getPhotoUrl())
                    .placeholder(R.color.grey_400)
                    .error(R.color.grey_400)
                    .into(view.photoImage);
        }

        @Override
        public void unbindView(GroupPhotoItem item) {

            ImageLoader.with(view.photoImage).clear(view.photoImage);
            view.photoImage.setImageDrawable(null);
        }
    }
}
