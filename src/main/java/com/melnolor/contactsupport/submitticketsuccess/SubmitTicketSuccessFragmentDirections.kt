/*
 * Re-exposes a global navigation action from NavGraphDirections under this screen's own directions
 * class; instances cannot be created.
 */
package com.melnolor.contactsupport.submitticketsuccess

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class SubmitTicketSuccessFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
            NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
