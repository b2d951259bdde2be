/*
 * Gives the question screen's navigation directions: an action-only direction to ticket submission
 * that carries no arguments, and one that delegates to the global graph directions.
 */
package com.melnolor.contactsupport.zendeskquestion

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class ZendeskQuestionFragmentDirections private constructor() {
  companion object {
    fun actionFragmentZendeskQuestionToFragmentSubmitTicket(): NavDirections =
        ActionOnlyNavDirections(com.melnolor.R.id.action_fragment_zendesk_question_to_fragment_submit_ticket)

    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
