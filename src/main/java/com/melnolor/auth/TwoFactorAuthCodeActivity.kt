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
import scheduler.RetryScheduler
import customer.CustomerSource
import viewbinding.ActivityBinding
import java.util.Timer

/**
 *  A screen where the user enters a two-factor authentication code to complete login.
 */
@Instrumented
class TwoFactorAuthCodeActivity : AppCompatActivity(), TraceFieldInterface {

    val sessionManager: CustomerSource by inject()
    val authApi: MelnolorApi by inject()
    val moshi: Moshi by inject()
    val analytics: AnalyticEventRepository by inject()
    val accountApi: EnvironmentProvider by inject()

    @Transient
    var retryScheduler: RetryScheduler? = null
    @Transient
    var timer: Timer? = null

    var authData: RefactorTwoFactorAuthData? = null
    var email: String? = null
    lateinit var binding: ActivityBinding

    @Transient
    var disposables: CompositeDisposable? = null

    // Required by New Relic's TraceFieldInterface.
    override fun _nr_setTrace(trace: Trace?) {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before the method is entered. A NoSuchFieldError from enterMethod is
        // swallowed so that missing tracing support never stops the screen from being created.
        TraceMachine.startTracing("TwoFactorAuthCodeActivity")
        try {
            TraceMachine.enterMethod(null, "TwoFactorAuthCodeActivity#onCreate", null)
        } catch (NoSuchFieldError: java.lang.NoSuchFieldError) {
        }
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind every required view, failing on the first one missing.
        val view = layoutInflater.inflate(2131558433, null, false)
        val backButton = ViewUtils.findChildViewById(view, 2131361905) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361905))
        val submitButton = ViewUtils.findChildViewById(view, 2131361978) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361978))
        // The inflated root must be a LinearLayout, or this cast throws. It is passed twice to the
        // binding, once as the root and once as the layout.
        val layout = view as LinearLayout
        val codeInput = ViewUtils.findChildViewById(view, 2131363019) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363019))
        val smsOption = ViewUtils.findChildViewById(view, 2131363020) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363020))
        val emailOption = ViewUtils.findChildViewById(view, 2131363021) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363021))
        val callOption = ViewUtils.findChildViewById(view, 2131363022) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363022))
        val resendLink = ViewUtils.findChildViewById(view, 2131363023) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363023))
        val descriptionText = ViewUtils.findChildViewById(view, 2131363024) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363024))
        val errorText = ViewUtils.findChildViewById(view, 2131363025) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363025))
        binding = ActivityBinding(
            layout, backButton, submitButton, layout, codeInput, smsOption, emailOption,
            callOption, resendLink, descriptionText, errorText
        )
        setContentView(layout)

        disposables = CompositeDisposable()
        email = intent.getStringExtra("EMAIL_KEY")
        // Both extras may be absent. In that case email and authData stay null.
        this.authData = IntentCompat.getParcelableExtra(intent, "FINGERPRINT_DATA_KEY", RefactorTwoFactorAuthData::class.java)

        binding.descriptionText.text = Html.fromHtml(
            getString(R.string.two_factor_auth_label_text_description, email)
        )

        // The integer tells the shared click listener which action this view triggers. Each view
        // gets its own value.
        binding.backButton.setOnClickListener(TwoFactorAuthClickListener(this, 0))
        binding.submitButton.setOnClickListener(TwoFactorAuthClickListener(this, 1))
        binding.codeInput.setOnEditorActionListener(DoneActionListener())

        binding.smsOption.setOnClickListener(TwoFactorAuthClickListener(this, 2))
        binding.emailOption.setOnClickListener(TwoFactorAuthClickListener(this, 3))
        binding.callOption.setOnClickListener(TwoFactorAuthClickListener(this, 4))
        binding.resendLink.setOnClickListener(TwoFactorAuthClickListener(this, 5))

        // The code field gets focus straight away so the user can start typing without tapping it.
        binding.codeInput.requestFocus()

        binding.codeInput.addTextChangedListener(OtpTextWatcher(this, 0))
        // This is only reached if every view lookup above succeeds. It pairs with the enterMethod
        // call.
        TraceMachine.exitMethod()
    }

    public override fun onDestroy() {
        val imm =  getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden before teardown. Disposing the subscriptions stops pending
        // callbacks from reaching this destroyed activity.
        imm.hideSoftInputFromWindow(binding.codeInput.windowToken, 0)
        disposables?.dispose()
        super.onDestroy()
    }

    /**
     * Every menu item, including the Up button, just closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    fun handleValidationResponse(result: RefactorOtpLoginResponse?, errorMessage: String?) {
        // Only a response whose success is exactly true passes. A null result or a false success
        // is treated as a failure.
        if (result?.success == true) {
            analytics.track(GenericEvent("two_fa_validation_passed", emptyMap()))

            // The caller receives RESULT_OK before the screen closes.
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // Server-supplied errors take priority over the local errorMessage. When there is no
            // response at all, errorMessage is shown.
            if (result?.errors == null) {
                showError(errorMessage)
            } else {
                showError(result.errors)
            }
            // Analytics are only sent when a response arrived. The attempt count and the lock are
            // checked separately, so both events can fire together.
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

    fun showError(message: String?) {
        // Any pending timer is cancelled first, so only one task is ever scheduled. A null or
        // empty message also leaves no timer running.
        timer?.cancel()
        binding.errorText.text = message
        if (message.isNullOrEmpty()) {
            return
        }
        // The task runs 30000 ms (30 s) after the last non-empty message was shown.
        timer = Timer().apply { schedule(AuthCodeTimerTask(this@TwoFactorAuthCodeActivity), 30000) }
    }

    fun toggleKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggling shows the keyboard when it is hidden and hides it when it is shown.
        imm.toggleSoftInputFromWindow(binding.root.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
    }

    public override fun onStart() {
        super.onStart()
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
