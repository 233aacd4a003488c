/*
 * Declares the trip contract: create, join and leave a trip, query trips by filter or all at once,
 * and fetch one trip, its image, its meeting point, or the next trip other than an excluded one.
 */
package com.gardenex.service.api;

import com.google.firebase.firestore.DocumentReference;
import com.gardenex.model.data.place.MeetPoint;
import com.gardenex.model.data.area.Area;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.service.auth.TripFilter;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.util.Date;
import java.util.List;

public interface TripService {

    /**
     * Emits the reference of the newly created trip document.
     */
    Observable<DocumentReference> createTrip(String photoURI, Area from, Area to, int seats, Date date);

    Completable joinTrip(String photoURI, int seats, Trip trip);

    Completable leaveTrip(Trip trip);

    Observable<List<Trip>> getFilteredTrips(TripFilter tripFilter);

    Observable<List<Trip>> getTrips();

    Observable<Trip> getTrip(String tripID);

    Observable<File> getTripImage(Trip trip);

    /**
     * Emits one trip, skipping the one whose ID is excludedTripID.
     */
    Observable<Trip> getNextTrip(String excludedTripID);

    Observable<MeetPoint> getMeetPoint(String tripID);
}
