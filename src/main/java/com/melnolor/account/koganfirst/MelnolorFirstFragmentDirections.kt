/*
 * Gives this fragment its navigation action, which simply returns the global graph's direction to
 * customer support; the private constructor means only the companion function is used.
 */
package com.melnolor.account.koganfirst

import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections

class MelnolorFirstFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
