/*
 * Exposes the app-wide customer support navigation action, under this screen's own directions
 * class.
 */
package com.melnolor.account.affiliate

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class ActivateAffiliateFragmentDirections private constructor() {
  companion object {
    /**
     * Builds the navigation action by delegating to the global action in NavGraphDirections.
     */
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
