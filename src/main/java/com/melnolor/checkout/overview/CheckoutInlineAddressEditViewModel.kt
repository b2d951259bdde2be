/*
 * Adapts the shared delivery address editor for checkout. A factory builds the view model, then
 * starts three collectors in the given scope that keep the email field, the address and a stored
 * order in step with an order stream. Clicks on address line suggestions go to a callback supplied
 * by the caller.
 */
package com.melnolor.checkout.overview

import com.melnolor.common.utils.ResourceResolver
import com.melnolor.deliveryaddress.DeliveryAddressEditViewModel
import com.melnolor.input.InputSuggestionRepository
import com.melnolor.location.AddressSuggestion
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CheckoutInlineAddressEditViewModel private constructor(
    resolver: ResourceResolver,
    viewModelScope: CoroutineScope,
    addressInputSuggestionRepository: InputSuggestionRepository<AddressSuggestion>,
    suburbInputSuggestionRepository: InputSuggestionRepository<RefactorSuburbSuggestion>,
    needsEmail: StateFlow<Boolean>,
    showSignIn: StateFlow<Boolean>,
    navigateToSignIn: () -> Unit,
    private val doOnAddressLineSuggestionClick: (AddressSuggestion) -> Unit
) : DeliveryAddressEditViewModel(
    resolver = resolver,
    viewModelScope = viewModelScope,
    addressInputSuggestionRepository = addressInputSuggestionRepository,
    suburbInputSuggestionRepository = suburbInputSuggestionRepository,
    needsEmail = needsEmail,
    showSignIn = showSignIn,
    onSignInClick = navigateToSignIn
) {

    companion object {
        fun create(
            viewModelScope: CoroutineScope,
            resolver: ResourceResolver,
            addressInputSuggestionRepository: InputSuggestionRepository<AddressSuggestion>,
            suburbInputSuggestionRepository: InputSuggestionRepository<RefactorSuburbSuggestion>,
            isGuest: StateFlow<Boolean>,
            orders: Flow<RefactorOrder>,
            navigateToSignIn: () -> Unit,
            doOnAddressLineSuggestionClick: (AddressSuggestion) -> Unit
        ): CheckoutInlineAddressEditViewModel {
            // The same guest flag is passed as both needsEmail and showSignIn, so a guest is asked
            // for an email and also shown the sign-in option.
            val viewModel = CheckoutInlineAddressEditViewModel(
                resolver = resolver,
                viewModelScope = viewModelScope,
                addressInputSuggestionRepository = addressInputSuggestionRepository,
                suburbInputSuggestionRepository = suburbInputSuggestionRepository,
                needsEmail = isGuest,
                showSignIn = isGuest,
                navigateToSignIn = navigateToSignIn,
                doOnAddressLineSuggestionClick = doOnAddressLineSuggestionClick
            )

            // Each of the three launches collects orders on its own, so a cold flow is run once
            // per collector.
            viewModelScope.launch {
                // The field is rewritten only when the order's email changes, so order updates
                // that keep the same email leave the user's typing alone.
                orders.distinctUntilChangedBy { it.email }
                    .collectLatest {
                        // A null email clears the field to an empty string.
                        viewModel.emailAddress.onTextChange(it.email ?: "")
                    }
            }
            viewModelScope.launch {
                // This path has no deduplication, so every emitted order applies its address
                // again, and collectLatest drops the work for an older order when a newer one
                // arrives.
                orders.map { it.customerAddress }
                    .collectLatest {
                        viewModel.applyAddress(it)
                    }
            }

            viewModelScope.launch {
                orders.collectLatest {
                    viewModel.latestAppliedOrder = it
                }
            }

            return viewModel
        }
    }

    /**
     * Holds the most recent order from the stream, and stays null until the first emission.
     */
    private var latestAppliedOrder: RefactorOrder? = null

    /**
     * The override does not call super, so the parent's handling is replaced by the callback.
     */
    override fun onAddressLineSuggestionClick(suggestion: AddressSuggestion) {
        doOnAddressLineSuggestionClick(suggestion)
    }
}
