/*
 * Non-instantiable holder of navigation directions for name editing, used through its companion
 * object.
 */
package com.melnolor.account.contactdetails.name

import androidx.navigation.NavDirections

import com.melnolor.NavGraphDirections

class NameEditFragmentDirections private constructor() {
  companion object {
    /**
     * Delegates to the graph-level global action and returns its directions unchanged.
     */
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
