/*
 * Chat row for a message whose name label is a fixed string resource rather than the sender's
 * name. Text and time come from the ChatMessage, and there is no avatar or click handling. The
 * holder fills the three text views on bind and clears them on unbind.
 */
package com.gardenex.ui.adapter.chat;

import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.R;
import com.gardenex.model.entity.chat.ChatMessage;
import com.gardenex.databinding.MsgRightBinding;
import com.gardenex.utils.TimeUtils;

import java.util.List;

public class MessageRightItem extends AbstractItem<MessageRightItem, MessageRightItem.MessageRightViewHolder> {

    private ChatMessage message;

    public MessageRightItem(ChatMessage message) {
        this.message = message;
    }

    public ChatMessage getMessage() {
        return message;
    }

    @NonNull
    @Override
    public MessageRightViewHolder getViewHolder(View v) {
        return new MessageRightViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.msg_right;
    }

    @Override
    public int getType() {
        return 128;
    }

    public class MessageRightViewHolder extends FastAdapter.ViewHolder<MessageRightItem> {

        MsgRightBinding bind;

        public MessageRightViewHolder(View itemView) {
            super(itemView);
            bind = MsgRightBinding.bind(itemView);
        }

        @Override
        public void bindView(MessageRightItem item, List<Object> payloads) {
            ChatMessage message = item.getMessage();
            // Uses the string resource instead of message.getFullName(), so every row of this type
            // carries the same label.
            bind.userNameText.setText(R.string.text_textview_i);
            bind.messageText.setText(message.getText());
            // getDate() must not return null here, or the toDate call throws a
            // NullPointerException.
            bind.timeText.setText(TimeUtils.formatHourAndMinutes(message.getDate().toDate()));
        }

        @Override
        public void unbindView(MessageRightItem item) {
            bind.userNameText.setText(null);
            bind.messageText.setText(null);
            bind.timeText.setText(null);
        }
    }
}
