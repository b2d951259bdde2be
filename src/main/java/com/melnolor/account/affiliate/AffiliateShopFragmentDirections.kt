/*
 * Delegates to NavGraphDirections for the global customer-support action; the private constructor
 * prevents instances, so callers use the companion.
 */
package com.melnolor.account.affiliate

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class AffiliateShopFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
      NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
