/** Stand-in for FastAdapter's ItemAdapter: the items a FastAdapter shows, with a filter. */
package com.mikepenz.fastadapter.adapters;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemAdapter<Item extends IItem> implements IAdapter<Item> {
    /** The FastAdapter showing these items; it is told of every change. */
    public FastAdapter<Item> fastAdapter;
    private final List<Item> items = new ArrayList<>();
    private final List<Item> shown = new ArrayList<>();
    private final Filter filter = new Filter();
    private Predicate<Item> predicate;
    private CharSequence constraint;

    /** Clears the list. */
    public void clear() {
        items.clear();
        changed();
    }

    /** Adds items at the end. */
    public void add(List<? extends Item> list) {
        items.addAll(list);
        changed();
    }

    /** Adds items at the end. */
    public void add(Item... list) {
        add(Arrays.asList(list));
    }

    /** Adds items at position. */
    public void add(int position, List<? extends Item> list) {
        items.addAll(position, list);
        changed();
    }

    /** The number of items shown. */
    public int getAdapterItemCount() {
        return shown.size();
    }

    /** Removes the item shown at position. */
    public void remove(int position) {
        items.remove(shown.get(position));
        changed();
    }

    /** The items shown. */
    public List<Item> getAdapterItems() {
        return shown;
    }

    public Filter getItemFilter() {
        return filter;
    }

    /** Shows only the items the filter's predicate keeps for constraint; an empty constraint shows all. */
    public void filter(CharSequence constraint) {
        this.constraint = constraint;
        changed();
    }

    private void changed() {
        shown.clear();
        for (Item item : items) {
            if (predicate == null || constraint == null || constraint.length() == 0 || predicate.filter(item, constraint)) {
                shown.add(item);
            }
        }
        if (fastAdapter != null) {
            fastAdapter.notifyDataSetChanged();
        }
    }

    public class Filter {
        /** Sets the predicate that decides which items a constraint keeps. */
        public void withFilterPredicate(Predicate<Item> predicate) {
            ItemAdapter.this.predicate = predicate;
        }
    }

    public interface Predicate<Item> {
        boolean filter(Item item, CharSequence constraint);
    }
}
