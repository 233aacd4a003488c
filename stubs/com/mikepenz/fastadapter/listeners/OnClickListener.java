/** Stand-in for FastAdapter's OnClickListener: a click on a whole row. */
package com.mikepenz.fastadapter.listeners;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;

public interface OnClickListener<Item> {
    boolean onClick(View v, IAdapter<Item> adapter, Item item, int position);
}
