/*
 * Extends AddressFormViewModel by passing all ten constructor arguments straight to the base class
 * in the same order. It overrides only onLocationSelected, so every other behaviour comes
 * unchanged from the base class.
 */
package com.melnolor.checkout.address

import app.address.AddressFormViewModel
import com.melnolor.common.utils.CommonMarker
import com.melnolor.input.SuspendTextResolver
import com.melnolor.location.AddressSuggestion
import com.norvotec.refactormodel.RestCustomerAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The arguments are passed by position, and setErrorMessage and clearChildValues share the type
 * SuspendTextResolver, so swapping them would still compile but would route each resolver to the
 * other's role.
 */
class SuburbSuggestionSelector(
    marker: CommonMarker,
    coroutineScope: CoroutineScope,
    setErrorMessage: SuspendTextResolver,
    clearChildValues: SuspendTextResolver,
    canSubmit: StateFlow<*>,
    title: String,
    address: RestCustomerAddress,
    suggestions: StateFlow<*>,
    onDone: () -> Unit,
    source: String,
) : AddressFormViewModel(
    marker, coroutineScope, setErrorMessage, clearChildValues,
    canSubmit, title, address, suggestions,
    onDone, source
) {

    // Selecting a location suggestion has no effect here
    override fun onLocationSelected(suggestion: AddressSuggestion) {
    }
}
