package com.melnolor.account.contactdetails.email

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.common.errors.ApiException
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.managers.CustomerManager
import com.melnolor.R
import com.melnolor.account.contactdetails.CustomerDetails
import com.melnolor.account.contactdetails.GetCustomerDetailsUseCase
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ValidationUtils
import customer.CustomerSource
import kotlinx.coroutines.launch
import app.viewmodel.EventViewModel

/**
 * A ViewModel that manages email editing and verification logic.
 * This class allows users to verify their current email and update it with a new one.
 */
class EmailEditViewModel(
    val customerSource: CustomerSource,
    val resourceProvider: CommonMarker,
    val getCustomerDetailsUseCase: GetCustomerDetailsUseCase
) : EventViewModel() {

    /**
     * changeEmail reads this. Calling it before a value is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentEmail: String

    var customerDetails: CustomerDetails? = null

    var resendTimer: CountDownTimer? = null

    /**
     * LiveData holding error state.
     */
    val errorMessage2 = MutableLiveData<String?>()

    val loadingState = MutableLiveData<Boolean>()

    /** Seconds left before the verification email can be resent; null when no wait is running. */
    val updateResult = MutableLiveData<Long?>()

    /**
     * This is the same object as updateResult, exposed under a second name.
     */
    val updateResults: MutableLiveData<Long?> = updateResult

    /** The address in the field: the current one once loaded, then whatever was typed. */
    val email = MutableLiveData<String>()

    val overlayLoaderVisibility = MutableLiveData(false)

    /**
     * Customer loading starts as soon as the ViewModel is constructed.
     */
    init {
        viewModelScope.launch {
            customerDetails = getCustomerDetailsUseCase.getDetails()
            currentEmail = customerDetails?.email.orEmpty()
            if (email.value == null) email.value = currentEmail
        }
    }

    /**
     * Initiates the email change flow after client-side validation.
     *
     * @param email The new email entered by the user.
     */
    fun changeEmail(email: String) {
        val isValidEmail = ValidationUtils.isValidEmail(email)
        val errorMessage = resourceProvider

        // The validity check runs first, so an invalid address reports the invalid-email message
        // even if it equals currentEmail. The comparison is exact, so a case-only change counts as
        // new.
        when {
            !isValidEmail -> {
                errorMessage2.value = (errorMessage as ResourceStringProvider).getString(R.string.error_message_invalid_email)
                this.errorMessage.value = errorMessage2.value
                hideLoading()
            }

            this::currentEmail.isInitialized && email == currentEmail -> {
                errorMessage2.value = (errorMessage as ResourceStringProvider).getString(R.string.error_msg_email_exists)
                this.errorMessage.value = errorMessage2.value
                hideLoading()
            }

            else -> {
                // Loading is shown only on the request path. Both error paths hide it.
                showLoading()
                showLoadingOverlay()
                viewModelScope.launch {
                    updateEmail(email)
                }
            }
        }
    }

    fun editEmail(text: String) {
        email.value = text
        errorMessage.value = null
    }

    fun verifyAndUpdateEmail(email: String) = changeEmail(email)

    /**
     * Saves the new address with the customer's current name and phone, then reloads the customer. When the backend reports
     * the email as changed, the screen moves on to the verification step; otherwise back to the
     * contact details.
     */
    private suspend fun updateEmail(newEmail: String) {
        try {
            val details = customerDetails ?: getCustomerDetailsUseCase.getDetails()
            val response = CustomerManager.updateContactDetails(details?.name.orEmpty(), newEmail, details?.phone.orEmpty())
            currentEmail = newEmail
            // The verification step names the customer's address, so the held customer is refreshed first.
            CustomerManager.fetchCustomer()
            sendEvent(if (response.emailChanged) EmailEditEvent.NavigateToVerificationScreen else EmailEditEvent.ShowSuccessfulMessage(newEmail))
        } catch (e: ApiException) {
            errorMessage.value = e.displayText(resourceProvider)
            sendEvent(EmailEditEvent.ShowError(e.displayText(resourceProvider)))
        } finally {
            hideLoading()
        }
    }

    /** The verification step's notice, naming the address the link was sent to. */
    fun getEmailVerificationText(email: String): String =
        (resourceProvider as ResourceStringProvider).getString(R.string.verify_email_notice_2, email)

    /**
     * Sends the verification e-mail again; the send-again link then waits for updateResult's
     * 30-second countdown.
     */
    fun resendEmailVerification() {
        viewModelScope.launch {
            try {
                CustomerManager.sendEmailVerification(email.value ?: currentEmail, null)
                resendTimer?.cancel()
                resendTimer = object : CountDownTimer(30_000, 1_000) {
                    override fun onTick(millisUntilFinished: Long) {
                        updateResult.value = millisUntilFinished / 1_000
                    }

                    override fun onFinish() {
                        updateResult.value = null
                    }
                }.also { it.start() }
            } catch (e: ApiException) {
                sendEvent(EmailEditEvent.ShowError(e.displayText(resourceProvider)))
            }
        }
    }

    private fun showLoadingOverlay() {
        overlayLoaderVisibility.value = true
    }

    private fun hideLoading() {
        loading.value = false
        overlayLoaderVisibility.value = false
    }

    /**
     * Clean up resources when ViewModel is destroyed.
     */
    override fun onCleared() {
        // This is null when no timer was ever set, and then no cancel happens.
        resendTimer?.cancel()
    }
}
