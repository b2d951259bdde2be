/*
 * Renders the email edit screen from a view model and three observed values. Submitting calls
 * verifyAndUpdateEmail and each edit calls changeEmail on the view model.
 */
package com.melnolor.account.contactdetails.email

import androidx.compose.runtime.X0_2
import androidx.compose.runtime.e0_2
import emailscreen.CardDisplayHelper

class EmailEditScreenContent(
    private val viewModel: EmailEditViewModel,
    private val enabled: Boolean,
    private val loading: Boolean,
    isSubmitted: e0_2,
    emailValue: e0_2,
    emailErrorValue: e0_2,
) : (androidx.compose.runtime.j_2, Int) -> Unit {
    private val isSubmitted: X0_2 = isSubmitted

    private val emailValue: X0_2 = emailValue

    private val emailErrorValue: X0_2 = emailErrorValue

    override fun invoke(p1: androidx.compose.runtime.j_2, p2: Int) {
        // The body runs unless p2 masked with 0b1011 equals 0b0010 and C() returns true. For
        // example, p2 = 0b0011 masks to 0b0011 and always renders, while p2 = 0b0010 leaves the
        // choice to C(). When the body is skipped, Q() is called.
        if (p2 and 0b1011 != 0b0010 || !(p1 as androidx.compose.runtime.n_2).C()) {
            val verifyAndUpdateEmail = { email: String ->
                viewModel.verifyAndUpdateEmail(email)
            }
            // Only a stored true counts; false and null both give false.
            val isBtnEnabled = isSubmitted.value == true
            // Null text becomes an empty string, so the helper receives non-null email and error
            // strings.
            val email = (emailValue.value as String?) ?: ""
            val errorMessage = (emailErrorValue.value as String?) ?: ""
            CardDisplayHelper.showEmailEditScreen(
                0,
                p1,
                email,
                errorMessage,
                verifyAndUpdateEmail,
                { changedEmail: String ->
                    viewModel.changeEmail(changedEmail)
                },
                isBtnEnabled,
                enabled,
                loading,
            )
        } else {
            (p1 as androidx.compose.runtime.n_2).Q()
        }
    }
}
