/*
 * Builds a DeliveryAddressEditViewModel from fixed inputs so the address form can run without real
 * lookups: both suggestion repositories hold empty lists, the email and sign-in flags start true,
 * and picking an address suggestion does nothing.
 */
package com.melnolor.checkout.address

import android.content.Context

import com.melnolor.common.utils.DefaultResourceResolver
import com.melnolor.deliveryaddress.DeliveryAddressEditViewModel
import com.melnolor.input.StaticInputSuggestionRepository
import com.melnolor.location.AddressSuggestion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class MockDeliveryAddressEditViewModel(
    context: Context,
    scope: CoroutineScope
) : DeliveryAddressEditViewModel(
    resolver = DefaultResourceResolver(context),
    viewModelScope = scope,
    addressInputSuggestionRepository = StaticInputSuggestionRepository(emptyList<AddressSuggestion>()),
    suburbInputSuggestionRepository = StaticInputSuggestionRepository(emptyList()),
    needsEmail = MutableStateFlow(true),
    null,
    null,
    showSignIn = MutableStateFlow(true),
    {}
) {

    // The empty body makes selecting a suggestion have no effect.
    override fun onAddressLineSuggestionClick(suggestion: AddressSuggestion) {}
}
