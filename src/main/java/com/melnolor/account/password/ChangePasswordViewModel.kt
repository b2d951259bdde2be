/*
 * Backs a change-password screen. On creation it loads the customer and publishes an instruction
 * string built from the customer's email. onPasswordUpdate sends the three entered passwords
 * through updatePassword and turns the outcome into a success event, a generic failure state, or
 * per-field errors parsed from the ApiException text. The three suspend lambdas default to
 * CustomerManager calls, and callers can pass their own through the constructor. Results leave
 * through read-only LiveData fields and through events posted via the base class.
 */
package com.melnolor.account.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.R
import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactorresponse.ChangePasswordResponse
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val resourceResolver: ResourceResolver,
    private val getCustomer: suspend () -> ResultOrFailure<RefactorCustomer, ApiException> = { CustomerManager.getCustomer() },
    private val fetchCustomer: suspend () -> RefactorCustomer = { CustomerManager.fetchCustomer() },
    private val updatePassword: suspend (String, String, String) -> ChangePasswordResponse = { currentPassword, newPassword1, newPassword2 ->
        CustomerManager.changePassword(currentPassword, newPassword1, newPassword2)
    }
) : BaseEventViewModel<ChangePasswordEvent>() {

    // Private mutable backing fields; outside code sees them only through the read-only LiveData
    // properties below.
    private val mutableChangePasswordInstruction: MutableLiveData<String> = MutableLiveData()
    private val mutableChangePasswordError: MutableLiveData<ChangePasswordResultError> =
        MutableLiveData()

    val changePasswordInstruction: LiveData<String> get() = mutableChangePasswordInstruction
    val changePasswordError: LiveData<ChangePasswordResultError> get() = mutableChangePasswordError

    init {
        // Runs during construction, so resourceResolver and the lambdas must already be usable
        // when the object is built.
        loadChangePasswordInstruction()
    }

    private fun loadChangePasswordInstruction() {
        showOverlayLoader()
        viewModelScope.launch {
            try {
                // getOrNull yields null when the cached lookup failed, which triggers
                // fetchCustomer. Only ApiException is caught below; other exceptions are not
                // caught here.
                val customer = getCustomer().getOrNull() ?: fetchCustomer()
                // A null email becomes an empty string, so the instruction is still formatted.
                val email = customer.email ?: ""
                val instruction = getInstructionText(email)
                mutableChangePasswordInstruction.postValue(instruction)
            } catch (e: ApiException) {
                Errors.recordApiException(e, "API Error: " + e.displayText(resourceResolver))
            } finally {
                // Runs on both success and ApiException, pairing with the showOverlayLoader call
                // above.
                showContent()
            }
        }
    }

    private fun processSuccess() {
        val message = resourceResolver.getString(R.string.change_password_success)
        postEvent(ChangePasswordEvent.PasswordChangeSuccess(message))
    }

    private fun processFailure() {
        showErrorState(UNKNOWN_ERROR_MESSAGE)
    }

    /* Splits the error text into "key: message" pairs, one per line */
    private fun convertErrorMessageToMap(message: String): Map<String, String> {
        // Example: "old_password: Wrong\nnew_password1: x:y" gives old_password→"Wrong" and
        // new_password1→"x:y", because limit 2 keeps later colons. A line with no colon maps to
        // itself as both key and value. Keys are not trimmed, and a repeated key keeps its last
        // value.
        return message
            .split("\n")
            .map { it.split(":", limit = 2) }
            .associate { it.first() to it.last().trim() }
    }

    private fun processErrorMessage(e: ApiException) {
        val errorMap = convertErrorMessageToMap(e.displayText(resourceResolver))
        // Lookups use the constants from ChangePasswordViewModelKt, and a key absent from the text
        // yields null.
        val oldPasswordError = errorMap[OLD_PASSWORD_ERROR_KEY]
        val newPasswordError = errorMap[NEW_PASSWORD_1_ERROR_KEY]
        val newPasswordError2 = errorMap[NEW_PASSWORD_2_ERROR_KEY]
        val changePasswordError = ChangePasswordResultError(
            oldPasswordError = oldPasswordError,
            newPassword1Error = newPasswordError,
            newPassword2Error = newPasswordError2
        )
        mutableChangePasswordError.postValue(changePasswordError)
        // When none of the three keys matched, the text is recorded and an UnknownError event is
        // posted.
        if (
            changePasswordError.oldPasswordError == null
            && changePasswordError.newPassword1Error == null
            && changePasswordError.newPassword2Error == null
        ) {
            // Failed to parse error message
            Errors.recordApiException(e, "Failed to translate ChangePassword Error!")
            postEvent(ChangePasswordEvent.UnknownError(UNKNOWN_ERROR_MESSAGE))
        }
        mutableChangePasswordError.postValue(changePasswordError)
        showErrorState("")
    }

    fun onPasswordUpdate(
        currentPassword: String,
        newPassword: String,
        confirmedPassword: String
    ) {
        showOverlayLoader()
        viewModelScope.launch {
            try {
                val response =
                    updatePassword(currentPassword, newPassword, confirmedPassword)
                // The loader is dismissed before branching, so both outcomes start from the
                // content state.
                showContent()
                if (response.success) {
                    processSuccess()
                } else {
                    // A non-success response carries no per-field detail here, so only the generic
                    // message is shown.
                    processFailure()
                }
            } catch (e: ApiException) {
                // The loader is dismissed before error handling so the field errors appear over
                // the content.
                showContent()
                processErrorMessage(e)
            }
        }
    }

    // Posts an instance built with no arguments to replace any previously published field errors.
    fun clearErrorStates() = mutableChangePasswordError.postValue(ChangePasswordResultError())

    fun getDefaultNewPasswordHint(): String {
        return resourceResolver.getString(R.string.new_password_hint)
    }

    fun isPasswordsInputted(
        currentPassword: String,
        newPassword: String,
        confirmedPassword: String
    ): Boolean {
        // isNotBlank treats whitespace-only input as missing, so "  " for any field returns false.
        return currentPassword.isNotBlank() && newPassword.isNotBlank() && confirmedPassword.isNotBlank()
    }

    private fun getInstructionText(email: String): String {
        // The email is passed as the format argument of the instruction string resource.
        return resourceResolver.getString(R.string.change_password_instruction, email)
    }
}
