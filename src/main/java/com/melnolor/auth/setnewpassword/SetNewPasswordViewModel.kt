package com.melnolor.auth.setnewpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.common.errors.ApiException
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ValidationUtils
import com.norvotec.managers.CustomerManager
import kotlinx.coroutines.launch
import com.melnolor.auth.PasswordResetTarget
import org.koin.mp.KoinPlatform
import customer.CustomerSource
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.viewmodel.EventViewModel

class SetNewPasswordViewModel(
        val customerSource: CustomerSource,
        val passwordResetTarget: PasswordResetTarget
) : EventViewModel(), KoinComponent {

    /**
     * Resolved on first access, not when the view model is built.
     */
    val utilsLazy: Lazy<Any?> = lazy(ViewModelLambda(this, 1))

    /**
     * Same object as the inherited errorMessage under a second name.
     */
    val mutableErrorMessage: MutableLiveData<String?> = errorMessage

    /**
     * Lookups use the global Koin instance.
     */
    val overlayLoaderVisibility = MutableLiveData(false)

    /** Typing again clears the previous error. */
    fun onFocused() {
        mutableErrorMessage.value = null
    }

    /** Sets the error text for an empty password; true when the password can be sent. */
    fun validatePassword(password: String): Boolean {
        val isValid = ValidationUtils.isValidPassword(password)
        mutableErrorMessage.value = if (isValid) null else "Please fill in this field"
        return isValid
    }

    /**
     * Sends the new password with the reset link's uid and token. A successful reset signs the
     * customer in and posts Success; a rejected one posts Error with the backend's message.
     */
    fun validateAndSetNewPassword(password: String) {
        if (!validatePassword(password)) return
        viewModelScope.launch {
            overlayLoaderVisibility.value = true
            try {
                CustomerManager.performPasswordReset(
                    passwordResetTarget.email,
                    passwordResetTarget.uidb64,
                    passwordResetTarget.token,
                    password,
                )
                sendEvent(SetNewPasswordEvent.Success)
            } catch (e: ApiException) {
                sendEvent(SetNewPasswordEvent.Error(e.displayText(utilsLazy.value as CommonMarker)))
            } finally {
                overlayLoaderVisibility.value = false
            }
        }
    }

    override fun getKoin(): Koin = KoinPlatform.getKoin()
}
