/*
 * Adapts one UserItem to a FastAdapter row. The item supplies the layout and the type id. Its
 * ViewHolder writes the name, turns the status string into a text resource and loads the avatar
 * through ImageLoader. When the row is unbound, it empties all three again, so a reused holder
 * starts blank.
 */
package com.gardenex.model.items.users;

import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.UpcomingUserItemBinding;
import com.gardenex.model.data.entity.UserItem;
import com.gardenex.utils.constants.Ids;

import java.util.List;

/**
 * Row of a fellow traveller on the meet-point screen: avatar, name and what they said about
 * coming (on the way, at the place, not coming; nothing yet shows no status).
 */
public class UserViewModel extends AbstractItem<UserViewModel, UserViewModel.ViewHolder> {

    private final UserItem user;

    public UserViewModel(UserItem user) {
        this.user = user;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.upcoming_user_item;
    }

    @Override
    public int getType() {
        // The type id lets FastAdapter tell rows of this kind apart from other item kinds in the
        // same list.
        return Ids.UPCOMING_USER_ITEM_ID;
    }

    public class ViewHolder extends FastAdapter.ViewHolder<UserViewModel> {

        private final UpcomingUserItemBinding view;

        public ViewHolder(View view) {
            super(view);
            // The binding is made once per holder, so bindView reuses its view references on every
            // bind.
            this.view = UpcomingUserItemBinding.bind(view);
        }

        @Override
        public void bindView(UserViewModel item, List<Object> payloads) {
            view.userName.setText(item.user.getFullName());
            String status = item.user.getStatus();
            // A switch on a null String throws a NullPointerException, so null is handled before
            // the switch.
            if (status == null) {
                view.status.setText(null);
            } else switch (status) {
                case "on_way": view.status.setText(R.string.text_on_way); break;
                case "ready": view.status.setText(R.string.text_in_place); break;
                case "reported": view.status.setText(R.string.text_will_not_come); break;
                // Any status other than the three known ones shows no text, the same as null.
                default: view.status.setText(null);
            }
            // The avatar is a StorageReference and is handed to ImageLoader as it is.
            ImageLoader.with(view.avatar).load(item.user.getAvatar()).into(view.avatar);
        }

        @Override
        public void unbindView(UserViewModel item) {
            // Every field bindView sets is reset here, so a recycled holder shows nothing of the
            // previous user before its next bind.
            view.userName.setText(null);
            view.status.setText(null);
            ImageLoader.with(view.avatar).clear(view.avatar);
            view.avatar.setImageDrawable(null);
        }
    }
}
