/*
 * Supplies reusable RxJava transformers and a helper that runs a blocking call off the main
 * thread.
 */
package com.gardenex.utils.rx;

import com.b.a.a.a.c_2;


import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * subscribeOn moves the upstream work to the IO pool and observeOn hands results to the main
     * thread; their order in the chain does not change that.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    // no-op hooks
    public static <T> ObservableTransformer<T, T> applyEspressoIdling() {
        return upstream ->
            upstream.doOnSubscribe(subscription -> {
            }).doAfterTerminate(() -> {
            });
    }

    // no-op hooks
    public static <T> CompletableTransformer applyEspressoIdlingCompletable() {
        return completable ->
                completable.doOnSubscribe(subscription -> {
                }).doAfterTerminate(() -> {
                });
    }

    public static Observable<Boolean> consumeProduct(c_2 iabHelper, String skuItem) {
        // fromCallable defers the call until subscription and emits its Boolean result once; a
        // thrown exception becomes onError.
        return Observable.fromCallable(() -> iabHelper.c(skuItem))
                .compose(applySchedulers());
    }

}
