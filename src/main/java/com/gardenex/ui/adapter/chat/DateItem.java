/*
 * Day separator row for a chat list. The item stores a day string, and its holder turns the keys
 * today, yesterday and tomorrow into localized text. Any other string is shown unchanged.
 */
package com.gardenex.ui.adapter.chat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.R;
import com.gardenex.databinding.DateItemBinding;

import java.util.List;

public class DateItem extends AbstractItem<DateItem, DateItem.DateViewHolder> {

    /**
     * Holds either one of the three relative keys or text to show as it is. It must not be null,
     * because switching on a null String throws a NullPointerException.
     */
    private String day;

    public DateItem(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    @NonNull
    @Override
    public DateViewHolder getViewHolder(View v) {
        return new DateViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.date_item;
    }

    @Override
    public int getType() {
        return 126;
    }

    public class DateViewHolder extends FastAdapter.ViewHolder<DateItem> {

        DateItemBinding bind;
        private Context context;

        public DateViewHolder(View itemView) {
            super(itemView);
            bind = DateItemBinding.inflate(itemView);
            // Kept from the root view so convertDateToLanguage can resolve string resources on
            // every bind without looking the context up again.
            context = bind.getRoot().getContext();
        }

        @Override
        public void bindView(DateItem item, List<Object> payloads) {
            bind.msgDate.setText(convertDateToLanguage(item.getDay()));
        }

        @Override
        public void unbindView(DateItem item) {
            // Clears the label so a recycled holder shows nothing stale.
            bind.msgDate.setText(null);
        }

        // Maps relative day keys to localized labels; any other value is shown as is.
        private String convertDateToLanguage(String day) {
            switch (day) {
                case "today":
                    return context.getString(R.string.today);
                case "yesterday":
                    return context.getString(R.string.yesterday);
                case "tomorrow":
                    return context.getString(R.string.tomorrow);
                default:
                    return day;
            }
        }
    }
}
