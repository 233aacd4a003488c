/*
 * Implements trip operations on the Firestore "trips" collection through RxFirestore and
 * RxStorage, with the signed-in user taken from getCurrentUser() of AuthenticatedService. Create,
 * join and leave each build a field map that keeps several values together: a per-user entry under
 * "users", the "userIds" list, "occupiedSeats" and a "freeSeats" flag map derived by
 * buildFreeSeats against a fixed four-seat limit. Query methods turn documents into Trip objects
 * with the document ID copied in, then filter and sort them by start time. Every write and the
 * user-based filters call getCurrentUser().getUid(), so they need a signed-in user.
 */
package com.gardenex.service.auth;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.Timestamp;
import com.gardenex.model.data.area.Area;
import com.gardenex.model.data.place.MeetPoint;
import com.gardenex.model.data.trip.Trip;
import com.gardenex.service.api.TripService;
import com.gardenex.utils.Log;
import com.gardenex.utils.TimeUtils;
import com.gardenex.utils.ViewUtils;
import com.gardenex.utils.rx.RxFirestore;
import com.gardenex.utils.rx.RxStorage;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripServiceImpl extends AuthenticatedService implements TripService {

    @Override
    public Observable<DocumentReference> createTrip(String photoURI, Area from, Area to, int seats, Date date) {

        // The creator's seats count as occupied from the start, and maxSeats is fixed at 4, the
        // same limit buildFreeSeats uses.
        Map<String, Object> params = new HashMap<>();

        params.put("startTime", TimeUtils.toTimestamp(date));
        params.put("fromArea", from.toMap());
        params.put("toArea", to.toMap());
        params.put("occupiedSeats", seats);
        params.put("maxSeats", 4);
        params.put("status", "created");

        // The creator is recorded twice: as an entry keyed by uid under "users" (uid, optional
        // photoURI, seats) and as the only element of "userIds".
        Map<String, Object> userHash = new HashMap<>();

        userHash.put("uid", getCurrentUser().getUid());
        if (photoURI != null) {
            userHash.put("photoURI", photoURI);
        }
        userHash.put("seats", seats);

        Map<String, Object> userItem = new HashMap<>();
        userItem.put(getCurrentUser().getUid(), userHash);

        params.put("users", userItem);

        List<String> usersArray = new ArrayList<>();
        usersArray.add(getCurrentUser().getUid());
        params.put("userIds", usersArray);

        // For example seats = 2 gives more_than_0 to more_than_2 true and more_than_3 and
        // more_than_4 false.
        params.put("freeSeats", buildFreeSeats(seats));

        Log.v("параметры для создания поездки: " + params);

        // Emits the new document's reference once it is added; the log callbacks only observe the
        // stream.
        return RxFirestore.add("trips", params)
                .doOnNext((DocumentReference documentReference) -> Log.v("созданная поездка: " + documentReference.getId()))
                .doOnError((Throwable throwable) -> Log.v("ошибка создании поездки: " + throwable.getLocalizedMessage()));
    }

    @Override
    public Completable joinTrip(String photoURI, int seats, Trip trip) {

        Map<String, Object> params = new HashMap<>();

        // The new count is the trip's current value plus the joining seats, e.g. 1 + 2 = 3.
        params.put("occupiedSeats", trip.getOccupiedSeats() + seats);
        params.put("status", "joined");

        Map<String, Object> userHash = new HashMap<>();

        userHash.put("uid", getCurrentUser().getUid());
        if (photoURI != null) {
            userHash.put("photoURI", photoURI);
        }
        userHash.put("seats", seats);
        // The dotted key is a nested field path that names only this user's entry inside the
        // "users" map.
        params.put("users." + getCurrentUser().getUid(), userHash);

        List<String> usersArray = trip.getUserIds();
        usersArray.add(getCurrentUser().getUid());
        // The whole list is written back with the current uid appended.
        params.put("userIds", usersArray);

        // Flags come from the new total, so with 3 occupied only more_than_0 and more_than_1 stay
        // true.
        params.put("freeSeats", buildFreeSeats(trip.getOccupiedSeats() + seats));

        Log.v("параметры для вступлении в поездку: " + params);

        // The seat count is passed alongside the field map to the transactional update, and the
        // Completable finishes when that update does.
        return RxFirestore.updateTripInTransaction("trips", trip.getId(), params, seats)
                .doOnComplete(() -> Log.v("пользователь (" + getCurrentUser().getUid() + ") вступил в поездку: " + trip.getId()))
                .doOnError((Throwable throwable) -> Log.v("ошибка вступления в поездку: " + throwable.getLocalizedMessage()));
    }

    @Override
    public Completable leaveTrip(Trip trip) {

        // Departure record, written to the trip's "deleted" subcollection before the trip document
        // itself changes.
        Map<String, Object> userDeleted = new HashMap<>();
        userDeleted.put("uid", getCurrentUser().getUid());
        userDeleted.put("phoneNumber", getCurrentUser().getPhoneNumber());
        userDeleted.put("whenDeleted", Timestamp.now());

        Map<String, Object> tripParams = new HashMap<>();
        tripParams.put("status", "deleted");
        // FieldValue.delete() on the dotted path removes just this user's entry from "users".
        tripParams.put("users." + getCurrentUser().getUid(), FieldValue.delete());

        List<String> users = trip.getUserIds();
        // The contains check makes this step a no-op when the uid is already absent;
        // remove(Object) drops its first occurrence.
        if (users.contains(getCurrentUser().getUid())) {
            users.remove(getCurrentUser().getUid());
        }
        tripParams.put("userIds", users);

        // Subtracts this user's own seats, e.g. 3 occupied with this user holding 2 gives 1. If
        // the user has no entry in users, get returns null and this line throws before any write
        // is started.
        int occupiedSeats = trip.getOccupiedSeats() - trip.getUsers().get(getCurrentUser().getUid()).getSeats();
        tripParams.put("occupiedSeats", occupiedSeats);

        tripParams.put("freeSeats", buildFreeSeats(occupiedSeats));

        Log.v("параметры для удаления из поездки: " + tripParams);

        // flatMapCompletable orders the writes: the trip document is updated only after the
        // "deleted" entry is added, and a failed add leaves the trip untouched.
        return RxFirestore.add("trips/" + trip.getId() + "/deleted", userDeleted)
                .flatMapCompletable((DocumentReference documentReference) -> RxFirestore.updateDocument(tripParams, "trips", trip.getId()))
                .doOnComplete(() -> Log.v("пользователь (" + getCurrentUser().getUid() + ") вышел из поездки: " + trip.getId()))
                .doOnError((Throwable throwable) -> Log.v("ошибка выхода из поездки: " + throwable.getLocalizedMessage()));
    }

    @Override
    public Observable<List<Trip>> getFilteredTrips(TripFilter tripFilter) {

        // Runs the filter's query, flattens the snapshot into documents and maps each one to a
        // Trip carrying its document ID; toList then emits one list after the stream completes.
        return RxFirestore.get(tripFilter.buildQuery())
                .flatMapIterable(QuerySnapshot::getDocuments)
                .map(document -> {
                    Trip trip = document.toObject(Trip.class);
                    trip.setId(document.getId());
                    return trip;
                })
                .filter((Trip trip) -> {
                    // When the filter asks for trips without the current user, trips this user
                    // belongs to are dropped; otherwise every trip passes.
                    if (tripFilter.isWithoutUser()) {
                        return !trip.isWithUser(getCurrentUser().getUid());
                    }
                    return true;
                })
                .sorted((Trip currentTrip, Trip nextTrip) -> {
                    long currentTime = currentTrip.getStartTime().toDate().getTime();
                    long nextTime = nextTrip.getStartTime().toDate().getTime();
                    return currentTime < nextTime ? -1 : currentTime == nextTime ? 0 : 1;
                })
                .toList()
                .toObservable();

    }

    @Override
    public Observable<List<Trip>> getTrips() {
        // The same pipeline run with TripFilter.DEFAULT_FILTER.
        return getFilteredTrips(TripFilter.DEFAULT_FILTER);
    }

    @Override
    public Observable<Trip> getTrip(String tripID) {
        // Each emitted snapshot becomes a Trip with its document ID set.
        return RxFirestore.snapDocument("trips", tripID)
                .map(document -> {
                    Trip trip = document.toObject(Trip.class);
                    trip.setId(document.getId());
                    return trip;
                })
                .doOnError((Throwable throwable) -> Log.v("ошибка получения поездки: " + throwable.getLocalizedMessage()));
    }

    @Override
    public Observable<Trip> getNextTrip(String excludedTripID) {
        // Candidate query: status "ok", seat bounds 1 and 10, and a start before five hours from
        // now.
        TripFilter filter = TripFilter.builder()
                .status("ok")
                .maxSeats(10)
                .minSeats(1)
                .beforeDate(TimeUtils.plusHours(5))
                .build();

        Observable<Trip> tripStream = RxFirestore.get(filter.buildQuery())
                .doOnNext((QuerySnapshot list) -> Log.w("кол-во поездок: " + list.size()))
                .flatMapIterable(QuerySnapshot::getDocuments)
                .map(document -> {
                    Trip trip = document.toObject(Trip.class);
                    trip.setId(document.getId());
                    return trip;
                });

        // A null excludedTripID skips this exclusion filter.
        if (excludedTripID != null) {
            tripStream = tripStream.filter((Trip trip) -> !trip.getId().equals(excludedTripID));
        }

        // Drops trips that already list the current user, then sorts by start time so index 0 is
        // the earliest. If nothing is left, the stream errors with an empty-message Throwable
        // instead of completing empty.
        return tripStream
                .filter((Trip trip) -> !trip.getUsers().containsKey(getCurrentUser().getUid()))
                .sorted((Trip currentTrip, Trip nextTrip) -> {
                    long currentTime = currentTrip.getStartTime().toDate().getTime();
                    long nextTime = nextTrip.getStartTime().toDate().getTime();
                    return currentTime < nextTime ? -1 : currentTime == nextTime ? 0 : 1;
                })
                .toList()
                .toObservable()
                .doOnNext((List<Trip> list) -> Log.w("кол-во поездок после фильтрации: " + list.size()))
                .flatMap((List<Trip> list) -> list.size() == 0 ? Observable.error(new Throwable("")) : Observable.just(list.get(0)));
    }

    // "more_than_N" is true while at least N seats are still free
    private Map buildFreeSeats(int occupiedSeats) {
        Map<String, Boolean> freeSeats = new HashMap<>();
        // Loop runs for i = 0 to 4, e.g. occupiedSeats = 3 gives 4 - 3 = 1, so only more_than_0
        // and more_than_1 are true; an occupiedSeats above 4 makes every flag false.
        for (int i = 0; i <= 4; i++) {
            freeSeats.put("more_than_" + i, i <= 4 - occupiedSeats);
        }
        return freeSeats;
    }

    @Override
    public Observable<File> getTripImage(Trip trip) {
        // The storage reference is built from the segments "release", "images", "adv" and
        // "<tripId>.png", and the downloaded File is emitted.
        return RxStorage.getFile(
                trip.getId(),
                ".png",
                ViewUtils.getFileRef(
                        "release",
                        "images",
                        "adv",
                        trip.getId() + ".png"))
                .doOnNext((File file) -> Log.w("изобажение поездки: " + file.getAbsolutePath()))
                .doOnError((Throwable throwable) -> Log.w("ошибка получения изображения: " + throwable.getLocalizedMessage()));
    }

    @Override
    public Observable<MeetPoint> getMeetPoint(String tripID) {
        // Reads trips/<id>/meet_points/<id>, reusing the trip ID as the meet point's document ID.
        // A snapshot of a missing document is filtered out, so nothing is emitted for it rather
        // than a null object.
        return RxFirestore.snapDocument("trips", tripID, "meet_points", tripID)
                .filter((DocumentSnapshot snapshot) -> snapshot.exists())
                .map((DocumentSnapshot snapshot) -> snapshot.toObject(MeetPoint.class))
                .doOnError((Throwable throwable) -> Log.v("ошибка получения места встречи: " + throwable.getLocalizedMessage()));
    }
}
