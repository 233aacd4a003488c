/** Stand-in for the Kotlin synthetic views of layout fragment_create_trip: each a findViewById on the fragment's view. */
package kotlinx.android.synthetic.main.fragment_create_trip

import android.support.v4.app.Fragment
import android.support.v7.widget.CardView
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.gardenex.R

val Fragment.cardOne get() = view!!.findViewById<CardView>(R.id.cardOne)
val Fragment.cardTwo get() = view!!.findViewById<CardView>(R.id.cardTwo)
val Fragment.cardThree get() = view!!.findViewById<CardView>(R.id.cardThree)
val Fragment.cardFour get() = view!!.findViewById<CardView>(R.id.cardFour)
val Fragment.bgEditFrom get() = view!!.findViewById<View>(R.id.bgEditFrom)
val Fragment.bgEditTo get() = view!!.findViewById<View>(R.id.bgEditTo)
val Fragment.bgEditCalendar get() = view!!.findViewById<View>(R.id.bgEditCalendar)
val Fragment.bgEditTime get() = view!!.findViewById<View>(R.id.bgEditTime)
val Fragment.textTimeDesc get() = view!!.findViewById<TextView>(R.id.textTimeDesc)
val Fragment.textDesc get() = view!!.findViewById<TextView>(R.id.textDesc)
val Fragment.btnCreateTrip get() = view!!.findViewById<Button>(R.id.btnCreateTrip)
