package com.melnolor.checkout.overview

import com.melnolor.common.utils.CommonMarker
import com.melnolor.input.SuspendTextResolver
import com.melnolor.location.AddressSuggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Every call of the returned lambda builds a new view model and starts three more collectors in
 * this scope.
 */
internal fun CoroutineScope.CheckoutInlineAddressEditViewModelFactory(
    resolver: CommonMarker,
    addressInputSuggestionRepository: SuspendTextResolver,
    suburbInputSuggestionRepository: SuspendTextResolver,
    isGuest: StateFlow<Boolean>,
    order: Flow<OrderSchema?>,
    navigateToSignIn: () -> Unit,
    addressCountry: String,
    events: MutableSharedFlow<ViewModelEvents?>,
): () -> CheckoutInlineAddressEditViewModel {
    val scope = this
    return {
        val viewModel = CheckoutInlineAddressEditViewModel(
            resolver,
            scope,
            addressInputSuggestionRepository,
            suburbInputSuggestionRepository,
            isGuest,
            isGuest,
            navigateToSignIn,
            { suggestion: AddressSuggestion -> events.tryEmit(AddressSuggestionSelected(suggestion)) },
            addressCountry,
        )
        // These collectors live as long as the receiver scope, not the view model.
        scope.launch { viewModel.observeShippingAddress(order) }
        scope.launch { viewModel.observeDeliveryMethod(order) }
        scope.launch { viewModel.observeCustomerDetails(order) }
        viewModel
    }
}
