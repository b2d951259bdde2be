package com.melnolor.auth.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.R
import com.melnolor.common.errors.ApiException
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ValidationUtils
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.managers.CustomerManager
import com.norvotec.refactorrequest.PasswordType
import org.koin.core.component.get
import org.koin.mp.KoinPlatform
import com.norvotec.refactorresponse.UserType
import customer.CustomerSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import reporting.ErrorReporter
import app.viewmodel.EventViewModel

internal class SignInViewModel(
    val emailAddress: String,
    availableLoginTypes: List<UserType>,
    customerSource: CustomerSource,
    private val utils: CommonMarker,
    private val analytics: AnalyticEventRepository,
) : EventViewModel(), KoinComponent {

    /**
     * 30000 ms is 30 seconds between SMS resends; SignInFragment passes the same 30000 as
     * resendDelay, so keep both in step.
     */
    val resendDelayMillis: Long = 30000

    // Login types that have no matching sign in mode are skipped
    private val availableModes = ArrayList<SignInMode>().apply {
        // Keeps the order of availableLoginTypes, and a repeated type adds its mode twice.
        for (type in availableLoginTypes) {
            type.toSignInMode()?.let { add(it) }
        }
    }
    val selectedMode = MutableStateFlow<SignInMode?>(null)
    /**
     * Starts on the mode chooser with every mapped mode; an empty list is passed through as is.
     */
    val uiState = MutableStateFlow<SignInState>(SignInState.ChooseLoginMode(availableModes))

    var signInJob: Job? = null

    init {
        // An invalid email is only reported; construction still goes on and the address is kept.
        if (!ValidationUtils.isValidEmail(emailAddress)) {
            val exception = IllegalStateException("Unexpected invalid email on Sign In page")
            ErrorReporter.getInstance().report(exception)
        }
    }

    override fun getKoin(): Koin = KoinPlatform.getKoin()

    private val mutableOverlayLoaderVisibility = MutableLiveData(false)
    val overlayLoaderVisibility: LiveData<Boolean> = mutableOverlayLoaderVisibility

    /**
     * Signs the user in with the given credentials.
     *
     * @param email
     * @param password
     * @param passwordType
     * @param captcha the reCAPTCHA token, after the server asked for one; empty otherwise
     */
    fun signIn(email: String, password: String, passwordType: String, captcha: String = "") {
        // Runs in viewModelScope, so the call is cancelled when the view model is cleared.
        runWithLoader { signInCoroutine(this@SignInViewModel, email, password, passwordType, captcha) }
    }

    /**
     * Password and SMS show their form; a one-time link is sent at once and reported as
     * SentOneTimeLinkState. The other modes stay offered as alternatives.
     */
    fun onSignInModeClicked(mode: SignInMode) {
        selectedMode.value = mode
        val others = availableModes.filter { it != mode }
        when (mode) {
            SignInMode.Password -> uiState.value = SignInState.Password(others)
            SignInMode.SMS -> requestSms(others)
            SignInMode.OneTimeLink -> runWithLoader {
                CustomerManager.sendOneTimeSignInLink(emailAddress)
                sendEvent(SentOneTimeLinkState(emailAddress))
            }
        }
    }

    fun onClearErrorMessage() {
        errorMessage.value = null
    }

    /**
     * An empty password shows an error; otherwise doSignIn (the sign-in button, not focus loss)
     * signs in with it.
     */
    fun validatePassword(password: String, doSignIn: Boolean) {
        if (password.isEmpty()) {
            errorMessage.value = get<ResourceResolver>().getString(R.string.error_invalid_password)
        } else if (doSignIn) {
            signIn(emailAddress, password, "")
        }
    }

    /** The reset screen sends the email itself; this only reports where to go. */
    fun onForgotPasswordClicked() {
        sendEvent(SentPasswordResetState(emailAddress))
    }

    fun onSMSResendClicked() {
        val state = uiState.value
        if (state is SignInState.SMS) requestSms(state.alternativeLoginModes)
    }

    fun onSMSCodeEntered(code: String) {
        signIn(emailAddress, code, "sms")
    }

    /**
     * Sends the code and shows the SMS form, with "send again" held back for resendDelayMillis.
     */
    private fun requestSms(others: List<SignInMode>) = runWithLoader {
        val response = CustomerManager.requestSms(emailAddress)
        val pending = SentWithPendingResendState(response.phoneEnding, System.currentTimeMillis() + resendDelayMillis)
        uiState.value = SignInState.SMS(pending, others)
        // The wait runs apart from the loader, which ends as soon as the code is sent.
        viewModelScope.launch {
            delay(resendDelayMillis)
            // Only a form still waiting on this send is released; a newer send keeps its own wait.
            val current = uiState.value
            if (current is SignInState.SMS && current.state == pending) {
                uiState.value = current.copy(state = SmsSentState(response.phoneEnding))
            }
        }
    }

    /** Shows the overlay while block runs; an API failure is posted as SignInErrorState. */
    private fun runWithLoader(block: suspend () -> Unit): Job = viewModelScope.launch {
        mutableOverlayLoaderVisibility.value = true
        try {
            block()
        } catch (e: ApiException) {
            sendEvent(SignInErrorState(e.displayText(get<ResourceResolver>())))
        } finally {
            mutableOverlayLoaderVisibility.value = false
        }
    }

    /**
     * Logs in and posts the outcome as FinishedSignInState; "sms" marks a one-time code, any other
     * type a regular password.
     */
    private suspend fun signInCoroutine(viewModel: SignInViewModel, email: String, password: String, passwordType: String, captcha: String) {
        val result = CustomerManager.login(email, password, captcha, passwordType, get<ResourceResolver>())
        val type = if (passwordType == "sms") PasswordType.SMS else PasswordType.REGULAR
        viewModel.sendEvent(FinishedSignInState(result, email, password, type))
    }
}
