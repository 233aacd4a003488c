/*
 * Start screen where the user picks a departure and a destination and sees a two-column grid of
 * top areas. A sticky AreaSearchState from the event bus brings the area list and identity map.
 * The fragment stores it and asks AreasPresenter to load the tiles, and the presenter answers
 * through onSuccessAreas. Selectors stay closed until that state has arrived with an identity map.
 * Picks come back through onFromAreaSelected and onToAreaSelected, and the search button or a tile
 * tap passes the chosen places to searchTrips.
 */
package com.gardenex.ui.main.areas;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import com.gardenex.App;
import com.gardenex.ImageLoader;
import com.gardenex.R;
import com.gardenex.databinding.FragmentStartBinding;
import com.gardenex.ui.adapter.cards.AreaItem;
import com.gardenex.model.data.area.Area;
import com.gardenex.model.event.AreaSearchState;
import com.gardenex.ui.common.area.AreaSelectActivity;
import com.gardenex.utils.FirebaseLogEvent;
import com.gardenex.utils.Log;

import ru.terrakok.cicerone.Router;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Стартовая страница приложения с выбором населенных пунктов
 */
public class MainFragment extends AreaSelectActivity implements MainView {

    AreasPresenter areasPresenter;

    private ItemAdapter<AreaItem> adapter;
    private FastAdapter<AreaItem> adapterHelper;
    private FragmentStartBinding binding;

    Router router;
    private AreaSearchState searchState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getMainActivity().setupToolbar(getString(R.string.app_name), true);
        App.getAppComponent().inject(this);

        binding = FragmentStartBinding.inflate(inflater, container, false);
        ImageLoader.with(this).load(R.drawable.start_bg).into(binding.image);
        setupAreaFields();
        setupAreaList();
        FirebaseLogEvent.logOpenedWindow(getContext(), MainFragment.class.getSimpleName());
        return binding.getRoot();
    }

    private void setupAreaFields() {
        // Restores field text for places the base class already holds. A place without names
        // leaves its field empty.
        if (getFromArea() != null && getFromArea().getNames() != null) {
            binding.editFromField.setText(getFromArea().getName());
        }
        if (getToArea() != null && getToArea().getNames() != null) {
            binding.editToField.setText(getToArea().getName());
        }

        // The icon and a tap on the field both open the selector. They do so only after the sticky
        // state with an identity map has arrived, because findIdentity reads that map.
        binding.editFromField.setOnImageSelectedEditTextListener(() -> {
            if (searchState != null && searchState.getIdentityMap() != null) {
                openFromSelector();
            }
        });

        binding.editFromField.setOnClickListener(view -> {
            if (searchState != null && searchState.getIdentityMap() != null) {
                openFromSelector();
            }
        });

        //Кликаем на "куда"
        binding.editToField.setOnImageSelectedEditTextListener(() -> {
            if (searchState != null && searchState.getIdentityMap() != null) {
                openToSelector();
            }
        });
        binding.editToField.setOnClickListener(view -> {
            if (searchState != null && searchState.getIdentityMap() != null) {
                openToSelector();
            }
        });

        //Очистка полей
        binding.editFromField.setOnClearEditTextListener(() -> setFromArea(null));
        binding.editToField.setOnClearEditTextListener(() -> setToArea(null));

        //Клик по кнопке поиска
        binding.searchButton.setOnClickListener(view -> areasPresenter.searchTrips(getFromArea(), getToArea()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering makes the bus deliver the held sticky AreaSearchState at once, so the tiles
        // reload on each resume while that event stays on the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clears old tiles, keeps the state for the selectors and findIdentity, and starts the tile
     * load. It then unregisters, so no further events arrive until the next onResume registers
     * again.
     */
    @Subscribe(sticky = true)
    public void onAreaEvent(AreaSearchState searchState) {
        adapter.clear();
        this.searchState = searchState;
        areasPresenter.loadAreas(searchState.getAreaList());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFromAreaSelected(Area area) {
        Log.v("onLoadFromArea: " + area.getId());
        setFromArea(area);

        // A departure whose id equals the destination's is rejected. Picking the same place on
        // both sides clears the from field and shows a message.
        if (getToArea() != null && getToArea().getId().equals(getFromArea().getId())) {
            setFromArea(null);
            binding.editFromField.setText(null);
            showMessage(getString(R.string.toast_message_equal_toArea));
        } else {
            binding.editFromField.setText(getFromArea().getName());
        }
    }

    @Override
    public void onToAreaSelected(Area area) {
        Log.v("onLoadToArea: " + area.getId());
        setToArea(area);
        // Mirrors onFromAreaSelected: a destination matching the departure is dropped.
        if (getFromArea() != null && getFromArea().getId().equals(getToArea().getId())) {
            setToArea(null);
            binding.editToField.setText(null);
            showMessage(getString(R.string.toast_message_equal_fromArea));
        } else {
            binding.editToField.setText(getToArea().getName());
        }
    }

    @Override
    public Area findIdentity(String id) {
        if (searchState.getIdentityMap().containsKey(id)) {
            return searchState.getIdentityMap().get(id);
        }
        return null;
    }

    private void setupAreaList() {
        adapter = new ItemAdapter<>();
        adapterHelper = FastAdapter.with(adapter);

        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

        binding.recycler.setLayoutManager(manager);
        binding.recycler.setAdapter(adapterHelper);
        binding.recycler.setItemAnimator(null);

        // A tile tap searches for trips to that area with no departure. Returning true marks the
        // click as handled.
        adapterHelper.withOnClickListener((view, itemAdapter, item, position) -> {
            areasPresenter.searchTrips(null, item.getArea());
            return true;
        });
    }

    @Override
    public void onSuccessAreas(List<AreaItem> areas) {
        adapter.clear();
        if (areas.size() != 0) {
            adapter.add(areas);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getAreaSelectType() {
        return 1005;
    }
}
