/** Stand-in for FastAdapter's FastAdapter under its real name; the work is in the shrunk b_2. */
package com.mikepenz.fastadapter;

import android.view.View;

import com.d.a.b_2;
import com.d.a.l;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

public class FastAdapter<Item extends l> extends b_2<Item> {
    protected FastAdapter(ItemAdapter<Item> adapter) {
        super(adapter);
    }

    public static <Item extends l> FastAdapter<Item> with(ItemAdapter<Item> adapter) {
        return new FastAdapter<>(adapter);
    }

    public abstract static class ViewHolder<Item> extends b_3<Item> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
