/*
 * Closed set of phone-editing events: two navigation outcomes and two messages, so a `when` over
 * them needs no else branch.
 */
package com.melnolor.account.contactdetails.phone

sealed class PhoneEditEvent {

    object NavigateToContactDetails : PhoneEditEvent()

    /**
     * Carries the phone string on to the password verification step.
     */
    data class NavigateToPasswordVerification(val phone: String) : PhoneEditEvent()

    data class ShowError(val errorMessage: String) : PhoneEditEvent()

    data class ShowSuccessfulMessage(val message: String) : PhoneEditEvent()
}
