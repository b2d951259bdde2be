package com.melnolor.checkout.address

import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.deliveryaddress.DeliveryAddressEditViewModel
import com.melnolor.input.InputSuggestionRepository
import com.melnolor.input.MelnolorFormEvent
import com.melnolor.location.AddressSuggestion
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import com.norvotec.refactormodel.RestCustomerAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Checkout form for entering a new address. It passes fixed values to the base form: no email,
 * no sign-in prompt.
 */
class CheckoutNewAddressScreenViewModel(
    private val onSave: (RestCustomerAddress) -> Unit,
    resolver: ResourceResolver,
    viewModelScope: CoroutineScope,
    addressInputSuggestionRepository: InputSuggestionRepository<AddressSuggestion>,
    suburbInputSuggestionRepository: InputSuggestionRepository<RefactorSuburbSuggestion>,
    private val addressDetailsLoader: suspend (String) -> ResultOrFailure<RestCustomerAddress, Throwable>,
) : DeliveryAddressEditViewModel(
    resolver = resolver,
    viewModelScope = viewModelScope,
    addressInputSuggestionRepository = addressInputSuggestionRepository,
    suburbInputSuggestionRepository = suburbInputSuggestionRepository,
    needsEmail = MutableStateFlow(false),
    showSignIn = MutableStateFlow(false),
    onSignInClick = {},
) {
    /**
     * With an extra buffer of 1, one event can wait for a slow collector. With no collectors,
     * events are dropped because there is no replay.
     */
    val formEvents: MutableSharedFlow<MelnolorFormEvent> = MutableSharedFlow(extraBufferCapacity = 1)

    val showLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** A valid form is handed to onSave; otherwise the first error is brought into view. */
    fun onDoneClick() {
        if (validate()) onSave(retrieveAddress()) else formEvents.tryEmit(MelnolorFormEvent.BringFirstErrorIntoView)
    }

    override fun onAddressLineSuggestionClick(suggestion: AddressSuggestion) {
        // The suggestion is handled in a coroutine on the base scope, so this method returns
        // before that work finishes. The loader gets the place id; a failed load leaves the form.
        viewModelScope.launch {
            showLoading.value = true
            (addressDetailsLoader(suggestion.id) as? ResultOrFailure.Success)?.let { applyAddress(it.value) }
            showLoading.value = false
        }
    }
}
