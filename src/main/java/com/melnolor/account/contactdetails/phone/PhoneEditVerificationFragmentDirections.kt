/*
 * Same pass-through for the verification step: its only action returns NavGraphDirections' global
 * customer-support directions directly.
 */
package com.melnolor.account.contactdetails.phone

import androidx.navigation.NavDirections

import com.melnolor.NavGraphDirections

class PhoneEditVerificationFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
