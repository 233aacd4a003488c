/*
 * A list row for a linked social network account. It wraps a SocialUser and, on bind, shows the
 * user name, the network's resource name and an image loaded from the user's getImg value. Unbind
 * empties both texts and the image view.
 */
package com.gardenex.social;

import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.SocialNetworkItemBinding;
import com.gardenex.model.request.SocialUser;

import java.util.List;

public class SocialNetworkItem extends AbstractItem<SocialNetworkItem, SocialNetworkItem.SocialNetworkItemViewHolder> {

    /**
     * Fixed at construction with no setter, and every bind dereferences it, so a null user makes
     * bindView throw a NullPointerException.
     */
    private SocialUser socialNetwork;

    public SocialNetworkItem(SocialUser socialNetwork) {
        this.socialNetwork = socialNetwork;
    }

    public SocialUser getSocialNetwork() {
        return socialNetwork;
    }

    @NonNull
    @Override
    public SocialNetworkItemViewHolder getViewHolder(View v) {
        return new SocialNetworkItemViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.socnet_item;
    }

    // view type id of this item in the adapter
    @Override
    public int getType() {
        return 129;
    }

    public class SocialNetworkItemViewHolder extends FastAdapter.ViewHolder<SocialNetworkItem> {

        /**
         * Public, unlike the bindings in the other holders, so code holding this view holder can
         * reach the bound views directly.
         */
        public SocialNetworkItemBinding view;

        public SocialNetworkItemViewHolder(View view) {
            super(view);
            this.view = SocialNetworkItemBinding.bind(view);
        }

        @Override
        public void bindView(SocialNetworkItem item, List<Object> payloads) {
            this.view.userName.setText(item.getSocialNetwork().getUserName());
            this.view.socialName.setText(item.getSocialNetwork().getSocialResName());
            ImageLoader.with(this.view.socialImage).load(item.getSocialNetwork().getImg()).into(this.view.socialImage);
        }

        @Override
        public void unbindView(SocialNetworkItem item) {
            this.view.userName.setText(null);
            this.view.socialName.setText(null);
            this.view.socialImage.setImageDrawable(null);
        }
    }
}
