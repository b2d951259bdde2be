/*
 * Exposes the navigation graph's global action to customer support for the set-password screen by
 * delegating to NavGraphDirections.
 */
package com.melnolor.account.password.set

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class SetPasswordFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
