/*
 * Shows trips that match a trip the user is about to create, in a side-scrolling pager, with two
 * choices: create the trip anyway or return home to change the filter. newInstance stores the trip
 * list and the filter on the fragment, and onCreateView reads them to fill the pager. The
 * presenter is registered in onCreateView and unregistered in onDestroyView. Between those calls
 * it reports back through openPurchaseFragment or onTripCreated, which both navigate with the
 * injected Router.
 */
package com.gardenex.ui.createtrip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.firebase.messaging.FirebaseMessaging
import com.gardenex.App
import com.gardenex.R
import com.gardenex.Screens.HomeScreen
import com.gardenex.Screens.MainScreen
import com.gardenex.Screens.ProductScreen
import com.gardenex.Screens.TripDetailScreen
import com.gardenex.model.data.trip.Trip
import com.gardenex.databinding.FragmentSimilarTripsBinding
import com.gardenex.service.auth.TripFilter
import com.gardenex.ui.common.fragment.IdentityFragment
import com.gardenex.utils.TimeUtils
import com.gardenex.utils.ViewUtils
import com.gardenex.utils.rx.fadeIn
import ru.terrakok.cicerone.Router
import java.util.HashMap
import javax.inject.Inject

class SimilarTripsFragment : IdentityFragment(), CreateTripView {
    companion object Factory {
        /**
         * Use this factory rather than the constructor: onCreateView reads list and service, and
         * only this method sets them.
         */
        fun newInstance(list: List<Trip>, filter: TripFilter): SimilarTripsFragment {
            val fragment = SimilarTripsFragment()
            fragment.list = list
            fragment.service = filter
            return fragment
        }
    }

    @Inject
    lateinit var similarTripPresenter: CreateTripPresenter

    @Inject
    lateinit var router: Router

    private lateinit var view: FragmentSimilarTripsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = FragmentSimilarTripsBinding.inflate(inflater, container, false)
        // Paired with unregister in onDestroyView, so the presenter reports only while this view
        // exists.
        similarTripPresenter.register()
        App.component().inject(this)
        mainActivity.showToolbar(getString(R.string.toolbar_title_similar_trips))
        // With 32 converted by ViewUtils.toPx as side padding and clipToPadding off, the edges of
        // the neighbouring pages show beside the current one.
        view.pagerTrips.setPadding(ViewUtils.toPx(resources, 32), 0, ViewUtils.toPx(resources, 32), 0)
        view.pagerTrips.clipToPadding = false
        val list = list
        showTrips(list)
        view.waitTrip.setOnClickListener {
            val fromArea = fromArea
            val toArea = toArea
            val freeSeats = freeSeats
            // TimeUtils.setTime merges the chosen date and time into the single date value the
            // presenter expects.
            val date = TimeUtils.setTime(date, time)
            similarTripPresenter.createTrip(fromArea, toArea, freeSeats, date)
        }
        // replaceScreen swaps this screen for HomeScreen with the same filter, so Back does not
        // return to this list.
        view.changeParams.setOnClickListener { router.replaceScreen(HomeScreen(service)) }
        return view.root
    }


    fun showTrips(trips: List<Trip>) {
        addSubscription(
            fadeIn(view.card)
                    .andThen(fadeIn(view.rlSimilar))
                    .subscribe()
        )
        view.image.visibility = View.GONE
        val context = context
        // The adapter gets the router so that each page can navigate on its own.
        view.pagerTrips.adapter = TripPagerAdapter(router, context, trips)
    }

    override fun openPurchaseFragment() {
        router.navigateTo(ProductScreen())
    }

    override fun onTripCreated(tripId: String) {
        // Subscribing to a topic named after the trip id lets this device get push messages sent
        // for that trip.
        FirebaseMessaging.getInstance().subscribeToTopic(tripId)
        mainActivity.addCounter("myTripCounter")
        Toast.makeText(activity, R.string.toast_success_create_trip, Toast.LENGTH_LONG).show()
        // newChain goes back to the root and then opens MainScreen and TripDetailScreen, so Back
        // from the trip detail lands on the main screen.
        router.newChain(MainScreen(), TripDetailScreen(tripId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        similarTripPresenter.unregister()
        clearViewCache()
    }

    /**
     * Created on demand, so it can be null; clearViewCache uses a safe call for that reason.
     */
    private var viewCache: HashMap<Int, View>? = null
    fun clearViewCache() {
        viewCache?.clear()
    }


}
