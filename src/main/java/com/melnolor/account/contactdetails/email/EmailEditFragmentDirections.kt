/*
 * Exposes one navigation action, which forwards to the shared graph's global customer-support
 * direction instead of building its own.
 */
package com.melnolor.account.contactdetails.email

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

/**
 * Not instantiable from outside; callers use the companion function.
 */
class EmailEditFragmentDirections private constructor() {
  companion object {
















    public fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
