/*
 * Builds a new inline address-edit view model each time it is invoked, acting as a zero-argument
 * function so callers can defer or repeat construction. Each constructor dependency is passed
 * straight through to CheckoutInlineAddressEditViewModel.create, except the overview's event flow,
 * which is first wrapped by deliveryAddressSuggestionHandler.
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

internal class InlineAddressEditingFactory(
    private val scope: CoroutineScope,
    private val resolver: ResourceResolver,
    private val addressInputSuggestionRepository: InputSuggestionRepository<AddressSuggestion>,
    private val suburbInputSuggestionRepository: InputSuggestionRepository<RefactorSuburbSuggestion>,
    private val isGuest: StateFlow<Boolean>,
    private val order: Flow<RefactorOrder>,
    private val navigateToSignIn: () -> Unit,
    private val events: MutableSharedFlow<CheckoutOverviewViewModel.Event>
) : () -> CheckoutInlineAddressEditViewModel {
    /**
     * Each call creates a separate instance, but all instances share the same scope, flows,
     * sign-in callback and event sink.
     */
    override fun invoke(): CheckoutInlineAddressEditViewModel =
        CheckoutInlineAddressEditViewModel.create(
            scope,
            resolver,
            addressInputSuggestionRepository,
            suburbInputSuggestionRepository,
            isGuest,
            order,
            navigateToSignIn,
            deliveryAddressSuggestionHandler(events)
        )
}
