/*
 * Exposes one navigation action for the deletion screen by delegating to the shared graph's global
 * action; the private constructor leaves only the companion usable.
 */
package com.melnolor.account.deletion

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class AccountDeletionFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
