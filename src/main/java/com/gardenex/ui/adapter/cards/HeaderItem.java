/*
 * Section header row whose title and padding are set through chained with-methods before the item
 * goes into a FastAdapter list. Padding is stored in dp, with defaults of 4, 12, 4, 4 for left,
 * top, right and bottom. The holder converts it to pixels each time it binds, so the display
 * density is read at bind time, not when the item is built.
 */
package com.gardenex.ui.adapter.cards;

import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.R;
import com.gardenex.databinding.HeaderItemBinding;

import java.util.List;

public class HeaderItem extends AbstractItem<HeaderItem, HeaderItem.HeaderViewHolder> {

    /**
     * These padding values are in dp; they become pixels only in HeaderViewHolder.toDp.
     */
    private int left = 4;
    private int top = 12;
    private int right = 4;
    private int bottom = 4;

    private String header;

    public HeaderItem withHeader(String header){
        this.header = header;
        return this;
    }

    public HeaderItem withPadding(int left, int top, int right, int bottom){
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        return this;
    }

    public HeaderItem withPaddingLeft(int left){
        this.left = left;
        return this;
    }

    public HeaderItem withPaddingTop(int top){
        this.top = top;
        return this;
    }

    public HeaderItem withPaddingRight(int right){
        this.right = right;
        return this;
    }

    public HeaderItem withPaddingBottom(int bottom){
        this.bottom = bottom;
        return this;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public String getHeader() {
        return header;
    }

    @NonNull
    @Override
    public HeaderViewHolder getViewHolder(View v) {
        return new HeaderViewHolder(v);
    }

    /**
     * Requires a header: if withHeader was never called, or was called with null, header.equals
     * throws a NullPointerException.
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
        return R.layout.header_item;
    }

    @Override
    public int getType() {
        return 111;
    }

    public class HeaderViewHolder extends FastAdapter.ViewHolder<HeaderItem>{

        private HeaderItemBinding bind;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            bind = HeaderItemBinding.bind(itemView);
        }

        @Override
        public void bindView(HeaderItem item, List<Object> payloads) {

            // Padding is read from the item passed in rather than the enclosing instance, because
            // the holder can be reused for other HeaderItems.
            bind.textView.setPadding(
                                    toDp(item.getLeft()),
                                    toDp(item.getTop()),
                                    toDp(item.getRight()),
                                    toDp(item.getBottom())
                                 );

            bind.textView.setText(item.getHeader());
        }

        /**
         * Returns pixels despite the name: applyDimension multiplies by the display density and
         * the cast drops the fraction. For example, 12 at density 2.0 gives 24, while 5 at density
         * 1.5 gives 7.5, which is cut to 7.
         */
        private int toDp(int value){
            return (int) TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            value,
                                            bind.getRoot().getResources().getDisplayMetrics()
                                        );
        }

        @Override
        public void unbindView(HeaderItem item) {
            // Only the text is cleared; padding is always set again on the next bind.
            bind.textView.setText(null);
        }
    }

}
