/** Stand-in for FastAdapter's FastAdapter: a RecyclerView adapter over an item adapter, with a row click listener and click hooks. */
package com.mikepenz.fastadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FastAdapter<Item extends IItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ItemAdapter<Item> itemAdapter;
    private final Map<Integer, Item> itemsByType = new HashMap<>();
    private final List<ClickEventHook<Item>> hooks = new ArrayList<>();
    private OnClickListener<Item> onClickListener;

    protected FastAdapter(ItemAdapter<Item> itemAdapter) {
        this.itemAdapter = itemAdapter;
        itemAdapter.fastAdapter = this;
    }

    public static <Item extends IItem> FastAdapter<Item> with(ItemAdapter<Item> adapter) {
        return new FastAdapter<>(adapter);
    }

    /** Sets the listener for clicks on whole rows. */
    public FastAdapter<Item> withOnClickListener(OnClickListener<Item> listener) {
        onClickListener = listener;
        return this;
    }

    /** Adds a hook; it binds to the holders made after this call. */
    public FastAdapter<Item> withEventHook(ClickEventHook<Item> hook) {
        hooks.add(hook);
        return this;
    }

    /** Adds hooks; they bind to the holders made after this call. */
    public FastAdapter<Item> withEventHooks(Collection<? extends ClickEventHook> hooks) {
        for (ClickEventHook hook : hooks) {
            withEventHook(hook);
        }
        return this;
    }

    /** Redraws every row. */
    public void notifyAdapterDataSetChanged() {
        notifyDataSetChanged();
    }

    private Item getItem(int position) {
        return itemAdapter.getAdapterItems().get(position);
    }

    @Override
    public int getItemCount() {
        return itemAdapter.getAdapterItemCount();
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
            // The boolean the listener returns is ignored here, while FastAdapter reads it as
            // whether the click was consumed.
            if (position != RecyclerView.NO_POSITION && onClickListener != null) {
                onClickListener.onClick(v, itemAdapter, getItem(position), position);
            }
        });
        for (ClickEventHook<Item> hook : hooks) {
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
        if (holder instanceof ViewHolder) {
            ViewHolder<Item> itemHolder = (ViewHolder<Item>) holder;
            itemHolder.item = getItem(position);
            itemHolder.bindView(itemHolder.item, payloads);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder && ((ViewHolder<Item>) holder).item != null) {
            ViewHolder<Item> itemHolder = (ViewHolder<Item>) holder;
            itemHolder.unbindView(itemHolder.item);
            itemHolder.item = null;
        }
    }

    /** Stand-in for FastAdapter.ViewHolder: a row's holder, bound to its item. */
    public abstract static class ViewHolder<Item> extends RecyclerView.ViewHolder {
        private Item item;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindView(Item item, List<Object> payloads);

        public abstract void unbindView(Item item);
    }
}
