/*
 * Holds the trip search inputs for a screen: departure and arrival areas, free seats and a from/to
 * date pair. On creation it reads the sticky AreaSearchState from EventBus to get the id-to-Area
 * map. When a TripFilter was set through setService beforehand, it also copies that filter's area
 * ids, seat count and dates as starting values. Getters and setters then let the screen read and
 * replace those values.
 */
package com.gardenex.ui.common.fragment;

import android.os.Bundle;

import com.gardenex.model.event.AreaSearchState;
import com.gardenex.model.data.area.Area;
import com.gardenex.service.auth.TripFilter;
import com.gardenex.utils.Log;

import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Prefills the route endpoints, seat count and dates from the AreaSearchState and the service's
 * TripFilter.
 */
public class IdentityFragment extends ServiceFragment
{
    private Map<String, Area> identityMap;
    private Area primaryIdentity;
    private Area secondaryIdentity;
    private Date startDate;
    private Date endDate;
    private Integer count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AreaSearchState state = EventBus.getDefault().getStickyEvent(AreaSearchState.class);
        // Without a sticky state the fragment pops the back stack and stops, which leaves
        // identityMap unset.
        if (state == null) {
            getFragmentManager().popBackStack();
            return;
        }
        identityMap = state.getIdentityMap();
        // A null service skips the prefill.
        final TripFilter driverService = (TripFilter) getService();

        Log.v("identity map: " + identityMap.size());

        if (driverService != null) {
            // An id that is not in the map yields null instead of an Area, so the matching getter
            // returns null.
            primaryIdentity = identityMap.containsKey(driverService.getFromAreaId())
                    ? identityMap.get(driverService.getFromAreaId())
                    : null;

            secondaryIdentity = identityMap.containsKey(driverService.getToAreaId())
                    ? identityMap.get(driverService.getToAreaId())
                    : null;
            count = driverService.getFreeSeats();
            startDate = driverService.getDatetimeFrom();
            endDate = driverService.getDatetimeTo() ;
        }

    }

    /**
     * Looks up an Area by id in the state's map, and returns null for ids that are not in it.
     */
    public Area findIdentity(final String identityId) {
        Area result = null;
        if (identityMap.containsKey(identityId)) {
            result = identityMap.get(identityId);
        }
        return result;
    }

    public Area getFromArea() {
        return primaryIdentity;
    }
    public Area getToArea() {
        return secondaryIdentity;
    }
    public Integer getFreeSeats() {
        return count;
    }
    /**
     * getDate returns the datetimeFrom value, and getTime returns the datetimeTo value.
     */
    public Date getDate() {
        return startDate;
    }
    public Date getTime() {
        return endDate;
    }

    public void setFromArea(final Area area) {
        this.primaryIdentity = area;
    }
    public void setToArea(final Area area) {this.secondaryIdentity = area;}
    public void setFreeSeats(final Integer count) {
        this.count = count;
    }
    public void setDate(final Date startDate) {
        this.startDate = startDate;
    }
    public void setTime(final Date endDate) {
        this.endDate = endDate;
    }
}
