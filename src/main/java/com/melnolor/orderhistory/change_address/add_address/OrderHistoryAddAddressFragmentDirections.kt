/*
 * Provides navigation directions out of the add-address screen: a confirm-screen action that
 * carries no arguments, and a global action to customer support. The fragment itself navigates to
 * the confirm screen by action id plus a bundle.
 */
package com.melnolor.orderhistory.change_address.add_address

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections
import com.melnolor.R

class OrderHistoryAddAddressFragmentDirections private constructor() {
  companion object {
    public fun actionFragmentAddAddressToFragmentConfirmNewAddress(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_add_address_to_fragment_confirm_new_address)

    public fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
