/*
 * Exposes the account screen's single navigation action by delegating to the graph-wide global
 * action of the same name.
 */
package com.melnolor.menu

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class AccountFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
