/*
 * A list row that shows a country name and a phone number, both fixed at construction. The holder
 * keeps no binding. On every bind and unbind it looks up the two text views by id, fills them from
 * the item's getters and later sets them back to null.
 */
package com.gardenex.phone;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.gardenex.R;

import java.util.List;

public final class PhoneItem extends AbstractItem<PhoneItem, PhoneItem.PhoneItemViewHolder> {

    /**
     * Final and without setters, so an item's values never change; a different entry needs a new
     * item.
     */
    private final String country;
    private final String phone;

    public PhoneItem(String country, String phone) {
        super();
        this.country = country;
        this.phone = phone;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override
    public PhoneItemViewHolder getViewHolder(View v) {
        return new PhoneItemViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.phone_item;
    }

    // view type id of this item in the adapter
    @Override
    public int getType() {
        return 109;
    }

    public final class PhoneItemViewHolder extends FastAdapter.ViewHolder<PhoneItem> {

        public PhoneItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(PhoneItem item, List<Object> payloads) {
            // The cast requires the view with this id in the layout to be a TextView; any other
            // type throws a ClassCastException.
            TextView nameCountry = (TextView) itemView.findViewById(R.id.nameCountry);
            nameCountry.setText( item.getCountry() );
            TextView numberCountry = (TextView) itemView.findViewById(R.id.numberCountry);
            numberCountry.setText( item.getPhone() );
        }

        @Override
        public void unbindView(PhoneItem item) {
            TextView nameCountry = (TextView) itemView.findViewById(R.id.nameCountry);
            nameCountry.setText((CharSequence) null);
            TextView numberCountry = (TextView) itemView.findViewById(R.id.numberCountry);
            numberCountry.setText((CharSequence) null);
        }
    }
}
