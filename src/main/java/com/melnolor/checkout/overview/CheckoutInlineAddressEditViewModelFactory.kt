/*
 * Builds a factory that creates a CheckoutInlineAddressEditViewModel on the receiver scope each
 * time it is called. It starts three coroutines that feed the new view model the order flow, and
 * sends address suggestion clicks back to the overview as events on the shared flow.
 */
package com.melnolor.checkout.overview

import com.melnolor.common.utils.ResourceResolver
import com.melnolor.input.InputSuggestionRepository
import com.melnolor.location.AddressSuggestion
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal fun CoroutineScope.CheckoutInlineAddressEditViewModelFactory(
    resolver: ResourceResolver,
    addressInputSuggestionRepository: InputSuggestionRepository<AddressSuggestion>,
    suburbInputSuggestionRepository: InputSuggestionRepository<RefactorSuburbSuggestion>,
    isGuest: StateFlow<Boolean>,
    order: Flow<RefactorOrder>,
    navigateToSignIn: () -> Unit,
    addressCountry: String,
    events: MutableSharedFlow<CheckoutOverviewViewModel.Event>,
): () -> CheckoutInlineAddressEditViewModel {
    val scope = this
    // Every call makes a new view model and three new coroutines, which run until the scope is
    // cancelled.
    return {
        // tryEmit does not suspend, so a click is lost if the events flow cannot take it at once.
        val viewModel = CheckoutInlineAddressEditViewModel.create(
            scope,
            resolver,
            addressInputSuggestionRepository,
            suburbInputSuggestionRepository,
            isGuest,
            order,
            navigateToSignIn,
            { suggestion: AddressSuggestion -> events.tryEmit(CheckoutOverviewViewModel.Event.DeliveryAddressSuggestionClicked(suggestion)) },
        )
        // Each observer has its own coroutine, so all three follow the order flow side by side
        // instead of one after another.
        scope.launch { viewModel.observeShippingAddress(order) }
        scope.launch { viewModel.observeDeliveryMethod(order) }
        scope.launch { viewModel.observeCustomerDetails(order) }
        viewModel
    }
}
