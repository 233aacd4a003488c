/** Stand-in for rxlocation's RxLocation: location updates give the position set by setLocation, none while unset. */
package com.patloew.rxlocation;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RxLocation {
    private static Location location;
    /** The update requests still subscribed: each gets every new fix, as a provider does while updates are requested. */
    private static final List<ObservableEmitter<Location>> requests = new CopyOnWriteArrayList<>();

    /** Sets the device position (the start example or a test calls it); null: no position known. */
    public static void setLocation(Location location) {
        RxLocation.location = location;
        if (location != null) for (ObservableEmitter<Location> request : requests) request.onNext(location);
    }

    public RxLocation(Context context) {
    }

    public FusedLocation location() {
        return new FusedLocation();
    }

    /** Stand-in for rxlocation's FusedLocation: updates(request) gives the known position first. */
    public static class FusedLocation {
        public Observable<Location> updates(LocationRequest request) {
            return Observable.create((ObservableOnSubscribe<Location>) emitter -> {
                requests.add(emitter);
                emitter.setCancellable(() -> requests.remove(emitter));
                if (location != null) emitter.onNext(location);
            });
        }
    }
}
