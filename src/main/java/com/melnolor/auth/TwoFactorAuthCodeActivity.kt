/*
 * Drives the screen that collects a two-factor code. onCreate reads the email and auth data from
 * the launching intent, fills in the description text, and attaches listeners that receive this
 * activity so they can call back into it. Validation results arrive through
 * handleValidationResponse. On success it returns RESULT_OK to the caller and finishes; otherwise
 * it shows an error through showError and records analytics. showError and onDestroy share the
 * timer, and onDestroy also releases the disposables and hides the keyboard.
 */
package com.melnolor.auth

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.utils.ViewUtils
import com.norvotec.api.EnvironmentProvider
import com.norvotec.api.MelnolorApi
import com.norvotec.refactorresponse.RefactorOtpLoginResponse
import com.norvotec.refactorresponse.RefactorTwoFactorAuthData
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.squareup.moshi.Moshi
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import android.app.ProgressDialog
import com.melnolor.R
import com.melnolor.databinding.ActivityTwoFactorAuthBinding
import customer.CustomerSource
import java.util.Timer

/**
 *  A screen where the user enters a two-factor authentication code to complete login.
 */
@Instrumented
class TwoFactorAuthCodeActivity : AppCompatActivity(), TraceFieldInterface {

    /**
     * Injected lazily by Koin, so each dependency is resolved on first access rather than when the
     * activity is constructed.
     */
    val customerSource: CustomerSource by inject()
    val authApi: MelnolorApi by inject()
    val moshi: Moshi by inject()
    val analytics: AnalyticEventRepository by inject()
    val environmentProvider: EnvironmentProvider by inject()

    @Transient
    var progressDialog: ProgressDialog? = null
    @Transient
    var timer: Timer? = null

    /**
     * Both stay null if the intent lacks the matching extra; a null email is then formatted into
     * the description string as it is.
     */
    var authData: RefactorTwoFactorAuthData? = null
    var email: String? = null
    /**
     * Assigned at the start of onCreate; onDestroy reads it, so it relies on onCreate having run
     * first.
     */
    lateinit var binding: ActivityTwoFactorAuthBinding

    @Transient
    var disposables: CompositeDisposable? = null

    // Required by New Relic's TraceFieldInterface.
    override fun _nr_setTrace(trace: Trace?) {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // A NoSuchFieldError from enterMethod is swallowed so the screen still opens when that
        // tracing call fails.
        TraceMachine.startTracing("TwoFactorAuthCodeActivity")
        try {
            TraceMachine.enterMethod(null, "TwoFactorAuthCodeActivity#onCreate", null)
        } catch (NoSuchFieldError: java.lang.NoSuchFieldError) {
        }
        super.onCreate(savedInstanceState)

        binding = ActivityTwoFactorAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A new container is created on each onCreate and disposed in onDestroy.
        disposables = CompositeDisposable()
        email = intent.getStringExtra("EMAIL_KEY")
        this.authData = IntentCompat.getParcelableExtra(intent, "FINGERPRINT_DATA_KEY", RefactorTwoFactorAuthData::class.java)

        // The formatted string is parsed as HTML, so markup in the resource, or in the email, is
        // rendered instead of shown literally.
        binding.twoFactorAuthDescTextView.text = Html.fromHtml(
            getString(R.string.two_factor_auth_label_text_description, email)
        )

        // Each listener gets this activity plus a distinct index from 0 to 5, letting one listener
        // class serve all six views.
        binding.addressBackButton.setOnClickListener(TwoFactorAuthClickListener(this, 0))
        binding.btnSendAgain.setOnClickListener(TwoFactorAuthClickListener(this, 1))
        binding.twoFactorAuthCodeEditText.setOnEditorActionListener(DoneActionListener())

        // Tapping any digit box focuses the code field and toggles the keyboard.
        binding.twoFactorAuthCodeTextView1.setOnClickListener(TwoFactorAuthClickListener(this, 2))
        binding.twoFactorAuthCodeTextView2.setOnClickListener(TwoFactorAuthClickListener(this, 3))
        binding.twoFactorAuthCodeTextView3.setOnClickListener(TwoFactorAuthClickListener(this, 4))
        binding.twoFactorAuthCodeTextView4.setOnClickListener(TwoFactorAuthClickListener(this, 5))

        binding.twoFactorAuthCodeEditText.requestFocus()

        binding.twoFactorAuthCodeEditText.addTextChangedListener(OtpTextWatcher(this, 0))
        TraceMachine.exitMethod()
    }

    public override fun onDestroy() {
        // Hides the keyboard before teardown, since toggleKeyboard may have forced it open.
        val imm =  getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.twoFactorAuthCodeEditText.windowToken, 0)
        disposables?.dispose()
        // Cancelling here keeps a pending AuthCodeTimerTask from running after the activity is
        // destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Every menu item, including the toolbar's up arrow, closes the screen without setting a
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    /**
     * Only success == true counts as a pass; a null result is treated as a failure and shows
     * errorMessage. Example: success=false, errors="Wrong code", numOfAttempts=2, locked=true
     * shows "Wrong code", then tracks the failed event with times=2 and also the locked event.
     */
    fun handleValidationResponse(result: RefactorOtpLoginResponse?, errorMessage: String?) {
        if (result?.success == true) {
            analytics.track(GenericEvent("two_fa_validation_passed", emptyMap()))

            setResult(Activity.RESULT_OK)
            finish()
        } else {
            if (result?.errors == null) {
                showError(errorMessage)
            } else {
                showError(result.errors)
            }
            result?.let {
                if (it.numOfAttempts > 0) {
                    analytics.track(GenericEvent("two_fa_validation_failed", mapOf("times" to it.numOfAttempts)))
                }
                if (it.locked) {
                    analytics.track(GenericEvent("two_fa_validation_failed_and_locked", mapOf()))
                }

            }
        }
    }

    /**
     * Always cancels the previous timer and overwrites the text first. A null or empty message
     * therefore clears the error without starting a timer; any other message schedules
     * AuthCodeTimerTask after 30000 ms, which is 30 seconds.
     */
    fun showError(message: String?) {
        timer?.cancel()
        binding.twoFactorAuthErrorTextView.text = message
        if (message.isNullOrEmpty()) {
            return
        }
        timer = Timer().apply { schedule(AuthCodeTimerTask(this@TwoFactorAuthCodeActivity), 30000) }
    }

    fun toggleKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED with toggle opens the keyboard if hidden and closes it if shown.
        imm.toggleSoftInputFromWindow(binding.root.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
    }

    public override fun onStart() {
        super.onStart()
        // Reports visibility changes to New Relic's state monitor, paired with the call in onStop.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    public override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
