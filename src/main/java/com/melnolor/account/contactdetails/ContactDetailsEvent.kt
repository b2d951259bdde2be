/*
 * One-off events the contact-details screen emits: one of three navigation targets, or an error
 * message.
 */
package com.melnolor.account.contactdetails

internal sealed class ContactDetailsEvent {
    object NavigateToEmailScreen : ContactDetailsEvent()
    object NavigateToNameScreen : ContactDetailsEvent()
    object NavigateToPhoneScreen : ContactDetailsEvent()
    data class ShowError(val errorMessage: String) : ContactDetailsEvent()
}
