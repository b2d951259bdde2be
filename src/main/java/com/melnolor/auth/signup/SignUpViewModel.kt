/*
 * Holds the sign-up state and sends the registration request for a fixed email address. The
 * constructor keeps only a register callback built from the customer source, and it reports an
 * invalid email without rejecting it. createAccount runs the callback in viewModelScope with
 * isLoading raised around it. It then publishes either a success state or an error message and
 * error state, which the screen observes.
 */
package com.melnolor.auth.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ValidationUtils
import customer.CustomerSource
import kotlinx.coroutines.launch
import reporting.ErrorReporter

public class SignUpViewModel(
    emailAddress: String,
    commonUtils: CommonMarker,
    customerSource: CustomerSource,
    analytics: AnalyticEventRepository,
) : BaseViewModel() {
    public val emailAddress: String
    public val commonUtils: CommonMarker
    public val callback: suspend (String, String?, String?) -> Unit
    public val analytics: AnalyticEventRepository
    public val signUpType: MutableLiveData<SignUpType>
    public val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    public val signUpResults: MutableLiveData<SignUpResult> = MutableLiveData()

    init {
        this.emailAddress = emailAddress
        this.commonUtils = commonUtils
        // Only the bound suspendRegister of customerSource is kept, not the source itself. The
        // field that was not given is sent as an empty string.
        callback = { email, password, phone -> customerSource.suspendRegister(email, password.orEmpty(), phone.orEmpty()) }
        this.analytics = analytics
        // The type starts as Mobile, which matches the initial value that SignUpScreen observes
        // with.
        signUpType = MutableLiveData(SignUpType.Mobile)
        // An invalid email is only reported, and construction carries on.
        if (!ValidationUtils.isValidEmail(emailAddress)) {
            ErrorReporter.getInstance()
                .report(IllegalStateException("Unexpected invalid email on Create Account page: $emailAddress"))
        }
    }

    public fun createAccount(password: String? = null, phoneNumber: String? = null) {
        // Exactly one of the two has to be given
        if (password == null == (phoneNumber == null)) {
            throw IllegalStateException("Must specify one of password or phoneNumber".toString())
        }
        viewModelScope.launch {
            isLoading.value = true
            try {
                callback(emailAddress, password, phoneNumber)
                signUpResults.value = SignedUpState()
            } catch (e: ApiException) {
                Errors.recordApiException(e)
                val message = e.displayText(commonUtils)
                errorMessage.value = message
                signUpResults.value = SignUpErrorState(message)
            } finally {
                // This runs on success and failure alike, so the loading flag is reset after every
                // request.
                isLoading.value = false
            }
        }
    }

    /** Sign up either with a mobile number (one-time codes) or with a password. */
    public enum class SignUpType { Mobile, Password }
}
