/*
 * Forwards to NavGraphDirections for the shared customer-support route; the private constructor
 * leaves only the companion function usable.
 */
package com.melnolor.orderhistory.invoice

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

public class OrderHistoryInvoiceFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
