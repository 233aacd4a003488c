package com.gardenex.ui.selectArea.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.gardenex.R;
import com.gardenex.databinding.FragmentSearchAreaBinding;
import com.gardenex.model.event.AreaSearchState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the area map. A SupportMapFragment is added once areas arrive, and setup finishes in
 * onMapReady.
 */
public class MapFragment extends MvpAppCompatFragment implements OnMapReadyCallback, MapView {

    private FragmentSearchAreaBinding binding;

    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;

    MapPresenter mMapPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchAreaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void addMapFragment() {

        new Thread(() -> {
            mapFragment = SupportMapFragment.newInstance();
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(binding.root.getId(), mapFragment)
                    .commit();

            // getMapAsync runs on the UI thread, and onMapReady continues the setup from there.
            getActivity().runOnUiThread(() -> mapFragment.getMapAsync(this));
        }).start();
    }

    @Override
    public void onMapReady(GoogleMap map) {

        this.googleMap = map;

        googleMap.getUiSettings().setZoomControlsEnabled(true);

        // setMap must come before registerEventBus. A sticky Location event can be delivered
        // during registration, and onLocationEvent uses map at once, clearing it and drawing the
        // circles anew.
        mMapPresenter.setMap(googleMap);
        mMapPresenter.drawCircles();
        mMapPresenter.registerEventBus();
        mMapPresenter.moveCameraToBounds();

        // Every LatLng this listener receives is resolved through findNearestArea.
        googleMap.setOnMapClickListener(currentPlace -> mMapPresenter.findNearestArea(currentPlace));
    }

    @Override
    public void showToast() {
        Toast.makeText(getContext(), R.string.select_map, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this); // connect to the bus
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onTaxiAreaEvent(AreaSearchState event) {
        // Areas are taken only while none are stored. An event with an empty list leaves areas
        // empty, so a later event can still fill them; the map is added once, and areas that
        // come once it is ready are drawn on it.
        if (mMapPresenter.getAreas().size() == 0) {
            // Stores the event's list itself, not a copy.
            mMapPresenter.setAreas(event.getAreaList());
            if (mapFragment == null) addMapFragment();
            else if (googleMap != null) mMapPresenter.drawCircles();
        }

        EventBus.getDefault().unregister(this); // disconect from the bus
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registerEventBus call in onMapReady.
        mMapPresenter.unregisterEventBus();
    }
}
