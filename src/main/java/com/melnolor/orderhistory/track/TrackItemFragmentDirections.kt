/*
 * Offers only the global customer-support action, delegating to NavGraphDirections; the private
 * constructor prevents instances.
 */
package com.melnolor.orderhistory.track

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class TrackItemFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections = NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
