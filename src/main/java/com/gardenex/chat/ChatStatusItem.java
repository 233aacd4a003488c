/*
 * A chat list row that shows a status banner. The status string, given at construction or through
 * setStatus, picks the text, the text colour and the rounded background from resources in
 * bindView. unbindView clears the text and background when the row is recycled. The holder binds
 * the layout once and keeps the binding for every later bind.
 */
package com.gardenex.chat;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.R;
import com.gardenex.databinding.ChatStatusItemBinding;
import com.gardenex.utils.ViewUtils;

import java.util.List;

public class ChatStatusItem extends AbstractItem<ChatStatusItem, ChatStatusItem.ChatStatusItemViewHolder> {

    /**
     * The switch compares it as an exact string, so case and spelling must match. A null status
     * makes the switch throw a NullPointerException.
     */
    private String status;

    public ChatStatusItem(String status) {
        this.status = status;
    }

    /**
     * Only the stored value changes here. The row shows the new status only when bindView runs
     * again for this item.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @NonNull
    @Override
    public ChatStatusItemViewHolder getViewHolder(View v) {
        return new ChatStatusItemViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_status_item;
    }

    // view type id of this item in the adapter
    @Override
    public int getType() {
        return 135;
    }

    public class ChatStatusItemViewHolder extends FastAdapter.ViewHolder<ChatStatusItem> {

        private ChatStatusItemBinding view;

        public ChatStatusItemViewHolder(View view) {
            super(view);
            this.view = ChatStatusItemBinding.bind(view);
        }

        @Override
        public void bindView(ChatStatusItem item, List<Object> payloads) {
            // other statuses leave the view unchanged
            switch (item.status) {
                // Each case sets the text, the colour and the background, so a recycled row from
                // the other status is fully overwritten.
                case "pending":
                    this.view.statusMessage.setText(this.view.getRoot().getContext().getString(R.string.textview_text_status_respond));
                    this.view.statusMessage.setTextColor(ContextCompat.getColor(this.view.getRoot().getContext(), R.color.status_wait_text));
                    this.view.root.setBackgroundDrawable(ViewUtils.getMessageBackground(this.view.getRoot().getContext(), R.color.status_wait_bg));
                    break;
                case "answered":
                    this.view.statusMessage.setText(this.view.getRoot().getContext().getString(R.string.textview_text_status_new_answer));
                    this.view.statusMessage.setTextColor(ContextCompat.getColor(this.view.getRoot().getContext(), R.color.status_answer_text));
                    this.view.root.setBackgroundDrawable(ViewUtils.getMessageBackground(this.view.getRoot().getContext(), R.color.status_answer_bg));
                    break;
            }
        }

        @Override
        public void unbindView(ChatStatusItem item) {
            // The text colour is not reset here. The next bind with a known status sets it again.
            this.view.statusMessage.setText(null);
            this.view.root.setBackgroundDrawable(null);
        }
    }
}
