/*
 * Chat row for a message shown with its sender's name, text, time and avatar. bindView fills these
 * from the ChatMessage and wires the avatar to open that sender's profile. unbindView clears every
 * one of them, including the click listener, so a recycled holder keeps no trace of the earlier
 * message.
 */
package com.gardenex.ui.adapter.chat;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.R;
import com.gardenex.ImageLoader;
import com.gardenex.model.entity.chat.ChatMessage;
import com.gardenex.databinding.MsgLeftBinding;
import com.gardenex.ui.profile.user.ProfileFragment;
import com.gardenex.utils.FragmentUtils;
import com.gardenex.utils.TimeUtils;
import com.gardenex.utils.ViewUtils;

import java.util.List;

public class MessageLeftItem extends AbstractItem<MessageLeftItem, MessageLeftItem.MessageLeftViewHolder> {

    private ChatMessage message;

    public MessageLeftItem(ChatMessage message) {
        this.message = message;
    }

    public ChatMessage getMessage() {
        return message;
    }

    @NonNull
    @Override
    public MessageLeftViewHolder getViewHolder(View v) {
        return new MessageLeftViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.msg_left;
    }

    @Override
    public int getType() {
        return 127;
    }

    public class MessageLeftViewHolder extends FastAdapter.ViewHolder<MessageLeftItem> {

        MsgLeftBinding bind;

        public MessageLeftViewHolder(View itemView) {
            super(itemView);
            bind = MsgLeftBinding.bind(itemView);
        }

        @Override
        public void bindView(MessageLeftItem item, List<Object> payloads) {
            ChatMessage message = item.getMessage();
            bind.userNameText.setText(message.getFullName());
            bind.messageText.setText(message.getText());
            bind.timeText.setText(TimeUtils.formatHourAndMinutes(message.getDate().toDate()));

            // Built from the sender's uid, so each sender gets a consistent fallback avatar. It is
            // used both while the photo loads and if loading fails.
            Drawable defaultDrawable = ViewUtils.getColoredAvatar(bind.avatar.getContext(), message.getUid(), R.drawable.circle_user_avatar);

            // The photo reference is built by passing the small.png name to ViewUtils.getFileRef
            // along with the sender's photo URI.
            ImageLoader.with(bind.avatar)
                    .load(ViewUtils.getFileRef(message.getPhotoURI(), "small.png"))
                    .placeholder(defaultDrawable)
                    .error(defaultDrawable)
                    .into(bind.avatar);

            // The lambda captures this message's uid, which is why unbindView must drop the
            // listener before the holder shows another message.
            bind.avatar.setOnClickListener(v ->
                    FragmentUtils.showFragment(bind.getRoot().getContext(), ProfileFragment.newInstance(message.getUid()))
            );
        }

        @Override
        public void unbindView(MessageLeftItem item) {
            bind.userNameText.setText(null);
            bind.messageText.setText(null);
            bind.timeText.setText(null);
            // Clears the load first, then removes whatever drawable is left on the view, such as
            // the placeholder.
            ImageLoader.with(bind.avatar).clear(bind.avatar);
            bind.avatar.setImageDrawable(null);
            bind.avatar.setOnClickListener(null);
        }
    }
}
