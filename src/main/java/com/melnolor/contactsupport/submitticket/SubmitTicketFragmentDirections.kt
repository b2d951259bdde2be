/*
 * Navigation actions from the ticket submission screen: an argument-free action to the success
 * destination, and the graph-wide action to customer support.
 */
package com.melnolor.contactsupport.submitticket

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections
import com.melnolor.R

class SubmitTicketFragmentDirections private constructor() {
  companion object {
    fun actionFragmentSubmitTicketToFragmentSubmitTicketSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_submit_ticket_to_fragment_submit_ticket_success)

    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
