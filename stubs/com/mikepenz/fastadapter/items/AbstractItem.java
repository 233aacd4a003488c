/** Stand-in for FastAdapter's AbstractItem under its real name. */
package com.mikepenz.fastadapter.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mikepenz.fastadapter.IItem;

public abstract class AbstractItem<Item, VH extends RecyclerView.ViewHolder> implements IItem {
    @Override
    public abstract VH getViewHolder(View v);

    public long getIdentifier() {
        return -1;
    }
}
