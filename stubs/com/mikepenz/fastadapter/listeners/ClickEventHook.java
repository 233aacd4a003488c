/** Stand-in for FastAdapter's ClickEventHook: picks views of a holder and handles their clicks. */
package com.mikepenz.fastadapter.listeners;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

public abstract class ClickEventHook<Item extends IItem> {
    /** A view of viewHolder whose clicks go to onClick, or null. */
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    /** Views of viewHolder whose clicks go to onClick, or null. */
    public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    public abstract void onClick(View v, int position, FastAdapter<Item> fastAdapter, Item item);
}
