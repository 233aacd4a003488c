/** Stand-in for FastAdapter's IItem: a list row with its view type, layout and holder. */
package com.mikepenz.fastadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface IItem {
    int getType();

    int getLayoutRes();

    RecyclerView.ViewHolder getViewHolder(View v);
}
