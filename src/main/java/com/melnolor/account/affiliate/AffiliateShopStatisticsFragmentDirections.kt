/*
 * Does the same for the statistics fragment: its companion returns the graph-wide customer-support
 * NavDirections without creating an instance.
 */
package com.melnolor.account.affiliate

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class AffiliateShopStatisticsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
      NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
