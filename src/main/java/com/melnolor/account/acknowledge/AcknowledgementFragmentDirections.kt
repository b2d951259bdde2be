/*
 * Exposes the app-wide customer support navigation action, under this screen's own directions
 * class.
 */
package com.melnolor.account.acknowledge

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class AcknowledgementFragmentDirections private constructor() {
  companion object {
    /**
     * Builds the navigation action by delegating to the global action in NavGraphDirections.
     */
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
