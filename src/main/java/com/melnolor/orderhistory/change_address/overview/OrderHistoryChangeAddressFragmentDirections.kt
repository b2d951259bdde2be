/*
 * Navigation directions for this screen. Two actions carry only a destination id with no
 * arguments, and one forwards to the graph-wide customer-support action.
 */
package com.melnolor.orderhistory.change_address.overview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections
import com.melnolor.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class OrderHistoryChangeAddressFragmentDirections private constructor() {
  companion object {
    /**
     * These carry no bundle, so the fragment navigates with the same action ids and passes its own
     * getBundleArgs bundles instead.
     */
    public fun actionFragmentChangeAddressToFragmentAddAddress(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_change_address_to_fragment_add_address)

    public fun actionFragmentChangeAddressToFragmentConfirmNewAddress(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_change_address_to_fragment_confirm_new_address)

    public fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
