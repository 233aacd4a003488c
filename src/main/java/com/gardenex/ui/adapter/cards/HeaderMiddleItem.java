/*
 * Header row showing only a title string, with no padding options. The item stores the text from
 * withHeader, and its holder copies it into the layout's text view on bind and clears it on
 * unbind.
 */
package com.gardenex.ui.adapter.cards;

import android.support.annotation.NonNull;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.R;
import com.gardenex.databinding.HeaderMiddleItemBinding;

import java.util.List;

public class HeaderMiddleItem extends AbstractItem<HeaderMiddleItem, HeaderMiddleItem.HeaderMiddleViewHolder> {

    private String header;

    public HeaderMiddleItem withHeader(String header){
        this.header = header;
        return this;
    }

    public String getHeader() {
        return header;
    }

    @NonNull
    @Override
    public HeaderMiddleViewHolder getViewHolder(View v) {
        return new HeaderMiddleViewHolder(v);
    }

    /**
     * The header must be set first, since a null header makes equals throw a NullPointerException.
     */
    public boolean compareTitles(@NonNull String title){
        return header.equals(title);
    }

    @Override
    public String toString() {
        return "HeaderItem{" +
                "header='" + header + '\'' +
                '}';
    }

    @Override
    public int getLayoutRes() {
        return R.layout.header_middle_item;
    }

    @Override
    public int getType() {
        // This distinct type id keeps these rows from sharing holders with HeaderItem, which uses
        // a different layout.
        return 112;
    }

    public class HeaderMiddleViewHolder extends FastAdapter.ViewHolder<HeaderMiddleItem>{

        private HeaderMiddleItemBinding bind;

        public HeaderMiddleViewHolder(View itemView) {
            super(itemView);
            bind = HeaderMiddleItemBinding.bind(itemView);
        }

        @Override
        public void bindView(HeaderMiddleItem item, List<Object> payloads) {
            // Text comes from the item argument, since a holder can be reused for any
            // HeaderMiddleItem.
            bind.textView.setText(item.getHeader());
        }

        @Override
        public void unbindView(HeaderMiddleItem item) {
            bind.textView.setText(null);
        }
    }

}
