/*
 * Offers the verification screen one navigation action, handing off to the shared graph's global
 * customer-support direction.
 */
package com.melnolor.account.contactdetails.email

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

/**
 * Not instantiable from outside; the companion function is the entry point.
 */
class EmailEditVerificationFragmentDirections private constructor() {
  companion object {
















    public fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
