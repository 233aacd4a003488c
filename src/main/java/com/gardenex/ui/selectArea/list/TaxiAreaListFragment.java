/*
 * Lists areas as plain rows under an optional header and posts the tapped area as an AreaHolder
 * event. Rows come from a sticky AreaSearchState delivered when onResume registers on the bus;
 * onTaxiAreaEvent rebuilds the adapter, adding a header only when the event carries a location,
 * then unregisters. The adapter holds mixed item types, so the click handler and the search filter
 * act only on SimpleAreaItem rows. The options-menu SearchView filters as the user types and hides
 * or restores the host activity's other views.
 */
package com.gardenex.ui.selectArea.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.gardenex.R;
import com.gardenex.databinding.FragmentListAreaBinding;
import com.gardenex.model.data.area.Area;
import com.gardenex.model.event.AreaHolder;
import com.gardenex.model.event.AreaSearchState;
import com.gardenex.model.ui.item.SimpleAreaItem;
import com.gardenex.ui.adapter.cards.HeaderItem;
import com.gardenex.ui.selectArea.SelectAreaActivity;
import com.gardenex.utils.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaxiAreaListFragment extends Fragment {

    private FragmentListAreaBinding binding;

    /**
     * Typed as IItem so HeaderItem and SimpleAreaItem rows can share one list.
     */
    com.mikepenz.fastadapter.adapters.ItemAdapter<IItem> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentListAreaBinding.inflate(inflater, container, false);

        setupList();

        return binding.getRoot();
    }

    private void setupList() {

        adapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();

        FastAdapter<IItem> fastAdapter = FastAdapter.with(adapter);

        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(fastAdapter);

        fastAdapter.withOnClickListener((view, itemAdapter, item, position) -> {
            if (item instanceof SimpleAreaItem) {
                SimpleAreaItem areaCardItem = (SimpleAreaItem) item;
                Area area = areaCardItem.getArea();
                // Cleared before posting, as in the favorites list; only a map pick sets the
                // distance to 0.
                area.setDistance(null);
                EventBus.getDefault().post(new AreaHolder(area));
                return true;
            }
            // A header tap is left unhandled.
            return false;
        });

        adapter.getItemFilter().withFilterPredicate((item, constraint) -> {
            if (item instanceof SimpleAreaItem) {
                // Case-insensitive prefix match on the area name, so "ce" matches "Center".
                return ((SimpleAreaItem) item).getArea().getName().toLowerCase().startsWith(String.valueOf(constraint).toLowerCase());
            }
            // The header always fails the predicate, as does any item that is not a
            // SimpleAreaItem.
            return false;
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_area, menu);

        final MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(R.string.text_textview_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.v("onQueryTextSubmit: " + query);
                // true marks submit as handled, so the SearchView takes no default action; the
                // query is only logged.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.v("onQueryTextChange: " + newText);
                adapter.filter(newText);
                return true;
            }
        });
        // Both search listeners need the host to be a SelectAreaActivity: opening hides its other
        // views, closing shows them again.
        searchView.setOnSearchClickListener(v -> {
            ((SelectAreaActivity) getActivity()).setViewsVisibility(View.GONE);
        });
        searchView.setOnCloseListener(() -> {
            ((SelectAreaActivity) getActivity()).setViewsVisibility(View.VISIBLE);
            return false;
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any sticky AreaSearchState already posted arrives during registration and refills the
        // list.
        EventBus.getDefault().register(this); // connect to the bus
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onTaxiAreaEvent(AreaSearchState event) {
        adapter.clear();
        // The header is added only when the search state carries a location; otherwise the list
        // starts with the first area.
        if (event.getLocation() != null) {
            adapter.add(new HeaderItem().withPaddingLeft(8).withHeader(getString(R.string.text_textview_near)));
        }
        for (Area area : event.getAreaList()) {
            adapter.add(new SimpleAreaItem(area));
        }
        // One delivery per registration; the next comes after the following onResume.
        EventBus.getDefault().unregister(this); // disconect from the bus
    }
}
