/** Stand-in for FastAdapter's FastAdapter under its shrunk name: a RecyclerView adapter over an item adapter, with a row click listener and click hooks. */
package com.d.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.d.a.c.h;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class b_2<Item extends l> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final com.d.a.a.a_2<Item> itemAdapter;
    private final Map<Integer, Item> itemsByType = new HashMap<>();
    private final List<com.d.a.c.a_2<Item>> hooks = new ArrayList<>();
    private h<Item> onClickListener;

    protected b_2(com.d.a.a.a_2<Item> itemAdapter) {
        this.itemAdapter = itemAdapter;
        itemAdapter.fastAdapter = this;
    }

    public static <Item extends l> b_2<Item> a(com.d.a.a.a_2<Item> adapter) {
        return new b_2<>(adapter);
    }

    /** Sets the listener for clicks on whole rows. */
    public b_2<Item> a(h<Item> listener) {
        onClickListener = listener;
        return this;
    }

    /** Adds a hook; it binds to the holders made after this call. */
    public b_2<Item> a(com.d.a.c.a_2<Item> hook) {
        hooks.add(hook);
        return this;
    }

    /** Adds hooks; they bind to the holders made after this call. */
    public b_2<Item> a(Collection<? extends com.d.a.c.a_2> hooks) {
        for (com.d.a.c.a_2 hook : hooks) {
            a(hook);
        }
        return this;
    }

    /** Redraws every row. */
    public void f() {
        notifyDataSetChanged();
    }

    private Item getItem(int position) {
        return itemAdapter.d().get(position);
    }

    @Override
    public int getItemCount() {
        return itemAdapter.c();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        itemsByType.put(item.getType(), item);
        return item.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Item prototype = itemsByType.get(viewType);
        RecyclerView.ViewHolder holder = prototype.getViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(prototype.getLayoutRes(), parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onClickListener != null) {
                onClickListener.a(v, itemAdapter, getItem(position), position);
            }
        });
        for (com.d.a.c.a_2<Item> hook : hooks) {
            List<View> views = new ArrayList<>();
            View one = hook.onBind(holder);
            if (one != null) {
                views.add(one);
            }
            List<View> many = hook.onBindMany(holder);
            if (many != null) {
                views.addAll(many);
            }
            for (View view : views) {
                view.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        hook.onClick(v, position, this, getItem(position));
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof b_3) {
            b_3<Item> itemHolder = (b_3<Item>) holder;
            itemHolder.item = getItem(position);
            itemHolder.bindView(itemHolder.item, payloads);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof b_3 && ((b_3<Item>) holder).item != null) {
            b_3<Item> itemHolder = (b_3<Item>) holder;
            itemHolder.unbindView(itemHolder.item);
            itemHolder.item = null;
        }
    }

    /** Stand-in for FastAdapter.ViewHolder under its shrunk name. */
    public abstract static class b_3<Item> extends RecyclerView.ViewHolder {
        private Item item;

        public b_3(View itemView) {
            super(itemView);
        }

        public abstract void bindView(Item item, List<Object> payloads);

        public abstract void unbindView(Item item);
    }
}
