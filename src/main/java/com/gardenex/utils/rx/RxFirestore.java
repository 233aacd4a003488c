/*
 * Wraps Firestore's Task calls and snapshot listeners as RxJava streams, so no read or write
 * starts until something subscribes. Each public method builds a slash path with toFirebasePath,
 * picks a document, collection or query from the shared FirebaseFirestore instance and hands the
 * call to one of three private adapters. once turns a Task into a one-item Observable, done turns
 * it into a Completable that drops the result, and listen keeps a snapshot listener registered
 * until the stream is disposed. checkAccessToken is an operator for compose that turns a server
 * token reply into an RxAuth sign-in.
 */
package com.gardenex.utils.rx;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;
import com.gardenex.model.auth.CustomToken;
import com.gardenex.model.data.entity.UserCoordinates;
import com.gardenex.utils.constants.Collection;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Function;

/**
 * Firestore calls as streams, each started when subscribed to. get* and getDocument read once and
 * complete; snap* emit every snapshot of a document, collection or query until disposed. A path is
 * given as its segments, e.g. ("users", uid, "profile", uid).
 */
public class RxFirestore {

    /**
     * Joining ("trips", "t1", "coordinates") gives "trips/t1/coordinates"; no segment is checked
     * or escaped, and no segments give the empty string, which Firestore's document() and
     * collection() reject.
     */
    public static String toFirebasePath(String... paths) {
        return String.join("/", paths);
    }

    public static Observable<DocumentSnapshot> getDocument(String... path) {
        return once(() -> FirebaseFirestore.getInstance().document(toFirebasePath(path)).get());
    }

    /**
     * Each subscriber registers its own listener, and disposing that subscription removes it.
     */
    public static Observable<DocumentSnapshot> snapDocument(String... path) {
        return listen(listener -> FirebaseFirestore.getInstance().document(toFirebasePath(path)).addSnapshotListener(listener));
    }

    /**
     * Unlike the other readers this takes one already-joined path, not segments.
     */
    public static Observable<QuerySnapshot> getCollection(String path) {
        return get(FirebaseFirestore.getInstance().collection(path));
    }

    public static Observable<QuerySnapshot> snapCollection(String... path) {
        return snapQuery(FirebaseFirestore.getInstance().collection(toFirebasePath(path)));
    }

    public static Observable<QuerySnapshot> get(Query query) {
        return once(query::get);
    }

    public static Observable<QuerySnapshot> snapQuery(Query query) {
        return listen(query::addSnapshotListener);
    }

    /**
     * Firestore picks the new document's id; the stream emits its reference and then completes.
     */
    public static Observable<com.google.firebase.firestore.DocumentReference> add(String path, Map<String, Object> data) {
        return once(() -> FirebaseFirestore.getInstance().collection(path).add(data));
    }

    /**
     * set without options replaces the whole document, dropping fields not in data.
     */
    public static Completable setDocument(Map<String, Object> data, String... path) {
        return done(() -> FirebaseFirestore.getInstance().document(toFirebasePath(path)).set(data));
    }

    /**
     * Keys may be dotted paths into maps, e.g. "users.<uid>".
     */
    public static Completable updateDocument(Map<String, Object> data, String... path) {
        // update fails the stream if the document does not exist, rather than creating it.
        return done(() -> FirebaseFirestore.getInstance().document(toFirebasePath(path)).update(data));
    }

    /**
     * Updates a trip only if it still has the given number of seats free; otherwise nothing is
     * written and the stream fails.
     */
    public static Completable updateTripInTransaction(String collection, String tripId, Map<String, Object> data, int seats) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // runTransaction may run this function again if the trip changes before commit, so the
        // seat check always runs against the latest read.
        return done(() -> db.runTransaction(transaction -> {
            com.google.firebase.firestore.DocumentReference trip = db.document(toFirebasePath(collection, tripId));
            // Firestore requires every transaction read to come before its writes, so the read
            // comes first.
            DocumentSnapshot snapshot = transaction.get(trip);
            if (!snapshot.exists()) {
                throw new FirebaseFirestoreException("no trip " + tripId);
            }
            // With occupiedSeats 3 and 2 seats asked, a trip with maxSeats 4 fails (5 > 4), while
            // one with maxSeats 5 passes, since equal counts are allowed.
            if (((Number) snapshot.get("occupiedSeats")).intValue() + seats > ((Number) snapshot.get("maxSeats")).intValue()) {
                throw new FirebaseFirestoreException("not enough free seats in trip " + tripId);
            }
            // Only data is written; the check above does not itself change occupiedSeats.
            transaction.update(trip, data);
            // The transaction function must return a value, and nothing reads this one.
            return null;
        }));
    }

    /**
     * Adds each position as a document of trips/{tripId}/coordinates, all in one write.
     */
    public static Completable addInBatch(String tripId, List<UserCoordinates> coordinates) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        return done(() -> {
            CollectionReference collection = db.collection(toFirebasePath(Collection.TRIPS, tripId, Collection.COORDINATES));
            WriteBatch batch = db.batch();
            // Each collection.document() call makes a fresh auto id, so every position becomes a
            // new document; an empty list commits an empty batch.
            for (UserCoordinates position : coordinates) {
                batch.set(collection.document(), position);
            }
            // The batch's writes are applied all together or not at all.
            return batch.commit();
        });
    }

    /**
     * A server reply with status "ok" signs in with its custom token; any other status fails the
     * stream with that status as the message.
     */
    public static ObservableTransformer<CustomToken, AuthResult> checkAccessToken() {
        // flatMap gives each token reply its own sign-in stream, so results from several replies
        // may interleave.
        return upstream -> upstream.flatMap((CustomToken token) -> {
            if ("ok".equals(token.getStatus())) {
                return RxAuth.signInWithCustomToken(token.getCustomToken());
            }
            return Observable.error(new Throwable(token.getStatus()));
        });
    }

    /**
     * A throw from call.call() is caught by Observable.create and becomes onError. Disposing does
     * not cancel the Task; its later result is dropped by the disposed emitter.
     */
    private static <T> Observable<T> once(Callable<Task<T>> call) {
        return Observable.create(emitter -> call.call()
                .addOnSuccessListener((OnSuccessListener<T>) result -> {
                    emitter.onNext(result);
                    emitter.onComplete();
                })
                .addOnFailureListener((com.google.android.gms.tasks.OnFailureListener) emitter::onError));
    }

    /**
     * A success value is never emitted; only completion or the failure reaches the Completable
     * through ignoreElements.
     */
    private static Completable done(Callable<Task<?>> call) {
        return Observable.create(emitter -> call.call()
                .addOnSuccessListener((OnSuccessListener<Object>) result -> emitter.onComplete())
                .addOnFailureListener((com.google.android.gms.tasks.OnFailureListener) emitter::onError)).ignoreElements();
    }

    /**
     * After an error the emitter disposes itself, which runs the cancellable below and removes the
     * listener, so no further snapshots arrive.
     */
    private static <T> Observable<T> listen(Function<EventListener<T>, ListenerRegistration> addListener) {
        return Observable.create(emitter -> {
            ListenerRegistration registration = addListener.apply((value, error) -> {
                if (error != null) {
                    emitter.onError(error);
                } else {
                    emitter.onNext(value);
                }
            });
            // Removing the registration on dispose keeps Firestore from holding the listener after
            // subscribers leave.
            emitter.setCancellable(registration::remove);
        });
    }
}
