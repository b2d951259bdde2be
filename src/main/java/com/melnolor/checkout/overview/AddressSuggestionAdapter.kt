/*
 * Subclasses AddressFormViewModel so that a picked AddressSuggestion goes to a checkout callback.
 * Every other constructor input passes straight to the base class, with two base arguments fixed
 * to null.
 */
package com.melnolor.checkout.overview

import app.address.AddressFormViewModel
import com.melnolor.common.utils.CommonMarker
import com.melnolor.input.SuspendTextResolver
import com.melnolor.location.AddressSuggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class AddressSuggestionAdapter(
    tag: CommonMarker,
    scope: CoroutineScope,
    addressRepository: SuspendTextResolver,
    locationService: SuspendTextResolver,
    savedAddressesFlow: StateFlow<*>,
    plusFeatureAvailableFlow: StateFlow<*>,
    onSignInRequested: () -> Unit,
    private val onSuggestionSelected: CheckoutOverviewCallback,
    errorMessage: String,
) : AddressFormViewModel(
    tag,
    scope,
    addressRepository,
    locationService,
    savedAddressesFlow,
    null,
    null,
    plusFeatureAvailableFlow,
    onSignInRequested,
    errorMessage,
) {
    /**
     * Does not call super, so the base class implementation never runs and only
     * onSuggestionSelected receives the suggestion.
     */
    override fun onLocationSelected(suggestion: AddressSuggestion) {
        onSuggestionSelected(suggestion)
    }
}
