/** Stand-in for FastAdapter's OnClickListener under its shrunk name: a click on a whole row. */
package com.d.a.c;

import android.view.View;

import com.d.a.c_2;

public interface h<Item> {
    boolean a(View v, c_2<Item> adapter, Item item, int position);
}
