/** Stand-in for the Kotlin synthetic views of layout fragment_confirm_registration: each a findViewById on the fragment's view. */
package kotlinx.android.synthetic.main.fragment_confirm_registration

import android.support.v4.app.Fragment
import android.widget.Button
import android.widget.TextView
import com.gardenex.R
import com.gardenex.ui.common.view.enterNumber.enterNumber.EnterNumberView

val Fragment.txtDescConfirm: TextView get() = view!!.findViewById(R.id.txtDescConfirm)!!
val Fragment.txtResendPin: TextView get() = view!!.findViewById(R.id.txtResendPin)!!
val Fragment.btnNext: Button get() = view!!.findViewById(R.id.btnNext)!!
val Fragment.btnHasAccount: TextView get() = view!!.findViewById(R.id.btnHasAccount)!!
val Fragment.enterPin: EnterNumberView get() = view!!.findViewById(R.id.enterPin)!!
