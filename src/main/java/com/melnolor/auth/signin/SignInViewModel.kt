package com.melnolor.auth.signin

import androidx.lifecycle.viewModelScope
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ValidationUtils
import com.melnolor.list.product.getKoinApplication
import com.norvotec.refactorresponse.UserType
import customer.CustomerSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import reporting.ErrorReporter2
import app.viewmodel.EventViewModel

internal class SignInViewModel(
    val emailAddress: String,
    availableLoginTypes: List<UserType>,
    customerSource: CustomerSource,
    private val utils: CommonMarker,
    private val analytics: AnalyticEventRepository,
) : EventViewModel(), KoinComponent {

    /**
     * Method references bound to customerSource when the view model is created.
     */
    val loginSuccessHandler = customerSource::handleLoginSuccess
    val signInHandler = customerSource::signIn
    val resendHandler = customerSource::resendSms
    /**
     * 30000 ms is 30 seconds between SMS resends; SignInFragment passes the same 30000 as
     * resendDelay, so keep both in step.
     */
    val resendDelayMillis: Long = 30000

    // Login types that have no matching sign in mode are skipped
    private val availableModes = ArrayList<SignInMode>().apply {
        // Keeps the order of availableLoginTypes, and a repeated type adds its mode twice.
        for (type in availableLoginTypes) {
            SignInMode.fromUserType(type)?.let { add(it) }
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
            ErrorReporter2.getInstance().report(exception)
        }
    }

    override fun getKoin(): Koin = getKoinApplication()

    /**
     * Signs the user in with the given credentials.
     *
     * @param email
     * @param password
     * @param passwordType
     */
    fun signIn(email: String, password: String, passwordType: String) {
        // Runs in viewModelScope, so the call is cancelled when the view model is cleared.
        viewModelScope.launch { signInCoroutine(this@SignInViewModel, email, password, passwordType) }
    }
}
