/** Stand-in for FastAdapter's AbstractItem under its shrunk name. */
package com.d.a.b;

import android.support.v7.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

public abstract class a_2<Item, VH extends RecyclerView.ViewHolder> extends AbstractItem<Item, VH> {
}
