package com.melnolor.checkout.payment

import com.melnolor.account.TransformingFlow
import com.melnolor.checkout.SequenceProvider
import com.melnolor.checkout.allItemsMatch
import com.melnolor.common.utils.CommonMarker
import com.melnolor.expresscheckout.model.LocalCreditCard
import kotlin.sequences.Sequence
import kotlin.sequences.emptySequence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class PaymentSelectionHolder(
    viewModelScope: CoroutineScope,
    resolver: CommonMarker,
    availablePaymentOptions: StateFlow<List<PaymentConfig>>,
    selectedPaymentOption: MutableStateFlow<PaymentConfig?>,
    card: LocalCreditCard?,
    editable: Boolean,
) : SequenceProvider {
    val options: StateFlow<List<PaymentConfig>> = availablePaymentOptions
    val selectedOption: MutableStateFlow<PaymentConfig?> = selectedPaymentOption
    val editable: Boolean = editable
    /**
     * tryEmit never suspends, and with one spare slot an event sent while the previous one is
     * still unconsumed is dropped.
     */
    val events: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)
    val cardForm: CreditCardInputs =
        CreditCardInputs(
            resolver = resolver,
            initialValue = card,
            callback = if (editable) EditCreditCardCallback(this) else null,
        )

    // Emits the card form only while a new card is selected
    val selection: StateFlow<CreditCardInputs?> =
        TransformingFlow(selectedPaymentOption, this, 1)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    override fun sequence(): Sequence<CraneUiComponent?> =
        when {
            // Only the new-card option contributes form components, and any other selection, null
            // included, yields none.
            selectedOption.value == NewCardOption -> cardForm.sequence()
            else -> emptySequence()
        }

    fun selectOption(opt: PaymentConfig) {
        selectedOption.value = opt
        // Only editable holders announce a chosen existing card at once, and the new-card option
        // emits no event here.
        if (editable && opt is ExistingCardOption) {
            events.tryEmit(SelectionConfirmed(ExistingPaymentOption(opt)))
        }
    }

    fun createSelectedMethod(): PaymentMethodItem? {
        return when (val selected = selectedOption.value) {
            // No selection means no payment method.
            null -> null
            is ExistingCardOption -> ExistingPaymentOption(selected)
            is NewCardOption ->
                // Expiry is entered as MMYY
                if (cardForm.allItemsMatch())
                    // The result stays null until every form item matches. For example, expiry
                    // 0827 gives month 08 and year 2027.
                    NewCardPaymentOption(creditCard = LocalCreditCard(
                        cardNumber = cardForm.cardNumberState.text.value,
                        cardName = cardForm.cardNameState.text.value,
                        month = cardForm.expiryDateState.text.value.substring(0, 2),
                        year = "20${cardForm.expiryDateState.text.value.substring(2, 4)}",
                        ccv = cardForm.cvnState.text.value,
                        userId = null,
                    ))
                else null
        }
    }
}
