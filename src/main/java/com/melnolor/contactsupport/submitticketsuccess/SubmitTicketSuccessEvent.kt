/*
 * Events for the success screen; GoBack asks to leave it.
 */
package com.melnolor.contactsupport.submitticketsuccess

sealed class SubmitTicketSuccessEvent {
    object GoBack : SubmitTicketSuccessEvent()
}
