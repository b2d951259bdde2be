/*
 * Closed set of email-edit outcomes: an error message, a success message, or navigation to the
 * verification screen.
 */
package com.melnolor.account.contactdetails.email

sealed class EmailEditEvent {
    data class ShowError(val errorMessage: String) : EmailEditEvent()
    data class ShowSuccessfulMessage(val message: String) : EmailEditEvent()
    object NavigateToVerificationScreen : EmailEditEvent()
}
