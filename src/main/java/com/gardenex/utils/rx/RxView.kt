/*
 * Wraps view measurement, layout parameters and main-thread delays in RxJava streams so they can
 * be chained, as the registration screen does with delayView between its animations.
 */
package com.gardenex.utils.rx

import android.util.Pair
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.gardenex.utils.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.functions.Cancellable
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import java.util.concurrent.TimeUnit

/**
 * Emits a single Pair of width then height, read inside the layout callback rather than at
 * subscription.
 */
fun getSizeView(view: View): Observable<Pair<Int, Int>> {
  return Observable.create(ObservableOnSubscribe<Pair<Int, Int>> { emitter ->
    if (!emitter.isDisposed()) {
      // The listener removes itself on the first layout pass, so one size is emitted and the
      // stream ends; a dispose before that pass removes it too.
      val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          view.viewTreeObserver.removeOnGlobalLayoutListener(this)
          emitter.onNext(Pair(view.width, view.height))
          emitter.onComplete()
        }
      }
      view.viewTreeObserver.addOnGlobalLayoutListener(listener)
      emitter.setCancellable(Cancellable { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) })
    }
  })
}

fun delayView(millis: Long): Completable {
  // The timer runs on the main thread and ignoreElements drops its one tick, so the Completable
  // only signals completion after millis.
  return Observable.timer(millis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
          .doOnNext(Consumer<Long> { Log.v("delayView complete") })
          .ignoreElements()
}

fun getLinearLayoutParams(view: View): Observable<LinearLayout.LayoutParams> {
  return Observable.create(ObservableOnSubscribe<LinearLayout.LayoutParams> { emitter ->
    if (!emitter.isDisposed()) {
      // The cast requires the view's params to be LinearLayout.LayoutParams. The current params
      // are emitted once and the stream completes at once.
      val layoutParams = view.layoutParams as LinearLayout.LayoutParams
      emitter.onNext(layoutParams)
      emitter.onComplete()
    }
  })
}
