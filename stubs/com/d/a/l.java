/** Stand-in for FastAdapter's IItem under its shrunk name: a list row with its view type, layout and holder. */
package com.d.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface l {
    int getType();

    int getLayoutRes();

    RecyclerView.ViewHolder getViewHolder(View v);
}
