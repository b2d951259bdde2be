/*
 * Gives one screen the shared customer-support route by forwarding to NavGraphDirections; the
 * private constructor allows no instances.
 */
package com.melnolor.orderhistory.change_address.success

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

public class OrderHistoryChangeAddressSuccessFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
