/*
 * Sealed events for name editing: go to contact details, or show a success or error message.
 */
package com.melnolor.account.contactdetails.name

sealed class NameEditEvent {
    object NavigateToContactDetails : NameEditEvent()
    data class ShowSuccessfulMessage(val message: String) : NameEditEvent()
    data class ShowError(val errorMessage: String) : NameEditEvent()
}
