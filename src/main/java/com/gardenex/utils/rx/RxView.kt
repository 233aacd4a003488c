package com.gardenex.utils.rx

import android.util.Pair
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.gardenex.utils.Log

import io.d.a.b.a_2
import io.d.b_2
import io.d.d.e_2
import io.d.d.f_2
import io.d.n
import io.d.p

import java.util.concurrent.TimeUnit

fun getSizeView(view: View): n<Pair<Int, Int>> {
  return n.a(p<Pair<Int, Int>> { emitter ->
    if (!emitter.b()) {
      // The listener removes itself on the first layout pass, so one size is emitted and the
      // stream ends; a dispose before that pass removes it too.
      val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          view.viewTreeObserver.removeOnGlobalLayoutListener(this)
          emitter.a(Pair(view.width, view.height))
          emitter.s_()
        }
      }
      view.viewTreeObserver.addOnGlobalLayoutListener(listener)
      emitter.a(e_2 { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) })
    }
  })
}

fun delayView(millis: Long): b_2 {
  return n.a(millis, TimeUnit.MILLISECONDS, a_2.a())
          .b(f_2<Long> { Log.v("delayView complete") })
          .c()
}

fun getLinearLayoutParams(view: View): n<LinearLayout.LayoutParams> {
  return n.a(p<LinearLayout.LayoutParams> { emitter ->
    if (!emitter.b()) {
      // Throws unless the view's layout params are LinearLayout.LayoutParams.
      val layoutParams = view.layoutParams as LinearLayout.LayoutParams
      emitter.a(layoutParams)
      emitter.s_()
    }
  })
}
