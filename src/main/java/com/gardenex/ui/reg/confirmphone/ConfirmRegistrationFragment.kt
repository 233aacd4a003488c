/*
 * Runs the phone confirmation step of registration. It starts verification of the stored phone
 * through the presenter, collects the PIN, and renders presenter callbacks for the timer, resend,
 * errors and success. setPhone and the presenter must both be set before the view is created,
 * because onViewCreated reads both. A successful confirmation is handed on by posting
 * PhoneAuthData on the default EventBus rather than by a direct call.
 */
package com.gardenex.ui.reg.confirmphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.auth.PhoneAuthCredential
import com.gardenex.R
import com.gardenex.model.event.PhoneAuthData
import com.gardenex.ui.common.BaseFragment
import com.gardenex.ui.common.view.enterNumber.enterNumber.EnterNumberView
import com.gardenex.ui.reg.RegV2Activity
import com.gardenex.utils.FirebaseLogEvent
import com.gardenex.utils.Log
import com.gardenex.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_confirm_registration.*
import org.greenrobot.eventbus.EventBus

class ConfirmRegistrationFragment : BaseFragment(), ConfirmPhoneView {

    /**
     * lateinit, so reading it before assignment throws; it must be assigned before onViewCreated.
     */
    lateinit var confirmPhonePresenter: ConfirmPhonePresenter

    private var phone: String? = null

    private var refCode: String? = null
    /**
     * phone is passed to verifyPhoneNumber, and both values are carried into PhoneAuthData on
     * success; refCode may be null.
     */
    fun setPhone(phone: String, refCode: String?) {
        this.phone = phone
        this.refCode = refCode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        FirebaseLogEvent.logOpenedWindow(context, ConfirmRegistrationFragment::class.java.simpleName)
        return inflater.inflate(R.layout.fragment_confirm_registration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Casts the host activity to RegV2Activity, so any other host makes this cast, and the one
        // in showVerificationError, throw ClassCastException.
        btnHasAccount.setOnClickListener {
            (activity as RegV2Activity).setStatusBarTransparent()
        }

        Log.w("номер пользователя: $phone")
        confirmPhonePresenter.verifyPhoneNumber(phone, activity)

        // Any edit disables Next and a complete PIN enables it again, so the button tracks whether
        // the PIN is complete.
        enterPin.setOnTextListener(object : EnterNumberView.OnTextListener {
            override fun onFieldChanged() {
                btnNext.isEnabled = false
            }

            override fun onComplete() {
                btnNext.isEnabled = true
            }
        })

        btnNext.setOnClickListener {
            // Skips a null or empty PIN instead of asking the presenter to check it.
            if(enterPin.text != null && enterPin.text.isNotEmpty()) {
                confirmPhonePresenter.checkPin(enterPin.text)
            }
        }
    }

    override fun showPhoneConfirmMessage() {
        txtDescConfirm.setText(R.string.reg_text_desc_confirm)
    }

    override fun disableResend() {
        txtResendPin.setOnClickListener(null)
    }

    override fun showTimerProgress(millis: Long) {
        // Inserts the remaining time, formatted by TimeUtils from milliseconds, into the
        // txt_resend_pin template.
        txtResendPin.text = String.format(getString(R.string.txt_resend_pin), TimeUtils.formatProcessTimerSmall(millis))
    }

    override fun showResendButton() {
        txtResendPin.setText(R.string.resend_pin)

        txtResendPin.setOnClickListener {
            confirmPhonePresenter.resendCode()
        }
    }

    override fun onConfirmSuccess(phoneAuthCredential: com.google.firebase.auth.PhoneAuthCredential, uid: String) {
        // Posts the credential, phone, uid and refCode for whichever subscriber handles
        // PhoneAuthData.
        EventBus.getDefault().post(PhoneAuthData(phoneAuthCredential, phone, uid, refCode))
    }

    override fun showVerificationError(messageRes: Int) {
        showToast(messageRes)
        (activity as RegV2Activity).setStatusBarTransparent()
    }

    /**
     * Switches to the error state and stops the countdown. It shows a resend link that restores
     * normal colors, clears the PIN, requests a new code and restores the normal message. Finally
     * it paints the fields red.
     */
    override fun showConfirmFailure() {
        txtDescConfirm.setText(R.string.error_confirm_phone)
        txtResendPin.visibility = View.VISIBLE
        txtResendPin.setText(R.string.resend_pin)
        confirmPhonePresenter.stopTimer()
        txtResendPin.setOnClickListener {
            applyColors(false)
            enterPin.clearText()
            confirmPhonePresenter.resendCode()
            showPhoneConfirmMessage()
        }
        applyColors(true)
    }

    override fun onStart() {
        super.onStart()
        applyColors(false)
    }

    /**
     * Resets colors, the PIN and the presenter timer, so a recreated view starts from the normal
     * state without a running countdown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        applyColors(false)
        enterPin.clearText()
        confirmPhonePresenter.stopTimer()
    }

    /**
     * enterPin takes color resource ids, while the two text views take colors already resolved
     * through getColor.
     */
    private fun applyColors(isError: Boolean) {
        if (isError) {
            enterPin.setTextFieldColor(R.color.red_700)
            enterPin.setLinesColor(R.color.red_700)
            txtDescConfirm.setTextColor(getColor(R.color.red_700))
            txtResendPin.setTextColor(getColor(R.color.red_700))
        } else {
            enterPin.setTextFieldColor(R.color.blue_grey_700)
            enterPin.setLinesColor(R.color.blue_grey_700)
            txtDescConfirm.setTextColor(getColor(R.color.blue_grey_200))
            txtResendPin.setTextColor(getColor(R.color.blue_grey_200))
        }
    }
}
