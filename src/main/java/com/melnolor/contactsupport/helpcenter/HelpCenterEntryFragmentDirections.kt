/*
 * Gives the navigation directions that lead away from the help center entry screen: an action-only
 * direction to the help center, by resource id, and the graph-wide customer support direction
 * taken from NavGraphDirections.
 */
package com.melnolor.contactsupport.helpcenter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections
import com.melnolor.R

class HelpCenterEntryFragmentDirections private constructor() {
  companion object {
    fun actionFragmentHelpCenterEntryToFragmentHelpCenter(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_help_center_entry_to_fragment_help_center)

    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
