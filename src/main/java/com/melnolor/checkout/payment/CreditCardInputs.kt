package com.melnolor.checkout.payment

import com.melnolor.checkout.SequenceProvider
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.expresscheckout.model.LocalCreditCard
import com.melnolor.input.MutableInputState
import kotlin.sequences.Sequence

/**
 * The card form of the payment selection holder: the same four inputs as the card edit screen
 * (CheckoutCreditCardEditViewModel), each prefilled from defaultCard when one is given, otherwise
 * empty, so CheckoutCreditCardEdit can show it.
 */
class CreditCardInputs(resolver: ResourceResolver, defaultCard: LocalCreditCard?, onSubmit: (() -> Unit)?) :
    CheckoutCreditCardEditViewModel(resolver, defaultCard, onSubmit), SequenceProvider {

    /**
     * Yields name, number, expiry, then CVN. Callers walking the fields see this order, not the
     * on-screen one.
     */
    override fun sequence(): Sequence<MutableInputState> = inputStatesToValidate
}
