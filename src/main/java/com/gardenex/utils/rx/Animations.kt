package com.gardenex.utils.rx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.view.View
import android.widget.TextView

import com.gardenex.utils.constants.Anim

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

// Each animation starts when its Completable is subscribed to and completes when it ends, so
// chained ones run one after another. Every helper is there in two forms, fadeIn(view) and
// view.fadeIn(); the extensions carry another JVM name because both take the view first.

private val STANDARD = Anim.STANDARD_DURATION.toLong()

private fun Animator.play(onStart: () -> Unit = {}, onEnd: () -> Unit = {}): Completable = Observable.create(ObservableOnSubscribe<Any> { emitter ->
  addListener(object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
      onEnd()
      emitter.onComplete()
    }
  })
  onStart()
  start()
}).ignoreElements()

/** To full opacity, after delay ms; an invisible view is made visible, from full transparency. */
fun fadeIn(view: View, duration: Long = STANDARD, delay: Long = 0): Completable = view.fadeIn(duration, delay)

@JvmName("fadeInView")
fun View.fadeIn(duration: Long = STANDARD, delay: Long = 0): Completable =
    ObjectAnimator.ofFloat(this, View.ALPHA, 1f).setDuration(duration).apply { startDelay = delay }.play(onStart = {
      if (visibility == View.INVISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
      }
    })

/** To full transparency, after delay ms; a visible view is then made invisible, so it takes no taps. */
fun fadeOn(view: View, duration: Long = STANDARD, delay: Long = 0): Completable = view.fadeOn(duration, delay)

@JvmName("fadeOnView")
fun View.fadeOn(duration: Long = STANDARD, delay: Long = 0): Completable =
    ObjectAnimator.ofFloat(this, View.ALPHA, 0f).setDuration(duration).apply { startDelay = delay }.play(onEnd = {
      if (visibility == View.VISIBLE) visibility = View.INVISIBLE
    })

/** The text colour of a TextView, the card colour of a CardView, else the background colour. */
fun animColor(view: View, @ColorRes from: Int, @ColorRes to: Int): Completable = view.animColor(from, to)

@JvmName("animColorView")
fun View.animColor(@ColorRes from: Int, @ColorRes to: Int): Completable {
  val view = this
  return ValueAnimator.ofArgb(ContextCompat.getColor(context, from), ContextCompat.getColor(context, to)).setDuration(STANDARD).apply {
    addUpdateListener {
      val color = it.animatedValue as Int
      when (view) {
        is TextView -> view.setTextColor(color)
        is CardView -> view.setCardBackgroundColor(color)
        else -> view.setBackgroundColor(color)
      }
    }
  }.play()
}

/** The layout height, in pixels. */
fun animHeight(view: View, from: Int, to: Int, duration: Long): Completable = view.animHeight(from, to, duration)

@JvmName("animHeightView")
fun View.animHeight(from: Int, to: Int, duration: Long = STANDARD): Completable {
  val view = this
  return ValueAnimator.ofInt(from, to).setDuration(duration).apply {
    addUpdateListener {
      view.layoutParams.height = it.animatedValue as Int
      view.requestLayout()
    }
  }.play()
}
