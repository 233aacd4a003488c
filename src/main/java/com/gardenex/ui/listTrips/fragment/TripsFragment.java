/*
 * Trips list screen. The fragment stores a TripFilter as its service, hands it to the Moxy-bound
 * presenter in onCreateView, and shows the presenter's trips in a RecyclerView grouped by day.
 * Each resume and each swipe refresh clears the adapter and asks the presenter to load again. The
 * view state then calls showTrips, which appends rows or an empty placeholder. A floating filter
 * menu either opens the filter screen through the router or resets to the default filter.
 */
package com.gardenex.ui.listTrips.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.gardenex.App;
import com.gardenex.R;
import com.gardenex.databinding.FragmentTripsBinding;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.trips.list.EmptyTripsItem;
import com.gardenex.trips.list.available.AvailableTripItem;
import com.gardenex.trips.list.available.UserTripItem;
import com.gardenex.Screens.HomeScreen;
import com.gardenex.service.auth.TripFilter;
import com.gardenex.ui.common.fragment.ServiceFragment;
import com.gardenex.ui.listTrips.TripsPresenter;
import com.gardenex.ui.listTrips.TripsView;
import com.gardenex.utils.FirebaseLogEvent;

import java.util.Arrays;
import java.util.List;

public class TripsFragment extends ServiceFragment implements TripsView {

    TripsPresenter presenter;
    ru.terrakok.cicerone.Router router;

    private FragmentTripsBinding binding;
    private com.mikepenz.fastadapter.adapters.ItemAdapter adapter;
    private FastAdapter wrappedAdapter;

    private PopupWindow optionsPopup;

    private com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener scrollListener = new com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onLoadMore(int page) {
            // nothing is loaded on scrolling
        }
    };

    /**
     * Stores TripFilter.DEFAULT_FILTER, which is the same as passing it to the other factory
     * method.
     */
    public static TripsFragment newInstance() {
        TripsFragment fragment = new TripsFragment();

        TripFilter filter = TripFilter.DEFAULT_FILTER;
        fragment.setService(filter);

        return fragment;
    }

    public static TripsFragment newInstance(TripFilter filter) {
        TripsFragment fragment = new TripsFragment();

        fragment.setService(filter);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTripsBinding.inflate(inflater, container, false);
        // Injection has to come before the setup calls, which use router. The presenter field
        // itself is assigned by TripsFragmentProvider's binding.
        App.getComponent().inject(this);

        // The filter is read back from the stored service every time the view is built, so the
        // presenter follows whatever setService last stored.
        presenter.setFilter(getService());

        getMainActivity().setToolbarTitle(getString(R.string.text_title_listtrip));

        setupFilter();
        setupRefresh();
        // setupRecycler runs after setFilter because the empty-trips click hook captures
        // presenter.getFilter() at that point. It also creates the adapter that reloadTrips needs.
        setupRecycler();

        FirebaseLogEvent.logOpenedWindow(getContext(), TripsFragment.class.getSimpleName());

        return binding.getRoot();
    }

    private void setupFilter() {
        binding.fabs.setVisibility(View.VISIBLE);

        FilterFabMenu fabMenu = new FilterFabMenu(getContext(), binding.fabLayout,
                binding.openFilterButton,
                binding.clearFilterButton,
                () -> !presenter.isDefaultFilter());

        fabMenu.setOnFabClickListener(new FilterFabMenu.OnFabClickListener() {
            @Override
            public void onOpenFilter() {
                // Passes the current filter to HomeScreen only when it differs from the default.
                router.navigateTo(presenter.isDefaultFilter() ?
                        new HomeScreen() :
                        new HomeScreen(presenter.getFilter()));
            }

            @Override
            public void onCloseFilter() {
                // Both the stored service and the presenter are reset. Otherwise a later
                // onCreateView, which reads getService(), would bring back the old filter.
                setService(TripFilter.DEFAULT_FILTER);
                presenter.setFilter(TripFilter.DEFAULT_FILTER);
                reloadTrips();
            }
        });
    }

    private void reloadTrips() {
        // showTrips appends instead of replacing, so clearing first keeps a reload from
        // duplicating rows.
        adapter.clear();
        presenter.loadTrips();
    }

    private void setupRefresh() {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorPrimaryDark);
        // Pull-to-refresh uses the same clear-and-load path as onResume.
        binding.swipeRefresh.setOnRefreshListener(this::reloadTrips);
        setSwipeRefresh(binding.swipeRefresh);
    }

    private void setupRecycler() {
        adapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        wrappedAdapter = FastAdapter.with(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(wrappedAdapter);
        List<com.mikepenz.fastadapter.listeners.ClickEventHook> hooks = Arrays.asList(
                new AvailableTripItem.AvailableTripViewHolder.AvailableTripClickHook(router),
                new UserTripItem.UserTripViewHolder.UserTripClickHook(router),
                new EmptyTripsItem.EmptyTripsViewHolder.EmptyTripsClickHook(router, presenter.getFilter())
        );
        wrappedAdapter.withEventHooks(hooks);
    }

    @Override
    public void showTrips(List<Trip> trips) {
        // An empty list adds nothing here, and the count check below then inserts the placeholder.
        // For example, after a reload that returns no trips, the adapter holds only
        // EmptyTripsItem.forAllTrips() and the scroll listener is detached.
        if (trips.size() != 0) {
            List<IItem> elements = presenter.groupByDay(getContext(), trips);
            adapter.add(elements);
        }
        if (adapter.getAdapterItemCount() == 0) {
            binding.recyclerView.removeOnScrollListener(scrollListener);
            adapter.add(EmptyTripsItem.forAllTrips());
        } else
            binding.recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreateView has built the
        // adapter.
        reloadTrips();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (optionsPopup != null && optionsPopup.isShowing())
            optionsPopup.dismiss();
    }
}
