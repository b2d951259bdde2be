/*
 * Wraps an address-selection view model as a checkout state, with a short toString that names the
 * state.
 */
package com.melnolor.checkout

import com.melnolor.checkout.address.CheckoutAddressSelectionViewModel

data class AddressSelectionState(val viewModel: CheckoutAddressSelectionViewModel) : CheckoutState {
    override fun toString(): String = "AddressSelection(vm=$viewModel)"
}
