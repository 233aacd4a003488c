/*
 * Shows a trip search form where the user picks a start area, a destination, a seat count, a date
 * and a time, then filters the trips the presenter loads. Each change re-filters and rebinds the
 * main button to open matching trips, open similar trips, or create a new trip. onCreateView
 * injects and registers the presenter, and onViewCreated prepares the dialogs and button listeners
 * and requests trips. The presenter answers through showTrips, which stores the list and only then
 * attaches the form listeners, since every form change runs filterTrips over that list.
 * onDestroyView unregisters the presenter.
 */
package com.gardenex.ui.trips

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.prolificinteractive.materialcalendarview.*
import com.gardenex.App
import com.gardenex.R
import com.gardenex.model.data.area.Area
import com.gardenex.model.data.trip.Trip
import com.gardenex.Screens.MainScreen
import com.gardenex.Screens.ProductScreen
import com.gardenex.Screens.FilteredListScreen as SimilarTripsScreen
import com.gardenex.Screens.TripDetailScreen
import com.gardenex.Screens.TripsScreen
import com.gardenex.service.auth.TripFilter
import com.gardenex.service.auth.TripFilter as Filter
import com.gardenex.ui.common.area.AreaSelectActivity
import com.gardenex.ui.common.calendar.CalendarDialogFragment
import com.gardenex.ui.common.view.circles.NikoCircleGroup
import com.gardenex.ui.common.view.closeEditText.CloseEditText
import com.gardenex.utils.Log
import com.gardenex.utils.TimeUtils
import com.gardenex.utils.ViewUtils
import com.gardenex.utils.rx.fadeIn
import com.gardenex.utils.rx.fadeOn
import ru.terrakok.cicerone.Router
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import kotlinx.android.synthetic.main.fragment_create_trip.*
import java.util.Comparator
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements the date and time dialog callbacks so the dialogs built in initFragments report back
 * here. Selection state (fromArea, toArea, freeSeats, date, time) is read through the base class's
 * properties and written through its setters.
 */
class TripSearchFragment : AreaSelectActivity(), TripsView,
        TimePickerDialogFragment.OnTimeSelectedListener,
        CalendarDialogFragment.OnDateSelectedListener {

    @Inject lateinit var router: Router
    private lateinit var timeFragment: TimePickerDialogFragment
    private lateinit var calendarFragment: CalendarDialogFragment
    private lateinit var createTripListener: View.OnClickListener
    private lateinit var findSimilarTripsListener: View.OnClickListener
    private lateinit var findFilteredTripsListener: View.OnClickListener
    /**
     * Assigned in showTrips; filterTrips reads it, so any path into filterTrips before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trips: List<Trip>
    /**
     * Written by the first pass of filterTrips, then read by that method's second pass and by
     * findSimilarTripsListener.
     */
    private lateinit var similarTrips: List<Trip>

    companion object Factory {
        fun newInstance(filter: Filter): TripSearchFragment {
            val fragment = TripSearchFragment()
            fragment.setService(filter)
            return fragment
        }

        fun newInstanceWithDefaultFilter(): TripSearchFragment {
            val fragment = TripSearchFragment()
            // The default filter limits results to 25 and keeps status "ok".
            fragment.setService(TripFilter.builder().setLimit(25).setStatus("ok").build())
            return fragment
        }
    }

    @Inject lateinit var presenter: TripsPresenter

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // Injection must run before the presenter is touched on the next line.
        App.component.inject(this)

        // Paired with presenter.unregister() in onDestroyView.
        presenter.register()
        return inflater.inflate(R.layout.fragment_create_trip, group, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressDialogWithMessage(R.string.progress_prepare_trip)

        circles.setColors(R.color.grey_200, R.color.colorAccent, R.color.colorAccent, R.color.grey_200)

        mainActivity.setToolbarTitle(getString(R.string.text_textview_search_companions))
        // Dialogs and listeners are built before animateCards, which starts the trip load whose
        // result can call back into showTrips.
        initFragments()
        setupClickListeners()
        animateCards()
    }

    private fun setupClickListeners() {
        createTripListener = View.OnClickListener {
            validateAndRun {
                // TimeUtils.setTime merges the chosen day and the chosen clock time into the
                // single start Date sent to the presenter.
                presenter.createTrip(fromArea, toArea, freeSeats, TimeUtils.setTime(date, time))
            }
        }

        findSimilarTripsListener = View.OnClickListener {
            validateAndRun {
                // Passes the looser similarTrips list along with a filter whose lower bound is the
                // date and whose upper bound is the time value.
                router.navigateTo(SimilarTripsScreen(similarTrips, TripFilter.builder()
                        .setFromAreaId(fromArea.id)
                        .setToAreaId(toArea.id)
                        .setFreeSeats(freeSeats)
                        .setDatetimeFrom(date)
                        .setDatetimeTo(time)
                        .build()))
            }
        }

        findFilteredTripsListener = View.OnClickListener {
            // Runs without validateAndRun, so the safe calls turn unset areas into null ids, and a
            // seat value of -1 becomes null. newChain rebuilds the stack as MainScreen followed by
            // TripsScreen.
            router.newChain(MainScreen(),
                TripsScreen(TripFilter.builder()
                        .setFromAreaId(fromArea?.id)
                        .setToAreaId(toArea?.id)
                        .setFreeSeats(freeSeats?.takeIf { it != -1 })
                        .setDatetimeFrom(date)
                        .setDatetimeTo(time)
                        .setStatus("ok")
                        .build()))
        }
    }

    /**
     * Checks seats, start, destination, date and time in that order, and stops at the first gap.
     * With nothing filled in, only the seats toast appears. A missing time only flashes its
     * background and shows no toast.
     */
    private fun validateAndRun(action: () -> Unit) {
        if (circles.selectedCircle == -1) {
            Toast.makeText(context, R.string.select_seats, Toast.LENGTH_LONG).show()
            return

        } else if (editFrom.isEmpty()) {
            Toast.makeText(context, R.string.select_start, Toast.LENGTH_LONG).show()
            // fadeIn then fadeOn flashes the empty field's background to point the user at it.
            bgEditFrom.fadeIn(duration = 600).andThen(bgEditFrom.fadeOn(500, 600)).subscribe()
            return

        } else if (editTo.isEmpty()) {
            Toast.makeText(context, R.string.select_end, Toast.LENGTH_LONG).show()
            bgEditTo.fadeIn(duration = 600).andThen(bgEditTo.fadeOn(500, 600)).subscribe()
            return

        } else if (editCalendar.isEmpty()) {
            Toast.makeText(context, R.string.select_date, Toast.LENGTH_LONG).show()
            bgEditCalendar.fadeIn(duration = 600).andThen(bgEditCalendar.fadeOn(500, 600)).subscribe()
            return

        } else if (editTime.isEmpty()) {
            bgEditTime.fadeIn(duration = 600).andThen(bgEditTime.fadeOn(500, 600)).subscribe()
            return
        }

        Log.w("dateFrom: " + date)
        Log.w("dateTo: " + time)
        Log.w("dateAndTime: " + TimeUtils.setTime(date, time))
        action.invoke()
    }

    /**
     * Each clear button resets its piece of state and calls updateHints, so the hint text and the
     * button action always follow the current form.
     */
    private fun setupFilterListeners() {
        editFrom.setOnClickListener { openFromSelector() }
        editFrom.setOnClearEditTextListener (object : CloseEditText.OnClearListener {
            override fun onClear() {
                setFromArea(null)
                updateHints()
            }
        })

        editTo.setOnClickListener { openToSelector() }
        editTo.setOnClearEditTextListener (object : CloseEditText.OnClearListener {
            override fun onClear() {
                setToArea(null)
                updateHints()
            }
        })

        editTime.setOnClickListener{ showTimePicker() }
        editTime.setOnClearEditTextListener(object : CloseEditText.OnClearListener {
            override fun onClear() {
                setTime(null)
                updateHints()
            }
        })

        editCalendar.setOnClickListener { showCalendar() }
        editCalendar.setOnClearEditTextListener (object : CloseEditText.OnClearListener {
            override fun onClear() {
                setDate(null)
                updateHints()
            }
        })

        // throttleFirst lets only the first circle click through in each 500 ms window. A position
        // of -1 is stored as null seats before the hints refresh.
        addSubscription(
                circles.circleClicks()
                        .throttleFirst(500, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(io.reactivex.functions.Consumer<Int> { setFreeSeats(if (it == -1) null else it) })
                        .subscribe(io.reactivex.functions.Consumer<Int> { updateHints() }))
    }

    private fun initFragments(){
        // Prepare calendar and time fragments for calling later
        timeFragment = TimePickerDialogFragment()
        timeFragment.setListener(this)

        calendarFragment = CalendarDialogFragment()
        // Single-date picking with no dialog title.
        calendarFragment.setRangeMode(false)
        calendarFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        calendarFragment.setOnDateSelectedListener (this)
    }

    private fun animateCards() {
        // Loads trips with DEFAULT_FILTER; the result arrives through showTrips or showError.
        presenter.loadTrips(TripFilter.DEFAULT_FILTER)

        // APPEARANCE ANIMATION !! :|
        cardOne.fadeIn()
                .andThen(cardTwo.fadeIn())
                .andThen(cardThree.fadeIn())
                .andThen(cardFour.fadeIn())
                .subscribe()
    }

    override fun showTrips(trips: List<Trip>) {
        Log.w("trips: $trips")
        this.trips = trips
        fillFields()
        // Listeners are attached after trips is set, so no form event can run filterTrips against
        // an unset list.
        setupFilterListeners()
    }

    override fun showError(it: Throwable) {
        Log.w("error: ${it.localizedMessage}")
        // Pops the child fragment manager's back stack when loading fails.
        childFragmentManager.popBackStack()
    }

    private fun showTimePicker() {
        // The isAdded guard stops a second tap from showing a dialog fragment that is already
        // added.
        if (!timeFragment.isAdded)
            timeFragment.show(childFragmentManager, "timeFragment")
    }

    private fun showCalendar() {
        if (!calendarFragment.isAdded)
            calendarFragment.show(childFragmentManager, "calendar")
    }

    private fun fillFields() {
        // The name is only written when the area's names is not null.
        fromArea?.let { if (it.names != null) editFrom.setText(it.name) }
        toArea?.let {   if (it.names != null) editTo.setText(it.name) }
        if (date != null) editCalendar.setText(TimeUtils.formatDate(context, date))
        if (time != null) editTime.setText(TimeUtils.formatHourAndMinutes(time))
        // Circle positions start at zero, so a freeSeats value of 3 selects circle 2.
        if (freeSeats != null) circles.selectedCircle = freeSeats!! - 1
        updateHints()
    }

    /**
     * Picks the time hint by whether a time is set. doOnSubscribe hides the view and swaps its
     * text before the fade runs, so the new hint fades in from alpha 0.
     */
    private fun updateHints() {
        if (!editTime.isEmpty()) {
            ViewUtils.setColoredTextRes(textDesc, R.string.textview_filter_find)

            textTimeDesc.fadeIn(duration = 600).doOnSubscribe(io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {
                textTimeDesc.alpha = 0f
                ViewUtils.setColoredTextRes(textTimeDesc, R.string.texview_text_paste_edit_time_error)
            }).subscribe()

        } else {
            textTimeDesc.fadeIn(duration = 600).doOnSubscribe(io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {
                textTimeDesc.alpha = 0f
                ViewUtils.setColoredTextRes(textTimeDesc, R.string.texview_text_paste_edit_time)
            }).subscribe()
        }

        // filterTrips sets textDesc's text, which the two lines after it then fade in from alpha
        // 0.
        filterTrips()
        textDesc.alpha = 0f
        textDesc.fadeIn(duration = 300).subscribe()
    }

    private fun filterTrips() {
        // Looser match (no destination or time filter, a few days around the date),
        // trips to the chosen destination first
        Observable.fromIterable(trips)
            .filterIf(circles.selectedCircle != -1) { 4 - occupiedSeats >= circles.selectedCircle }
            .filterIf(!editFrom.isEmpty()) { fromArea.id == this@TripSearchFragment.fromArea.id }
            .filterIf(true) { status == "ok" }
            .filterIf(!editCalendar.isEmpty()) { TimeUtils.greaterThanOrEqualDate(startTime.toDate(), TimeUtils.minusDays(date, 1)) }
            .filterIf(!editCalendar.isEmpty()) { TimeUtils.lessThanOrEqualDate(startTime.toDate(), TimeUtils.plusDays(date, 3)) }
            .sorted(Comparator<Trip> { lhs, rhs -> if (toArea != null && toArea.id != lhs.toArea.id) 1 else 0 })
            .toList()
            .blockingGet().let { arrayList -> similarTrips = arrayList }

        // The strict pass adds the destination, a one-day window starting at the chosen date, and
        // an exact start-time match against the merged date and time.
        Observable.fromIterable(trips)
            .filterIf(circles.selectedCircle != -1) { 4 - occupiedSeats >= circles.selectedCircle }
            .filterIf(!editFrom.isEmpty()) { fromArea.id == this@TripSearchFragment.fromArea.id }
            .filterIf(!editTo.isEmpty()) { toArea.id == this@TripSearchFragment.toArea.id }
            .filterIf(true) { status == "ok" }
            .filterIf(!editCalendar.isEmpty()) { TimeUtils.greaterThanOrEqualDate(startTime.toDate(), date)
                    && TimeUtils.lessThanOrEqualDate(startTime.toDate(), TimeUtils.plusDays(date, 1)) }
            .filterIf(!editTime.isEmpty()) { TimeUtils.equals(startTime.toDate(), TimeUtils.setTime(date, time)) }
            .toList()
            .blockingGet().let { arrayList ->
                when {
                    // Cases are tried in order: strict matches, then similar trips, then neither.
                    // Each case sets the hint and rebinds btnCreateTrip, so the button's action
                    // always reflects the latest filtering.
                    arrayList.isNotEmpty() -> {
                        if (isFormEmpty()) ViewUtils.setColoredTextRes(textDesc, R.string.textview_filter_all)
                        else {
                            // getNumEnding picks the word form from the string array that fits the
                            // count, for the search verb and for the trip noun.
                            val searchNumEnding = ViewUtils.getNumEnding(arrayList.size, *resources.getStringArray(R.array.search))
                            val tripsNumEnding = ViewUtils.getNumEnding(arrayList.size, *resources.getStringArray(R.array.travels))
                            ViewUtils.setColoredText(textDesc, String.format(getString(R.string.textview_filter_count, searchNumEnding, arrayList.size, tripsNumEnding)))
                        }

                        btnCreateTrip.setOnClickListener(findFilteredTripsListener)
                    }

                    similarTrips.isNotEmpty() -> {
                        ViewUtils.setColoredTextRes(textDesc, R.string.textview_filter_similar)
                        btnCreateTrip.setOnClickListener(findSimilarTripsListener)
                    }

                    else -> {
                        ViewUtils.setColoredTextRes(textDesc, R.string.textview_filter_empty)
                        btnCreateTrip.setOnClickListener(createTripListener)
                    }
                }
            }
    }

    /**
     * Applies the predicate only when b is true and otherwise returns the stream unchanged. The
     * predicate is a lambda with a Trip receiver, so its body reads Trip members directly.
     */
    private fun Observable<Trip>.filterIf(b: Boolean, filter: Trip.() -> Boolean): Observable<Trip> {
        return if (b) this.filter(io.reactivex.functions.Predicate<Trip> { filter(it) }) else this
    }

    override fun onDateSelected(date: CalendarDay?) {
        if (date != null) {
            // Dates at or past the value TimeUtils.plusDays(30) returns are rejected: the field
            // and the stored date are cleared and a toast explains why.
            if (TimeUtils.greaterThanOrEqualDate(date.date, TimeUtils.plusDays(30))) {
                editCalendar.setText(null as String?)
                setDate(null)
                showToast(R.string.toast_message_error_date)
            } else {
                setDate(date.date)
                editCalendar.setText(TimeUtils.formatDate(context, this.date))
            }

            // After a date change, a time that is already set must still produce a start at or
            // after TimeUtils.plusHours(2); otherwise the time is cleared.
            if (this.date != null && time != null) {
                if (!TimeUtils.greaterThanOrEqualDate(TimeUtils.setTime(this.date, time), TimeUtils.plusHours(2))) {
                    editTime.setText(null as String?)
                    setTime(null)
                    showMessage(getString(R.string.toast_message_error_time))
                }
            }
        }

        // Runs even for a null date, so the hints and button still refresh.
        updateHints()
    }

    override fun onTimeSelected(timeStamp: Long) {
        val time = Date(timeStamp)

        if (this.date != null) {
            // The time is stored before the check because the check reads this.time through
            // TimeUtils.setTime.
            setTime(Date(timeStamp))

            if (!TimeUtils.greaterThanOrEqualDate(TimeUtils.setTime(this.date, this.time), TimeUtils.plusHours(2))) {
                editTime.setText(null as String?)
                setTime(null)
                showMessage(getString(R.string.toast_message_error_time))
            } else {
                editTime.setText(TimeUtils.formatHourAndMinutes(time))
                setTime(time)
            }

        } else {
            // With no date chosen yet, any time is accepted. onDateSelected checks it once a date
            // arrives.
            editTime.setText(TimeUtils.formatHourAndMinutes(time))
            setTime(time)
        }

        updateHints()
    }

    override fun onFromAreaSelected(area: Area) {
        // The new area is stored before the comparison so the check reads it. If it equals the
        // destination, it is reset to null and the field cleared.
        setFromArea(area)
        if (toArea != null && toArea.id == fromArea.id) {
            setFromArea(null)
            editFrom.setText(null as String?)
            showMessage(getString(R.string.toast_message_equal_toArea))
            updateHints()
            return
        } else
            editFrom.setText(fromArea.name)
        updateHints()
    }

    override fun onToAreaSelected(area: Area) {
        // Mirrors onFromAreaSelected: a destination equal to the start area is reset to null.
        setToArea(area)
        if (fromArea != null && fromArea.id == toArea.id) {
            setToArea(null)
            editTo.setText(null as String?)
            showMessage(getString(R.string.toast_message_equal_fromArea))
            updateHints()
            return
        } else editTo.setText(toArea.name)
        updateHints()
    }

    override fun openPurchaseFragment() {
        router.navigateTo(ProductScreen())
    }

    override fun showTripCreated(tripId: String) {
        // Subscribes to the Firebase Messaging topic named by the new trip id, bumps the trip
        // counter, and resets navigation to MainScreen followed by the trip's detail screen.
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic(tripId)
        mainActivity.addCounter("myTripCounter")
        Toast.makeText(activity, R.string.toast_success_create_trip, Toast.LENGTH_LONG).show()
        router.newChain(MainScreen(), TripDetailScreen(tripId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unregister()
    }

    override fun getAreaSelectType(): Int {
        return 1005
    }

    private fun isFormEmpty(): Boolean {
        // The time field is not checked, so a form with only a time set still counts as empty.
        return editFrom.isEmpty() && editTo.isEmpty() && circles.selectedCircle == -1 && editCalendar.isEmpty()
    }

    /**
     * Subscribing installs the click listener that emits circle positions, and disposing sets it
     * back to null. The group holds one listener, so a second subscription replaces the first
     * one's listener.
     */
    private fun NikoCircleGroup.circleClicks(): Observable<Int> {
        return Observable.create(ObservableOnSubscribe<Int> { observableEmitter ->
            setOnClickCircleListener(NikoCircleGroup.OnClickCircleListener{ position -> observableEmitter.onNext(position) })
            observableEmitter.setCancellable(io.reactivex.functions.Cancellable { setOnClickCircleListener(null) })
        })
    }
}
