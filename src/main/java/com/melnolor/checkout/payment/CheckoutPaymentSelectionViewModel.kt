/*
 * Manages the choice of a checkout payment method: either a saved option or a new card typed into
 * a nested card form. The shared selectedPaymentOption flow drives the rest. The card form is
 * exposed and validated only while NewCard is selected, and retrieveEnteredPaymentOption turns the
 * current selection into a result. On a dedicated screen, picking an existing option or saving the
 * card emits SelectionConfirmed through events, and back presses emit BackPressed.
 */
package com.melnolor.checkout.payment

import com.melnolor.checkout.CheckoutValidator
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.expresscheckout.model.LocalCreditCard
import com.melnolor.expresscheckout.model.setupInstalmentPlansFrom
import com.melnolor.expresscheckout.model.supportedPaymentMethods
import com.melnolor.input.MutableInputState
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCreditCardStored
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class CheckoutPaymentSelectionViewModel(
    viewModelScope: CoroutineScope,
    resolver: ResourceResolver,
    val availablePaymentOptions: StateFlow<List<PaymentOption>>,
    val selectedPaymentOption: MutableStateFlow<PaymentOption?>,
    enteredCreditCard: LocalCreditCard?,
    private val showAsDedicatedScreen: Boolean,
) : CheckoutValidator {
    sealed interface Event {
        data class SelectionConfirmed(val result: CheckoutPaymentSelectionResult) : Event
        object BackPressed : Event
    }

    /**
     * One buffer slot lets tryEmit hand an event to a collector that is still busy instead of
     * failing. With no collector the event is simply dropped, since there is no replay.
     */
    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event> get() = mutableEvents

    internal val editCreditCardViewModel =
        CheckoutCreditCardEditViewModel(
            resolver, enteredCreditCard,
            // Only on the dedicated screen does the card form trigger saving directly.
            if (showAsDedicatedScreen) ::onSaveButtonClicked else null
        )

    internal fun onSaveButtonClicked() {
        // A missing selection or a new card that fails validation ends here without emitting
        // anything.
        val validatedSelectionResult = retrieveEnteredPaymentOption() ?: return
        mutableEvents.tryEmit(Event.SelectionConfirmed(validatedSelectionResult))
    }

    fun onBackPressed() {
        mutableEvents.tryEmit(Event.BackPressed)
    }

    fun onPaymentOptionSelected(opt: PaymentOption) {
        selectedPaymentOption.value = opt
        // Existing options confirm at once on the dedicated screen, while NewCard waits for the
        // card form to trigger onSaveButtonClicked.
        if (showAsDedicatedScreen && opt is PaymentOption.Existing) {
            mutableEvents.tryEmit(Event.SelectionConfirmed(CheckoutPaymentSelectionResult.Existing(opt)))
        }
    }

    /**
     * Maps each upstream selection to the single shared editCreditCardViewModel when it is
     * NewCard, and to null otherwise, so the same form instance and its entered data are reused
     * across reselections.
     */
    private class EditCardViewModelFlow(
        private val upstream: Flow<PaymentOption?>,
        private val viewModel: CheckoutPaymentSelectionViewModel
    ) : Flow<CheckoutCreditCardEditViewModel?> {
        override suspend fun collect(collector: FlowCollector<CheckoutCreditCardEditViewModel?>) {
            upstream.collect { collector.emit(
                when (it) {
                    PaymentOption.NewCard -> viewModel.editCreditCardViewModel
                    else -> null
                }
            ) }
        }
    }
    /**
     * Eager sharing starts collecting at construction, so value follows the selection even before
     * any UI collects. The initial null is replaced once the current selection is read.
     */
    val editCardViewModelForSelectedPayment: StateFlow<CheckoutCreditCardEditViewModel?> =
        EditCardViewModelFlow(selectedPaymentOption, this)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * For example, an Existing selection is wrapped directly, and NewCard yields a result only if
     * the card validates. Otherwise, or with nothing selected, the result is null.
     */
    fun retrieveEnteredPaymentOption(): CheckoutPaymentSelectionResult? =
        when (val selectedOpt = selectedPaymentOption.value) {
            null -> null
            is PaymentOption.Existing -> CheckoutPaymentSelectionResult.Existing(selectedOpt)
            PaymentOption.NewCard -> {
                editCreditCardViewModel.validateAndRetrieveCard()
                    ?.run { CheckoutPaymentSelectionResult.NewCard(this) }
            }
        }

    /**
     * Saved methods have no input fields, so only a NewCard selection contributes states to
     * validate.
     */
    override val inputStatesToValidate: Sequence<MutableInputState>
        get() =
            if (selectedPaymentOption.value == PaymentOption.NewCard) {
                editCreditCardViewModel.inputStatesToValidate
            } else emptySequence()

    companion object {
        // For example, with no saved cards the list starts with NewCard, followed by the supported
        // methods. With saved cards, the Existing entries come first and NewCard is last.
        fun toPaymentOptions(savedCards: List<RestCreditCardStored>, order: RefactorOrder) =
            mutableListOf<PaymentOption>().also {
                if (savedCards.isEmpty()) {
                    // List it first if there are no saved card options.
                    it.add(PaymentOption.NewCard)
                }
                it.addAll(
                    order.supportedPaymentMethods(savedCards)
                        .setupInstalmentPlansFrom(order)
                        .map(PaymentOption::Existing)
                )
                if (savedCards.isNotEmpty()) {
                    // List the new card option after the saved card options.
                    it.add(PaymentOption.NewCard)
                }
            }
    }
}
