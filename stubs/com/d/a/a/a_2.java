/** Stand-in for FastAdapter's ItemAdapter under its shrunk name: the items a FastAdapter shows, with a filter. */
package com.d.a.a;

import com.d.a.b_2;
import com.d.a.c_2;
import com.d.a.l;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class a_2<Item extends l> implements c_2<Item> {
    /** The FastAdapter showing these items; it is told of every change. */
    public b_2<Item> fastAdapter;
    private final List<Item> items = new ArrayList<>();
    private final List<Item> shown = new ArrayList<>();
    private final Filter filter = new Filter();
    private Predicate<Item> predicate;
    private CharSequence constraint;

    /** Clears the list. */
    public void g() {
        items.clear();
        changed();
    }

    /** Adds items at the end. */
    public void b(List<? extends Item> list) {
        items.addAll(list);
        changed();
    }

    /** Adds items at the end. */
    public void a(Item... list) {
        b(Arrays.asList(list));
    }

    /** Adds items at position. */
    public void a(int position, List<? extends Item> list) {
        items.addAll(position, list);
        changed();
    }

    /** The number of items shown. */
    public int c() {
        return shown.size();
    }

    /** Removes the item shown at position. */
    public void c(int position) {
        items.remove(shown.get(position));
        changed();
    }

    /** The items shown. */
    public List<Item> d() {
        return shown;
    }

    public Filter f() {
        return filter;
    }

    /** Shows only the items the filter's predicate keeps for constraint; an empty constraint shows all. */
    public void a(CharSequence constraint) {
        this.constraint = constraint;
        changed();
    }

    private void changed() {
        shown.clear();
        for (Item item : items) {
            if (predicate == null || constraint == null || constraint.length() == 0 || predicate.a(item, constraint)) {
                shown.add(item);
            }
        }
        if (fastAdapter != null) {
            fastAdapter.notifyDataSetChanged();
        }
    }

    public class Filter {
        /** Sets the predicate that decides which items a constraint keeps. */
        public void a(Predicate<Item> predicate) {
            a_2.this.predicate = predicate;
        }
    }

    public interface Predicate<Item> {
        boolean a(Item item, CharSequence constraint);
    }
}
