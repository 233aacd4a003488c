/** Stand-in for the Kotlin synthetic views of layout fragment_confirm_registration: each a findViewById on the fragment's view. */
package kotlinx.android.synthetic.main.fragment_confirm_registration

import android.support.v4.app.Fragment
import android.widget.Button
import android.widget.TextView
import com.gardenex.R

val Fragment.txtDescConfirm get() = view!!.findViewById<TextView>(R.id.txtDescConfirm)
val Fragment.txtResendPin get() = view!!.findViewById<TextView>(R.id.txtResendPin)
val Fragment.btnNext get() = view!!.findViewById<Button>(R.id.btnNext)
val Fragment.btnHasAccount get() = view!!.findViewById<TextView>(R.id.btnHasAccount)
