/** Stand-in for the Kotlin synthetic views of layout fragment_phone_and_password: each a findViewById on the fragment's view. */
package kotlinx.android.synthetic.main.fragment_phone_and_password

import android.support.v4.app.Fragment
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.gardenex.R
import com.gardenex.ui.common.view.closeEditText.CloseEditText

/**
 * Each access searches the view tree again, unlike Kotlin Android Extensions, which caches the
 * views it has found for each fragment.
 */
val Fragment.background: View get() = view!!.findViewById(R.id.background)!!
val Fragment.titleReg: TextView get() = view!!.findViewById(R.id.titleReg)!!
val Fragment.lrEditPhone: LinearLayout get() = view!!.findViewById(R.id.lrEditPhone)!!
val Fragment.countryCode: EditText get() = view!!.findViewById(R.id.countryCode)!!
val Fragment.arrow: ImageView get() = view!!.findViewById(R.id.arrow)!!
val Fragment.btnNext: Button get() = view!!.findViewById(R.id.btnNext)!!
val Fragment.resetPassword: TextView get() = view!!.findViewById(R.id.resetPassword)!!
val Fragment.rlSocialNetworks: RelativeLayout get() = view!!.findViewById(R.id.rlSocialNetworks)!!
val Fragment.textButton: TextView get() = view!!.findViewById(R.id.textButton)!!
val Fragment.btnHasAccount: TextView get() = view!!.findViewById(R.id.btnHasAccount)!!
val Fragment.editPhone: CloseEditText get() = view!!.findViewById(R.id.editPhone)!!
val Fragment.editPassword: CloseEditText get() = view!!.findViewById(R.id.editPassword)!!
