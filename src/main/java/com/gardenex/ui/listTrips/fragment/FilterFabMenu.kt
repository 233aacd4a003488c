/*
 * Shows a filter button that either asks the listener to open the filter screen or toggles a
 * dimmed overlay with a clear-filter button. Clicks go from the init handler into showWindow or
 * hideWindow. Each of these chains an Rx background color animation with a fade of the clear
 * button. Only when that chain completes does it flip opened and reapply the theme.
 * isFilterEnabled is queried again on every click, show and theme pass.
 */
package com.gardenex.ui.listTrips.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.support.v4.content.ContextCompat
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.gardenex.R
import com.gardenex.utils.Log
import com.gardenex.utils.rx.animColor
import com.gardenex.utils.rx.fadeIn
import com.gardenex.utils.rx.fadeOn
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton
import io.reactivex.Completable

/**
 * Extends ContextWrapper around the given context, so the baseContext used in applyTheme is that
 * same context.
 */
class FilterFabMenu(
        private val context: Context,
        private val fabLayout: RelativeLayout,
        private val openFilterBtn: RapidFloatingActionButton,
        val clearFilterBtn: RapidFloatingActionButton,
        val onFilterSelectedListener: OnFilterSelectedListener
) : ContextWrapper(context) {

    /**
     * Set only in the completion of the show or hide chain, so while an animation runs it still
     * holds the previous state.
     */
    private var opened = false
    private var fabClickListener: OnFabClickListener? = null

    init {
        applyTheme()

        openFilterBtn.setOnClickListener {
            // The overlay is open with the clear button showing, so a second tap opens the filter
            // screen and also closes the overlay.
            if (clearFilterBtn.visibility == View.VISIBLE && opened) {
                Log.v("click open filter")
                fabClickListener?.onOpenFilter()
                hideWindow()
            } else if (!onFilterSelectedListener.isFilterEnabled()) {
                Log.v("click open filter")
                fabClickListener?.onOpenFilter()
            } else {
                // With an active filter the tap toggles the overlay; a tap during an animation
                // still sees the old opened value.
                if (opened) {
                    hideWindow()
                } else {
                    showWindow()
                }
            }
        }
    }

    fun setOnFabClickListener(onFabClickListener: OnFabClickListener) {
        fabClickListener = onFabClickListener
    }

    @SuppressLint("CheckResult")
    private fun showWindow() {
        fabLayout.setOnTouchListener(
                outsideTouchListener)
        // The clear button gets its listener and fades in only when a filter is active; otherwise
        // an already completed Completable lets the chain finish after the color animation alone.
        animColor(fabLayout, android.R.color.transparent, R.color.bg_fab_layout).andThen(
                if (onFilterSelectedListener.isFilterEnabled()) {
                    clearFilterBtn.setOnClickListener(closeListener)
                    fadeIn(clearFilterBtn)
                } else {
                    clearFilterBtn.setOnClickListener(null)
                    Completable.complete()
                }).subscribe {
            applyTheme()
            opened = true
        }
    }

    @SuppressLint("CheckResult")
    private fun hideWindow() {
        fabLayout.setOnTouchListener(null)
        animColor(fabLayout, R.color.bg_fab_layout, android.R.color.transparent)
                .doOnSubscribe { clearFilterBtn.setOnClickListener(null) }.andThen(
                fadeOn(clearFilterBtn)).subscribe {
            applyTheme()
            opened = false
        }
    }

    /**
     * Returns true for every event, so the overlay consumes all touches on fabLayout; it hides
     * only on ACTION_UP and only when opened. It is initialised after the init block runs, but it
     * is first read in showWindow, which only runs on a click after construction.
     */
    private val outsideTouchListener = View.OnTouchListener { _, motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            Log.v("click to window")
            if (opened) {
                hideWindow()
            }
        }
        true
    }

    private val closeListener = View.OnClickListener {
        Log.v("click close filter")
        fabClickListener?.onCloseFilter()
        hideWindow()
    }

    /**
     * Picks purple colors and the active icon when a filter is enabled, and white and grey with
     * the plain icon otherwise, then calls build() after the setters.
     */
    private fun applyTheme() {
        if (onFilterSelectedListener.isFilterEnabled()) {
            openFilterBtn.setNormalColor(ContextCompat.getColor(baseContext, R.color.purpure_800))
            openFilterBtn.setPressedColor(ContextCompat.getColor(baseContext, R.color.purpure_900))
            openFilterBtn.setButtonDrawable(ContextCompat.getDrawable(baseContext, R.drawable.filter_active))
        } else {
            openFilterBtn.setNormalColor(ContextCompat.getColor(baseContext, R.color.white))
            openFilterBtn.setPressedColor(ContextCompat.getColor(baseContext, R.color.grey_300))
            openFilterBtn.setButtonDrawable(ContextCompat.getDrawable(baseContext, R.drawable.filter))
        }
        openFilterBtn.build()
    }

    interface OnFilterSelectedListener {
        fun isFilterEnabled(): Boolean
    }

    interface OnFabClickListener {
        fun onOpenFilter()

        fun onCloseFilter()
    }
}
