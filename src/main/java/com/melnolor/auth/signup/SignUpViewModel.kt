package com.melnolor.auth.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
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
    public val errorMessage: MutableLiveData<String>
    public val signUpType: MutableLiveData<SignUpType>

    init {
        this.emailAddress = emailAddress
        this.commonUtils = commonUtils
        // Only the bound createAccount of customerSource is kept, not the source itself.
        callback = customerSource::createAccount
        this.analytics = analytics
        errorMessage = MutableLiveData<String>()
        signUpType = MutableLiveData(SignUpType.Mobile)
        // An invalid email is only reported. Construction goes on and the email is still used.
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
        // The call runs in viewModelScope, so it is cancelled once the view model is cleared.
        viewModelScope.launch {
            callback(emailAddress, password, phoneNumber)
        }
    }
}
