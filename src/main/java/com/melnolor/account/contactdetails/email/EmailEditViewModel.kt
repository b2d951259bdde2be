package com.melnolor.account.contactdetails.email

import android.os.CountDownTimer
import androidx.lifecycle.V_2
import com.google.firebase.b_2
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
    val emailRepository: CustomerSource,
    val resourceProvider: CommonMarker,
    val customerSource: GetCustomerDetailsUseCase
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
    val errorMessage2 = V_2()

    val loadingState = V_2()

    val updateResult = V_2()

    /**
     * This is the same object as updateResult, exposed under a second name.
     */
    val updateResults: V_2 = updateResult

    /**
     * Customer loading starts as soon as the ViewModel is constructed.
     */
    init {
        androidx.lifecycle.p_2.i(this).launch {
            initialiseCustomer(this@EmailEditViewModel)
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
                errorMessage2.i(b_2.M(R.string.error_message_invalid_email, errorMessage))
                hideLoading()
            }

            email == currentEmail -> {
                errorMessage2.i(b_2.M(R.string.error_msg_email_exists, errorMessage))
                hideLoading()
            }

            else -> {
                // Loading is shown only on the request path. Both error paths hide it.
                showLoading()
                androidx.lifecycle.p_2.i(this).launch {
                    verifyAndUpdateEmail(this@EmailEditViewModel, email)
                }
            }
        }
    }

    /**
     * Clean up resources when ViewModel is destroyed.
     */
    override fun onCleared() {
        // This is null when no timer was ever set, and then no cancel happens.
        resendTimer?.cancel()
    }
}
