package com.melnolor.checkout.address

import app.address.AddressFormViewModel
import app.adapter.CallbackDispatcher
import com.melnolor.common.utils.CommonMarker
import com.melnolor.input.SuspendTextResolver
import com.melnolor.location.AddressSuggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Checkout form for entering a new address. It passes fixed values to the base form: two flows
 * starting at false, two nulls and ValueSupplier(3).
 */
class CheckoutNewAddressScreenViewModel(
    onEvent: CallbackDispatcher,
    resolver: CommonMarker,
    viewModelScope: CoroutineScope,
    addressInputSuggestionRepository: SuspendTextResolver,
    suburbInputSuggestionRepository: SuspendTextResolver,
    addressDetailsLoader: (String, String) -> Unit,
    addressCountry: String,
) : AddressFormViewModel(
    resolver,
    viewModelScope,
    addressInputSuggestionRepository,
    suburbInputSuggestionRepository,
    MutableStateFlow(false),
    null,
    null,
    MutableStateFlow(false),
    {},
    addressCountry,
) {
    val onEvent: Function1<*, *> = onEvent
    val addressDetailsLoader: (String, String) -> Unit = addressDetailsLoader

    /**
     * With an extra buffer of 1, one event can wait for a slow collector. With no collectors,
     * events are dropped because there is no replay.
     */
    val events: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 1)

    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * This is the same flow instance as events, not a copy.
     */
    val publicEvents: MutableSharedFlow<Any> = events

    override fun onLocationSelected(suggestion: AddressSuggestion) {
        // The suggestion is handled in a coroutine on the base scope, so this method returns
        // before that work finishes. The loader gets the place id and the form's country.
        viewModelScope.launch { addressDetailsLoader(suggestion.id, addressCountry) }
    }
}
