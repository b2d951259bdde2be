/*
 * Builds the navigation directions for leaving the help center. The screen-level action carries no
 * arguments, so callers must attach the question bundle themselves. The second method just
 * forwards to the graph-wide global action.
 */
package com.melnolor.contactsupport.helpcenter

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections
import com.melnolor.R

class HelpCenterFragmentDirections private constructor() {
  companion object {
    @CheckResult
    fun actionFragmentHelpCenterToFragmentZendeskQuestion(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_help_center_to_fragment_zendesk_question)

    @CheckResult
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
