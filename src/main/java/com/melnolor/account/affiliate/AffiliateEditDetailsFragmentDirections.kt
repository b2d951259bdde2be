/*
 * Exposes the global customer-support navigation action by delegating to NavGraphDirections; the
 * private constructor means callers use only the companion function.
 */
package com.melnolor.account.affiliate

import androidx.navigation.NavDirections

import com.melnolor.NavGraphDirections

class AffiliateEditDetailsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
