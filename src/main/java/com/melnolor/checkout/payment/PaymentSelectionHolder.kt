/*
 * Holds the checkout payment choice: the offered options, the mutable selected option and a card
 * entry form. When editable, selecting a saved card or submitting the form pushes a
 * SelectionConfirmed event onto events. The selection flow and sequence() expose the card form
 * only while NewCardOption is chosen. createSelectedMethod turns the current choice into a payment
 * item, and stays null for a new card until its form validates.
 */
package com.melnolor.checkout.payment

import com.melnolor.account.TransformingFlow
import com.melnolor.checkout.SequenceProvider
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.input.MutableInputState
import com.melnolor.expresscheckout.model.LocalCreditCard
import kotlin.sequences.Sequence
import kotlin.sequences.emptySequence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class PaymentSelectionHolder(
    viewModelScope: CoroutineScope,
    resolver: ResourceResolver,
    availablePaymentOptions: StateFlow<List<PaymentConfig>>,
    selectedPaymentOption: MutableStateFlow<PaymentConfig?>,
    card: LocalCreditCard?,
    editable: Boolean,
) : SequenceProvider {
    val options: StateFlow<List<PaymentConfig>> = availablePaymentOptions
    val selectedOption: MutableStateFlow<PaymentConfig?> = selectedPaymentOption
    val editable: Boolean = editable
    /**
     * With no replay and one buffer slot, tryEmit never suspends; an event sent with no collector,
     * or while one is still buffered, is lost.
     */
    val events: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)
    val cardForm: CreditCardInputs =
        CreditCardInputs(
            resolver = resolver,
            defaultCard = card,
            // Saving the card confirms the new-card selection once the form is valid.
            onSubmit = if (editable) { { createSelectedMethod()?.let { events.tryEmit(SelectionConfirmed(it)) } } } else null,
        )

    // Emits the card form only while a new card is selected
    val selection: StateFlow<CreditCardInputs?> =
        (TransformingFlow(selectedPaymentOption, this, 1) as Flow<CreditCardInputs?>)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Only the new-card form adds input fields; a saved card adds none.
     */
    override fun sequence(): Sequence<MutableInputState> =
        when {
            selectedOption.value == NewCardOption -> cardForm.sequence()
            else -> emptySequence()
        }

    fun selectOption(opt: PaymentConfig) {
        selectedOption.value = opt
        // A saved card is confirmed as soon as it is chosen, while a new card waits for the form's
        // onSubmit.
        if (editable && opt is ExistingCardOption) {
            events.tryEmit(SelectionConfirmed(ExistingPaymentOption(opt)))
        }
    }

    /**
     * Any PaymentConfig other than the two known kinds gives null.
     */
    fun createSelectedMethod(): PaymentMethodItem? {
        return when (val selected = selectedOption.value) {
            null -> null
            is ExistingCardOption -> ExistingPaymentOption(selected)
            // Expiry is entered as MMYY. The result stays null until every form item is valid.
            // For example, expiry 0827 gives month 08 and year 2027.
            is NewCardOption -> cardForm.validateAndRetrieveCard()?.let { NewCardPaymentOption(it) }
            else -> null
        }
    }
}
