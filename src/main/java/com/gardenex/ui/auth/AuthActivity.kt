/*
 * Login screen that signs the user in with a phone number and password or through a social
 * network, or sends them on to registration or password restore. onCreate sets the layout,
 * optionally plays an entry animation, shows a progress dialog, wires the click handlers and only
 * then calls authPresenter.onFirstAttach. The presenter answers through the AuthView methods here:
 * showSavedPhoneNumber fills the phone field, startRegistration opens registration and
 * setStatusBarPrimary opens CheckActivity. Every navigation away from here also finishes this
 * activity, so Back does not return to the login form.
 */
package com.gardenex.ui.auth

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.gardenex.GlideApp
import com.gardenex.R
import com.gardenex.model.request.SocialUser
import com.gardenex.ui.check.CheckActivity
import com.gardenex.ui.common.login.SocialLoginActivity
import com.gardenex.ui.common.view.closeEditText.CloseEditText
import com.gardenex.ui.reg.RegV2Activity
import com.gardenex.ui.restore.RestoreActivity
import com.gardenex.utils.BitmapUtils
import com.gardenex.utils.ViewUtils
import com.gardenex.utils.rx.animHeight
import com.gardenex.utils.rx.delayView
import com.gardenex.utils.rx.fadeIn
import javax.inject.Inject

class AuthActivity : SocialLoginActivity(), AuthView {

    @Inject
    lateinit var authPresenter: AuthPresenter
    /**
     * Stays false unless the launching intent sets the "useAnimation" extra; while false, no view
     * is hidden or animated.
     */
    private var useAnimation = false



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initEntryAnimation and setupListeners, because both look up views from
        // this layout with findViewById.
        setContentView(R.layout.activity_auth_v2)

        initEntryAnimation()
        showProgressDialog(R.string.progress_auth)
        setupListeners()
        // Called after the listeners are set, so any view the presenter fills here (such as the
        // phone field) already exists.
        authPresenter.onFirstAttach()
    }

    private fun initEntryAnimation() {
        // Without extras the flag keeps its false default and the views stay fully visible.
        if (intent.extras != null) {
            useAnimation = intent.getBooleanExtra("useAnimation", false)
        }
        if (useAnimation) {
            val btnReg = findViewById<Button>(R.id.btnReg)
            // These views start transparent so the fadeIn steps below can reveal them one by one.
            btnReg.alpha = 0f
            val textButton = findViewById<TextView>(R.id.textButton)
            textButton.alpha = 0f
            val rlSocialNetworks = findViewById<RelativeLayout>(R.id.rlSocialNetworks)
            rlSocialNetworks.alpha = 0f
            val resetPassword = findViewById<TextView>(R.id.resetPassword)
            resetPassword.alpha = 0f
            // The fields are white while the background animates; the doOnComplete step below
            // swaps them to grey.
            findViewById<CloseEditText>(R.id.editPhone).setBackgroundEdit(R.drawable.rounded_edittext_white)
            findViewById<CloseEditText>(R.id.editPassword).setBackgroundEdit(R.drawable.rounded_edittext_white)
            val background = findViewById<View>(R.id.background)
            // The steps run strictly in order: the background height goes from the screen height
            // to 0 over 1000, then btnReg and textButton fade in for 300 each, a 500 pause swaps
            // the field backgrounds, then resetPassword and rlSocialNetworks fade in.
            addSubscription(
                    animHeight(background, BitmapUtils.getScreenSize(this).y, 0, 1000)
                            .andThen(fadeIn(btnReg, duration = 300))
                            .andThen(fadeIn(textButton, duration = 300))
                            .andThen(delayView(500)
                                    .doOnComplete {
                                        findViewById<CloseEditText>(R.id.editPhone).setBackgroundEdit(R.drawable.rounded_edittext_grey_200)
                                        findViewById<CloseEditText>(R.id.editPassword).setBackgroundEdit(R.drawable.rounded_edittext_grey_200)
                                    })
                            .andThen(fadeIn(resetPassword, 300, 300))
                            .andThen(fadeIn(rlSocialNetworks, duration = 300))
                            .subscribe()
            )
        }
    }

    private fun setupListeners() {
        GlideApp.with(this)
                .load(R.drawable.violet_bg)
                .into(findViewById<AppCompatImageView>(R.id.header))
        findViewById<TextView>(R.id.resetPassword).setOnClickListener {
            startActivity(Intent(this, RestoreActivity::class.java))
            finish()
        }
        findViewById<FloatingActionButton>(R.id.btnAuth).setOnClickListener {
            // Short input is ignored without any message: an 8-character phone or a 5-character
            // password does nothing; only a long enough phone in the wrong format shows a toast.
            if (findViewById<CloseEditText>(R.id.editPhone).text.length < 9) return@setOnClickListener
            if (findViewById<CloseEditText>(R.id.editPassword).text.length < 6) return@setOnClickListener
            if (!ViewUtils.isValidPhoneNumber(findViewById<CloseEditText>(R.id.editPhone).text)) {
                showToast(R.string.toast_message_invalid_format_number)
                return@setOnClickListener
            }
            ViewUtils.hideKeyboard(findViewById<CloseEditText>(R.id.editPhone))
            authPresenter.signInWithPassword(findViewById<CloseEditText>(R.id.editPhone).text, findViewById<CloseEditText>(R.id.editPassword).text)
        }
        // Plain registration passes null for both token and provider, the same extras a social
        // sign-up fills.
        findViewById<Button>(R.id.btnReg).setOnClickListener { startRegistration(null, null) }
        findViewById<ImageView>(R.id.btnGooglePlus).setOnClickListener { signInWithGoogle() }
        findViewById<ImageView>(R.id.btnFb).setOnClickListener { signInWithFacebook() }
        findViewById<ImageView>(R.id.btnVk).setOnClickListener { signInWithVk() }

    }


    override fun onAuthenticated(email: String, socialNetworkType: SocialUser.SocialNetworkType, token: String) {
        // Only the token and the provider of the network are passed on; the presenter decides
        // between signing in and registering.
        authPresenter.checkProvider(token, socialNetworkType.provider)
    }

    override fun setStatusBarPrimary() {
        // Despite its name, this override leaves for CheckActivity and closes the login screen.
        startActivity(Intent(this, CheckActivity::class.java))
        finish()
    }

    override fun startRegistration(accessToken: String?, provider: String?) {
        val intent = Intent(this, RegV2Activity::class.java)
        intent.putExtra("access_token", accessToken)
        intent.putExtra("provider", provider)
        startActivity(intent)
        // Passing 0 for both animations turns off the window transition to the registration
        // screen.
        overridePendingTransition(0, 0)
        finish()
    }

    override fun showSavedPhoneNumber(phoneNumber: String?) {
        findViewById<CloseEditText>(R.id.editPhone).setText(phoneNumber)
    }
}
