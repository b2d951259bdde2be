/*
 * Drives the set-password screen. The instruction text is published at construction;
 * onPasswordUpdate shows an overlay loader, calls the injected setPassword in viewModelScope and
 * shows content again before acting on the result. A true success flag posts a one-shot
 * SetPasswordSuccess with a resolved string, and a false one shows the unknown-error state. An
 * ApiException's display text is split into per-field errors published through setPasswordError.
 * clearErrorStates replaces those errors with a default-constructed SetPasswordResultError.
 */
package com.melnolor.account.password.set

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.R
import com.melnolor.account.password.SetPasswordResultError
import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.managers.CustomerManager
import com.norvotec.refactorresponse.ChangePasswordResponse
import kotlinx.coroutines.launch

class SetPasswordViewModel(
    private val resourceResolver: ResourceResolver,
    private val setPassword: suspend (
        newPassword1: String,
        newPassword2: String
    ) -> ChangePasswordResponse = CustomerManager::setPassword
) : BaseEventViewModel<SetPasswordEvent>() {

    private val mutablePasswordInstruction = MutableLiveData<String>()
    val passwordInstruction: LiveData<String> = mutablePasswordInstruction

    private val mutableSetPasswordError = MutableLiveData<SetPasswordResultError>()
    val setPasswordError: LiveData<SetPasswordResultError> = mutableSetPasswordError

    init {
        postPasswordInstruction()
    }

    private fun postPasswordInstruction() {
        val instruction = getInstructionText()
        mutablePasswordInstruction.postValue(instruction)
    }

    fun onPasswordUpdate(newPassword: String, confirmedPassword: String) {
        showOverlayLoader()
        viewModelScope.launch {
            try {
                val response = setPassword(newPassword, confirmedPassword)
                // Runs before branching so the loader is cleared for every returned response.
                showContent()
                if (response.success) processSuccess()
                else processFailure()
            } catch (e: ApiException) {
                showContent()
                processErrorMessage(e)
            }
        }
    }

    fun clearErrorStates() {
        mutableSetPasswordError.postValue(SetPasswordResultError())
    }

    private fun processSuccess() {
        val message = resourceResolver.getString(R.string.change_password_success)
        postEvent(SetPasswordEvent.SetPasswordSuccess(message))
    }

    private fun processFailure() {
        showErrorState(UNKNOWN_ERROR_MESSAGE)
    }

    private fun processErrorMessage(e: ApiException) {
        // For "new_password1: Too short" and "new_password2: Mismatch" on separate lines, the map
        // holds both keys with those messages; keys other than the two constants are ignored.
        val errorsMap = convertErrorMessageToMap(e.displayText(resourceResolver))
        val setPasswordError = SetPasswordResultError(
            newPassword1Error = errorsMap[NEW_PASSWORD_1_ERROR_KEY],
            newPassword2Error = errorsMap[NEW_PASSWORD_2_ERROR_KEY]
        )

        mutableSetPasswordError.postValue(setPasswordError)

        // Only when neither field matched is the exception recorded and an UnknownError event
        // posted.
        if (setPasswordError.newPassword1Error == null && setPasswordError.newPassword2Error == null) {
            Errors.recordApiException(e,"Failed to translate SetPassword Error!")
            postEvent(SetPasswordEvent.UnknownError(UNKNOWN_ERROR_MESSAGE))
        }
        mutableSetPasswordError.postValue(setPasswordError)

        showErrorState("")
    }

    fun getDefaultNewPasswordHint(): String {
        return resourceResolver.getString(R.string.new_password_hint)
    }

    fun isPasswordsInputted(newPassword: String, confirmedPassword: String): Boolean {
        // Whitespace-only input counts as not entered.
        return newPassword.isNotBlank() && confirmedPassword.isNotBlank()
    }

    private fun getInstructionText(): String {
        return resourceResolver.getString(R.string.set_password_instruction)
    }

    // Turns "field: message" lines into a map of field name to trimmed message
    private fun convertErrorMessageToMap(message: String) : Map<String,String> {
        // limit = 2 keeps later colons inside the message. A line without a colon maps to itself
        // trimmed, keys are not trimmed, and a repeated key keeps its last message.
        return message.split("\n")
            .map { it.split(":", limit = 2) }
            .associate { it.first() to it.last().trim() }
    }
}
