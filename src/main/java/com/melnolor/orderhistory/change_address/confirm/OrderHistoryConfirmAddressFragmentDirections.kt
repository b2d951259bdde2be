/*
 * Supplies navigation directions from the confirm-address screen: one action to the change-address
 * success screen and one global action.
 */
package com.melnolor.orderhistory.change_address.confirm

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections
import com.melnolor.R

class OrderHistoryConfirmAddressFragmentDirections private constructor() {
  companion object {
    fun actionFragmentConfirmNewAddressToFragmentChangeAddressSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_confirm_new_address_to_fragment_change_address_success)

    /**
     * Delegates to NavGraphDirections, so the global action's id comes from the main graph.
     */
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
  }
}
