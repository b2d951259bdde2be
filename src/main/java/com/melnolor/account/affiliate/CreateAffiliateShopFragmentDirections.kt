/*
 * Forwards one global navigation action to the graph-wide directions object.
 */
package com.melnolor.account.affiliate

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

/**
 * Uninstantiable; call the action through the companion.
 */
class CreateAffiliateShopFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
      NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
