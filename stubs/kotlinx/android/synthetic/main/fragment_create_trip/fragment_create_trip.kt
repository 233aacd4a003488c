/** Stand-in for the Kotlin synthetic views of layout fragment_create_trip: each a findViewById on the fragment's view. */
package kotlinx.android.synthetic.main.fragment_create_trip

import android.support.v4.app.Fragment
import android.support.v7.widget.CardView
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.gardenex.R
import com.gardenex.ui.common.view.circles.NikoCircleGroup
import com.gardenex.ui.common.view.closeEditText.CloseEditText

/**
 * Each getter searches the fragment's view anew and throws when there is no view or no such id,
 * while Kotlin synthetics cache views and give null.
 */
val Fragment.cardOne: CardView get() = view!!.findViewById(R.id.cardOne)!!
val Fragment.cardTwo: CardView get() = view!!.findViewById(R.id.cardTwo)!!
val Fragment.cardThree: CardView get() = view!!.findViewById(R.id.cardThree)!!
val Fragment.cardFour: CardView get() = view!!.findViewById(R.id.cardFour)!!
val Fragment.bgEditFrom: View get() = view!!.findViewById(R.id.bgEditFrom)!!
val Fragment.bgEditTo: View get() = view!!.findViewById(R.id.bgEditTo)!!
val Fragment.bgEditCalendar: View get() = view!!.findViewById(R.id.bgEditCalendar)!!
val Fragment.bgEditTime: View get() = view!!.findViewById(R.id.bgEditTime)!!
val Fragment.textTimeDesc: TextView get() = view!!.findViewById(R.id.textTimeDesc)!!
val Fragment.textDesc: TextView get() = view!!.findViewById(R.id.textDesc)!!
val Fragment.btnCreateTrip: Button get() = view!!.findViewById(R.id.btnCreateTrip)!!
val Fragment.circles: NikoCircleGroup get() = view!!.findViewById(R.id.circles)!!
val Fragment.editFrom: CloseEditText get() = view!!.findViewById(R.id.editFrom)!!
val Fragment.editTo: CloseEditText get() = view!!.findViewById(R.id.editTo)!!
val Fragment.editCalendar: CloseEditText get() = view!!.findViewById(R.id.editCalendar)!!
val Fragment.editTime: CloseEditText get() = view!!.findViewById(R.id.editTime)!!
