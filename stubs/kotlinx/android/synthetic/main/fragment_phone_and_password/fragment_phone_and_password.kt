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

val Fragment.background get() = view!!.findViewById<View>(R.id.background)
val Fragment.titleReg get() = view!!.findViewById<TextView>(R.id.titleReg)
val Fragment.lrEditPhone get() = view!!.findViewById<LinearLayout>(R.id.lrEditPhone)
val Fragment.countryCode get() = view!!.findViewById<EditText>(R.id.countryCode)
val Fragment.arrow get() = view!!.findViewById<ImageView>(R.id.arrow)
val Fragment.btnNext get() = view!!.findViewById<Button>(R.id.btnNext)
val Fragment.resetPassword get() = view!!.findViewById<TextView>(R.id.resetPassword)
val Fragment.rlSocialNetworks get() = view!!.findViewById<RelativeLayout>(R.id.rlSocialNetworks)
val Fragment.textButton get() = view!!.findViewById<TextView>(R.id.textButton)
val Fragment.btnHasAccount get() = view!!.findViewById<TextView>(R.id.btnHasAccount)
