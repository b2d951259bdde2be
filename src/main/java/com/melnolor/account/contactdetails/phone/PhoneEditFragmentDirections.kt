/*
 * Holds one static navigation action, which passes straight through to the global customer-support
 * action in NavGraphDirections.
 */
package com.melnolor.account.contactdetails.phone

import androidx.navigation.NavDirections

import com.melnolor.NavGraphDirections

/**
 * The private constructor blocks instances, so the action is reached only through the companion.
 */
class PhoneEditFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
