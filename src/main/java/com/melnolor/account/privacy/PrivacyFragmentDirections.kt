/*
 * Holder class that cannot be instantiated; its single companion function returns the
 * NavDirections built by the graph-wide global action in NavGraphDirections, so this screen reuses
 * that route instead of declaring its own.
 */
package com.melnolor.account.privacy

import androidx.navigation.NavDirections

import com.melnolor.NavGraphDirections

class PrivacyFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
