/*
 * A fixed heading row for the support chat that only supplies its layout and view type. Its holder
 * binds and unbinds nothing, because the item holds no data to show.
 */
package com.gardenex.chat;

import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.R;

import java.util.List;

public class ChatSupportTitleItem extends AbstractItem<ChatSupportTitleItem, ChatSupportTitleItem.ChatSupportTitleItemViewHolder> {

    @NonNull
    @Override
    public ChatSupportTitleItemViewHolder getViewHolder(View v) {
        return new ChatSupportTitleItemViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_support_title_item;
    }

    // view type id of this item in the adapter
    @Override
    public int getType() {
        return 133;
    }

    public class ChatSupportTitleItemViewHolder extends FastAdapter.ViewHolder<ChatSupportTitleItem> {

        public ChatSupportTitleItemViewHolder(View view) {
            super(view);
        }

        /**
         * There is nothing to fill: the item has no fields, so every row of this type looks as the
         * layout defines it.
         */
        @Override
        public void bindView(ChatSupportTitleItem item, List<Object> payloads) {

        }

        @Override
        public void unbindView(ChatSupportTitleItem item) {

        }
    }
}
