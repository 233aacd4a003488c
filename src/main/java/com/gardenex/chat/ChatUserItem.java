/*
 * A chat row for a message the user sent. It stores the text and time given at construction.
 * bindView writes both, plus a user text colour and background, into a binding the holder creates
 * once. unbindView blanks the text, time and background so the view can be reused.
 */
package com.gardenex.chat;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.R;
import com.gardenex.databinding.ChatUserItemBinding;
import com.gardenex.utils.TimeUtils;
import com.gardenex.utils.ViewUtils;

import java.util.Date;
import java.util.List;

public class ChatUserItem extends AbstractItem<ChatUserItem, ChatUserItem.ChatUserItemViewHolder> {

    private String message;
    /**
     * Fixed at construction, since the class has no setters, so a changed message needs a new
     * item.
     */
    private Date date;

    public ChatUserItem(String message, Date date) {
        this.message = message;
        this.date = date;
    }

    @NonNull
    @Override
    public ChatUserItemViewHolder getViewHolder(View v) {
        return new ChatUserItemViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_user_item;
    }

    // view type id of this item in the adapter
    @Override
    public int getType() {
        return 134;
    }

    public class ChatUserItemViewHolder extends FastAdapter.ViewHolder<ChatUserItem> {

        private ChatUserItemBinding view;

        public ChatUserItemViewHolder(View view) {
            super(view);
            this.view = ChatUserItemBinding.inflate(view);
        }

        @Override
        public void bindView(ChatUserItem item, List<Object> payloads) {
            // Every bind sets the text, time, colour and background, so nothing from an earlier
            // item shown in this view remains.
            this.view.message.setText(item.message);
            this.view.time.setText(TimeUtils.formatHourAndMinutes(item.date));
            this.view.message.setTextColor(ContextCompat.getColor(this.view.getRoot().getContext(), R.color.user_message));
            this.view.relativeLayout.setBackgroundDrawable(
                    ViewUtils.getMessageBackground(this.view.getRoot().getContext(), R.color.user_bg));
        }

        @Override
        public void unbindView(ChatUserItem item) {
            this.view.message.setText(null);
            this.view.time.setText(null);
            this.view.relativeLayout.setBackgroundDrawable(null);
        }
    }
}
