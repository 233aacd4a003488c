/** Stand-in for FastAdapter's ClickEventHook under its shrunk name: picks views of a holder and handles their clicks. */
package com.d.a.c;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.d.a.b_2;
import com.d.a.l;

import java.util.List;

public abstract class a_2<Item extends l> {
    /** A view of viewHolder whose clicks go to onClick, or null. */
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    /** Views of viewHolder whose clicks go to onClick, or null. */
    public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    public abstract void onClick(View v, int position, b_2<Item> fastAdapter, Item item);
}
