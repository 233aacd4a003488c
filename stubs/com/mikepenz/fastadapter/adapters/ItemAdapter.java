/** Stand-in for FastAdapter's ItemAdapter under its real name; the work is in the shrunk a_2. */
package com.mikepenz.fastadapter.adapters;

import com.d.a.a.a_2;
import com.d.a.l;

import java.util.List;

public class ItemAdapter<Item extends l> extends a_2<Item> {
    public void clear() {
        g();
    }

    public void add(Item... items) {
        a(items);
    }

    public List<Item> getAdapterItems() {
        return d();
    }
}
