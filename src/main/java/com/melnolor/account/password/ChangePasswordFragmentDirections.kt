/*
 * Exposes the global customer-support navigation action here by delegating to the shared graph
 * directions; it has no instances.
 */
package com.melnolor.account.password

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class ChangePasswordFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
