/*
 * Drives the phone-and-password registration screen. It animates the layout in, builds the full
 * phone number from a country-code field and a phone field, and checks the input when next is
 * tapped before replacing the navigation root with the credentials screen. Views are wired in
 * onViewCreated. EventBus registration is tied to onResume and onPause, so phone events update the
 * country code only while the fragment is resumed. Whether the user-agreement dialog comes between
 * the tap and submission depends on what the activity reports.
 */
package com.gardenex.ui.reg.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gardenex.App
import com.gardenex.R
import com.gardenex.model.event.PhoneEvent
import com.gardenex.ui.common.BaseFragment
import com.gardenex.ui.reg.RegV2Activity
import com.gardenex.ui.reg.UserAgreementDialog
import com.gardenex.utils.BitmapUtils
import com.gardenex.utils.SimpleTextWatcher
import com.gardenex.utils.ViewUtils
import com.gardenex.utils.rx.animHeight
import com.gardenex.utils.rx.delayView
import com.gardenex.utils.rx.fadeIn
import com.gardenex.utils.rx.fadeOn

import ru.terrakok.cicerone.Router

import io.reactivex.Completable

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_phone_and_password.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhoneAndPasswordFragment : BaseFragment() {

  @Inject
  lateinit var router: Router

  private var phoneEvent: PhoneEvent? = null
  private lateinit var phoneDialogFragment: CountryCodeDialog

  /**
   * Decides both whether the password field fades in at start and which validation branch
   * submitRegistration takes. It is read in onViewCreated, so it must be set before the view is
   * created to affect the animation.
   */
  var passwordEnabled: Boolean = false

  override fun onCreateView(
          inflater: LayoutInflater, container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View? {
    // Injection runs before inflation so that router is set before any click handler can use it.
    App.component().inject(this)
    return inflater.inflate(R.layout.fragment_phone_and_password, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    btnHasAccount.setOnClickListener {
      (activity as RegV2Activity).setStatusBarTransparent()
    }

    // These views start fully transparent, which keeps them hidden until their turn in the fade
    // sequence below.
    btnHasAccount.alpha = 0f
    titleReg.alpha = 0f
    textButton.alpha = 0f

    val size = BitmapUtils.getScreenSize(activity)

    // Each step starts only after the previous one completes. The background grows from 0 to the
    // screen height over 700 ms, then the title, button and text fade in for 300 ms each, and the
    // password field follows only when passwordEnabled. After a 350 ms pause the inputs get white
    // backgrounds, and then the reset link and the social block appear.
    addSubscription(animHeight(background, 0, size.y, 700L)
            .concatWith(titleReg.fadeIn(duration = 300L))
            .concatWith(btnHasAccount.fadeIn(duration = 300L))
            .concatWith(textButton.fadeIn(duration = 300L))
            .concatWith(if (passwordEnabled) editPassword.fadeOn(duration = 300L) else Completable.complete())
            .concatWith(delayView(350L).doOnComplete { ->
              lrEditPhone.setBackgroundResource(R.drawable.rounded_edittext_white)
              editPhone.setBackgroundEdit(R.drawable.rounded_edittext_white)
              editPassword.setBackgroundEdit(R.drawable.rounded_edittext_white)
            })
            .concatWith(resetPassword.fadeOn(duration = 350L))
            .concatWith(rlSocialNetworks.fadeOn(300L, 350L))
            .subscribe())

    setupNextButton()
    setupCountryCodeWatcher()

    arrow.setOnClickListener {
      showPhoneDialog()
    }
  }

  private fun setupNextButton() {
    btnNext.setOnClickListener {
      // When setStatusBarPrimary returns false, the agreement dialog is shown and submission waits
      // for onAgree, while onDecline does nothing. A true result submits at once.
      if (!(activity as RegV2Activity).setStatusBarPrimary()) {
        UserAgreementDialog.Companion.newInstance(object : UserAgreementDialog.UserChoiceListener {
          override fun onAgree() {
            submitRegistration()
          }

          override fun onDecline() {
          }
        }).show(childFragmentManager, "dialog_rules")
      } else {
        submitRegistration()
      }
    }
  }

  private fun submitRegistration() {
    // With passwordEnabled, only the phone is validated and null is passed as the password.
    // Otherwise the password must also have at least six characters. Invalid input leaves
    // navigation unchanged.
    if (passwordEnabled) {
      if (ViewUtils.isValidPhoneNumber(getPhoneNumber())) {
        // newRootScreen replaces the whole navigation chain with the credentials screen.
        router.newRootScreen(RegV2Activity.RegScreens.CredentialsScreen(getPhoneNumber(), null))
      }
    } else {
      if (ViewUtils.isValidPhoneNumber(getPhoneNumber()) && editPassword.text.length >= 6) {
        router.newRootScreen(RegV2Activity.RegScreens.CredentialsScreen(getPhoneNumber(), editPassword.text))
      }
    }
    // The keyboard is hidden whether or not validation passed.
    ViewUtils.hideKeyboard(editPhone)
  }

  private fun showPhoneDialog() {
    phoneDialogFragment = CountryCodeDialog()
    phoneDialogFragment.show(childFragmentManager, "dialog_phone")
  }

  override fun onResume() {
    super.onResume()
    EventBus.getDefault().register(this)
  }

  override fun onPause() {
    EventBus.getDefault().unregister(this)
    super.onPause()
  }

  private fun getPhoneNumber(): String {
    // The country code text is joined directly to the phone digits, so "+1" and "5550100" give
    // "+15550100".
    return countryCode.text.toString() + editPhone.text
  }

  // Keeps the "+" prefix in the country code field when it gets erased
  private fun setupCountryCodeWatcher() {
    countryCode.addTextChangedListener(object : SimpleTextWatcher() {
      override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Only an empty field triggers this, since "+" is one character long.
        if (charSequence.toString().length < "+".length) {
          val listener = this
          // The listener is detached while the text is set so that setText does not re-enter this
          // callback, then attached again.
          countryCode.removeTextChangedListener(listener)
          countryCode.setText("+")
          countryCode.setSelection(countryCode.text.length)
          countryCode.addTextChangedListener(listener)
        }
      }
    })
  }

  /**
   * Delivered on the main thread because it writes to views, and the cursor is moved to the end of
   * the new code.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPhoneEvent(event: PhoneEvent) {
    this.phoneEvent = event
    countryCode.setText(event.number)
    countryCode.setSelection(countryCode.text.length)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
