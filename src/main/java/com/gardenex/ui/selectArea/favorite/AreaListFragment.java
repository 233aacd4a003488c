/*
 * Shows areas as cards and posts the one the user taps as an AreaHolder event. The list comes from
 * a sticky AreaSearchState: onResume registers on the bus, the latest event is delivered, and
 * onAreaEvent rebuilds the adapter and then unregisters. A SearchView in the options menu filters
 * the cards by name as the user types, and hides or restores the host activity's other views.
 */
package com.gardenex.ui.selectArea.favorite;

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

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import com.gardenex.R;
import com.gardenex.databinding.FragmentFavoriteAreaBinding;
import com.gardenex.model.data.area.Area;
import com.gardenex.model.event.AreaHolder;
import com.gardenex.model.event.AreaSearchState;
import com.gardenex.model.ui.item.AreaCardItem;
import com.gardenex.ui.selectArea.SelectAreaActivity;
import com.gardenex.utils.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AreaListFragment extends Fragment {

    private FragmentFavoriteAreaBinding binding;

    ItemAdapter<AreaCardItem> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for onCreateOptionsMenu to be called, which is where the search field is set up.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoriteAreaBinding.inflate(inflater, container, false);
        setupList();
        return binding.getRoot();
    }

    private void setupList() {
        adapter = new ItemAdapter<>();
        FastAdapter<AreaCardItem> fastAdapter = FastAdapter.with(adapter);

        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(fastAdapter);

        fastAdapter.withOnClickListener((view, itemAdapter, item, position) -> {
            Area area = item.getArea();
            // A list pick clears the distance, while a map pick in MapPresenter sets it to 0.
            area.setDistance(null);
            EventBus.getDefault().post(new AreaHolder(area));
            return true;
        });

        // Case-insensitive prefix match on the area name: "ga" matches "Garden" but not "Big
        // Garden".
        adapter.getItemFilter().withFilterPredicate((item, constraint) -> item.getArea().getName().toLowerCase().startsWith(String.valueOf(constraint).toLowerCase()));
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
            public boolean onQueryTextSubmit(String newText) {
                // false leaves submit to the SearchView's default handling; filtering already runs
                // on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.v("onQueryTextChange: " + newText);
                adapter.filter(newText);
                return true;
            }
        });
        // Opening search hides the host activity's other views and closing restores them; both
        // listeners need the host to be a SelectAreaActivity.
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
        // Registering delivers the last sticky AreaSearchState, so the list is refilled on every
        // resume.
        EventBus.getDefault().register(this); // connect to the bus
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onAreaEvent(AreaSearchState event) {
        // Clearing first makes each delivery replace the list instead of appending to it.
        adapter.clear();
        for (Area area : event.getAreaList()) {
            adapter.add(new AreaCardItem(area));
        }
        // Later AreaSearchState posts are ignored until the next onResume registers again.
        EventBus.getDefault().unregister(this); // disconect from the bus
    }
}
