package com.gardenex.service.auth;

import com.gardenex.utils.constants.Status;

/**
 * A search for other open trips on a route with seats for the user: its filter leaves out the
 * trips the user is already on.
 */
public class TripQuery {
    private final TripFilter filter;

    private TripQuery(TripFilter filter) {
        this.filter = filter;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TripFilter toFilter() {
        return filter;
    }

    public static class Builder {
        private final TripFilter.Builder filter = TripFilter.builder();

        public Builder fromAreaId(String areaId) {
            filter.setFromAreaId(areaId);
            return this;
        }

        public Builder toAreaId(String areaId) {
            filter.setToAreaId(areaId);
            return this;
        }

        /**
         * The least number of free seats.
         */
        public Builder seats(int seats) {
            filter.setFreeSeats(seats);
            return this;
        }

        public TripQuery build() {
            TripFilter tripFilter = filter.setStatus(Status.OK).build();
            tripFilter.withoutUser = true;
            return new TripQuery(tripFilter);
        }
    }
}
