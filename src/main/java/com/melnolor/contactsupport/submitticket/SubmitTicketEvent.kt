/*
 * Closed set of actions the ticket submission screen emits: picking files, requesting storage
 * permission, opening a possibly null URL, and navigating back or to success.
 */
package com.melnolor.contactsupport.submitticket

import com.norvotec.refactormodel.RefactorCustomer

sealed class SubmitTicketEvent {

    object OpenFileChooser : SubmitTicketEvent()

    object RequestStoragePermission : SubmitTicketEvent()

    data class GoToUrl(val url: String?) : SubmitTicketEvent()

    object GoBack : SubmitTicketEvent()

    data class GoToSubmitTicketSuccess(val ticketId: String, val customer: RefactorCustomer) : SubmitTicketEvent()

    object GoBackToOrderHistoryDetail : SubmitTicketEvent()
}
