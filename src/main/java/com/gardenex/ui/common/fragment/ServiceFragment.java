/*
 * Plain holder for a TripFilter and a list of Trip items set by the owner. IdentityFragment reads
 * the filter during onCreate, so it must be set before then.
 */
package com.gardenex.ui.common.fragment;

import com.gardenex.model.data.trip.Trip;
import com.gardenex.service.auth.TripFilter;
import com.gardenex.ui.common.BaseFragment;

import java.util.List;

public class ServiceFragment extends BaseFragment
{
    private TripFilter service;
    private List<Trip> items;

    public void setService(final TripFilter service) {
        this.service = service;
    }

    public void setList(List<Trip> items) {this.items = items;}

    public TripFilter getService() { return service; }

    public List<Trip> getList() { return items; }
}
