/*
 * Wraps Firebase Storage uploads and downloads as RxJava Observables that emit once and then
 * complete, or fail. uploadImage walks the root reference down one child per path segment and puts
 * the bytes there. getFile downloads a reference into a fresh temp file. uploadBigAndSmallImage
 * runs two uploadImage calls under one generated folder and reduces them to a status string
 * delivered on the main thread.
 */
package com.gardenex.utils.rx;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.gardenex.utils.Log;
import com.gardenex.utils.ShortUUID;


import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class RxStorage {


    public static Observable<UploadTask.TaskSnapshot> uploadImage(byte[] data, String... paths) {
        return Observable.create((ObservableOnSubscribe<UploadTask.TaskSnapshot>) emitter -> {
            StorageReference reference = FirebaseStorage.getInstance().getReference();
            for (String path : paths) {
                // A null segment fails the stream before any upload starts, so nothing is written.
                if (path == null) {
                    emitter.onError(new NullPointerException("storage path is null"));
                    return;
                }
                reference = reference.child(path);
            }
            // Nothing runs until subscription, and each subscription starts its own upload of the
            // same bytes.
            reference.putBytes(data)
                    .addOnSuccessListener(taskSnapshot -> {
                        emitter.onNext(taskSnapshot);
                        emitter.onComplete();
                    })
                    .addOnFailureListener(emitter::onError);
        })
                .doOnComplete(() -> Log.v("success upload photo " + Thread.currentThread()))
                .doOnError(e -> Log.v("error upload: " + e.getLocalizedMessage()));
    }

    public static Observable<File> getFile(String prefix, String subfix, StorageReference reference) {
        return Observable.create(emitter -> {
            // createTempFile throws for a prefix under three characters or on an IO failure, and
            // Observable.create turns that into onError.
            File mTempFile = File.createTempFile(prefix, subfix);
            reference.getFile(mTempFile)
                    .addOnSuccessListener(taskSnapshot -> {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(mTempFile);
                            emitter.onComplete();
                        }
                    })
                    .addOnFailureListener(e -> {
                        if (!emitter.isDisposed()) emitter.onError(e);
                    });
        });
    }

    public static Observable<String> uploadBigAndSmallImage(String userId, byte[] big, byte[] small) {
        // This is computed once per call, so both uploads land in the same folder, e.g.
        // release/images/users/<userId>/<millis>_<id>/big.png and .../small.png.
        String fileName = System.currentTimeMillis() + "_" + ShortUUID.next();
        // zip pairs the single snapshot from each upload into one "success"; if either upload
        // fails, onErrorReturn yields "failed" instead, even though the other image may already be
        // stored.
        return Observable.zip(
                uploadImage(big, "release", "images", "users", userId, fileName, "big.png"),
                uploadImage(small, "release", "images", "users", userId, fileName, "small.png"),
                (bigSnapshot, smallSnapshot) -> "success"
        )
                .onErrorReturn(e -> "failed")
                .doOnNext(status -> {
                    Log.v("status upload: " + status);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
