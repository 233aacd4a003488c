/*
 * List row for a popup message with a title and a description, plus a tripId that the row never
 * displays. The setters change the item only; a visible row shows the new values after the adapter
 * binds it again.
 */
package com.gardenex.ui.adapter.chat;

import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.R;
import com.gardenex.databinding.PopupMessageItemBinding;

import java.util.List;

public class PopupMessageItem extends AbstractItem<PopupMessageItem, PopupMessageItem.PopupMessageViewHolder> {

    /**
     * Not bound to any view; it is only read back through getTripId.
     */
    private String tripId;
    private String title;
    private String desc;

    public PopupMessageItem(String tripId, String title, String desc) {
        this.tripId = tripId;
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    @NonNull
    @Override
    public PopupMessageViewHolder getViewHolder(View v) {
        return new PopupMessageViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popup_message_item;
    }

    @Override
    public int getType() {
        return 125;
    }

    public class PopupMessageViewHolder extends FastAdapter.ViewHolder<PopupMessageItem> {

        private PopupMessageItemBinding bing;

        public PopupMessageViewHolder(View itemView) {
            super(itemView);
            bing = PopupMessageItemBinding.bind(itemView);
        }

        @Override
        public void bindView(PopupMessageItem item, List<Object> payloads) {
            bing.title.setText(item.getTitle());
            // The same title string feeds both the title text view and the circleChar view.
            bing.circleChar.setCharacter(item.getTitle());
            bing.desc.setText(item.getDesc());
        }

        @Override
        public void unbindView(PopupMessageItem item) {
            bing.title.setText(null);
            // All three views are reset, circleChar included, so a recycled holder shows nothing
            // from the previous message.
            bing.circleChar.setCharacter(null);
            bing.desc.setText(null);
        }
    }
}
