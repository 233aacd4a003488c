package com.gardenex.service.api;

import com.google.firebase.firestore.c_2;
import com.gardenex.model.data.place.MeetPoint;
import com.gardenex.model.data.area.Area;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.service.auth.TripFilter;

import io.d.b_2;
import io.d.n;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Trip operations. The implementation keeps the seat fields, users and userIds consistent across
 * create, join and leave.
 */
public interface TripService {

    n<c_2> createTrip(String photoURI, Area from, Area to, int seats, Date date);

    b_2 joinTrip(String photoURI, int seats, Trip trip);

    b_2 leaveTrip(Trip trip);

    n<List<Trip>> getFilteredTrips(TripFilter tripFilter);

    n<List<Trip>> getTrips();

    n<Trip> getTrip(String tripID);

    n<File> getTripImage(Trip trip);

    /**
     * excludedTripID may be null, meaning that no trip is excluded.
     */
    n<Trip> getNextTrip(String excludedTripID);

    n<MeetPoint> getMeetPoint(String tripID);
}
