/*
 * A chat row for a message from support, built in one of two ways. From a name, only the first
 * word is kept and shown inside a formatted question string; otherwise it is built from a message
 * text and a time. bindView tells the two apart by whether userName is set and fills the time only
 * when a date exists. It always applies white text on an accent background with a stroke, and
 * unbindView clears the text, time and background.
 */
package com.gardenex.chat;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.R;
import com.gardenex.databinding.ChatSupportItemBinding;
import com.gardenex.utils.TimeUtils;
import com.gardenex.utils.ViewUtils;

import java.util.Date;
import java.util.List;

public class ChatSupportItem extends AbstractItem<ChatSupportItem, ChatSupportItem.ChatSupportItemViewHolder> {

    /**
     * Only the name constructor sets this, and split never returns a null element. A non-null
     * value is what makes bindView show the question text instead of message.
     */
    private String userName;
    private String message;
    private Date dateMessage;

    // keeps only the first word of the given name
    public ChatSupportItem(String lastName) {
        // "A B" gives "A". An empty name, one of spaces only or one starting with a space gives an
        // empty word (the limit -1 keeps the empty parts). A null name throws.
        userName = lastName.split(" ", -1)[0];
    }

    public ChatSupportItem(String message, Date dateMessage) {
        this.message = message;
        this.dateMessage = dateMessage;
    }

    @NonNull
    @Override
    public ChatSupportItemViewHolder getViewHolder(View v) {
        return new ChatSupportItemViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_support_item;
    }

    // view type id of this item in the adapter
    @Override
    public int getType() {
        return 132;
    }

    public class ChatSupportItemViewHolder extends FastAdapter.ViewHolder<ChatSupportItem> {

        private ChatSupportItemBinding view;

        public ChatSupportItemViewHolder(View view) {
            super(view);
            this.view = ChatSupportItemBinding.bind(view);
        }

        @Override
        public void bindView(ChatSupportItem item, List<Object> payloads) {
            // A name-built item with "Ann" puts "Ann" into the format slot of the question string.
            // A message-built item shows its message as it is.
            this.view.messageSupport.setText(item.userName != null ?
                    String.format(this.view.getRoot().getContext().getString(R.string.textview_text_support_message_question), item.userName) : item.message);

            // Name-built items have no date, so the time view is skipped. Clearing it in
            // unbindView keeps a recycled row from showing an earlier time.
            if (item.dateMessage != null) {
                this.view.time.setText(TimeUtils.formatHourAndMinutes(item.dateMessage));
            }

            this.view.messageSupport.setTextColor(ContextCompat.getColor(this.view.getRoot().getContext(), android.R.color.white));
            this.view.rl.setBackground(
                    ViewUtils.getMessageBackground(this.view.getRoot().getContext(), R.color.colorAccent, R.color.support_stroke));
        }

        @Override
        public void unbindView(ChatSupportItem item) {
            this.view.messageSupport.setText(null);
            this.view.time.setText(null);
            this.view.rl.setBackground(null);
        }
    }
}
