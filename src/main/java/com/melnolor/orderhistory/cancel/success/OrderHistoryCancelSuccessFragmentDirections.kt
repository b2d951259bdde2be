/*
 * Exposes only the global customer-support navigation action for the cancel-success screen,
 * delegated to NavGraphDirections.
 */
package com.melnolor.orderhistory.cancel.success

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class OrderHistoryCancelSuccessFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
