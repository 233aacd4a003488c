/** Stand-in for FastAdapter's ClickEventHook under its real name, over the shrunk a_2: onClick gets the FastAdapter. */
package com.mikepenz.fastadapter.listeners;

import android.view.View;

import com.d.a.b_2;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public abstract class ClickEventHook<Item extends IItem> extends com.d.a.c.a_2<Item> {
    public abstract void onClick(View v, int position, FastAdapter<Item> fastAdapter, Item item);

    @Override
    public void onClick(View v, int position, b_2<Item> fastAdapter, Item item) {
        onClick(v, position, (FastAdapter<Item>) fastAdapter, item);
    }
}
