/*
 * Delegates the global order-history-to-customer-support action to NavGraphDirections; the private
 * constructor leaves only the companion for callers.
 */
package com.melnolor.orderhistory.list.writereview

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class WriteReviewFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
