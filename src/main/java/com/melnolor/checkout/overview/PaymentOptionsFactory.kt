/*
 * Derives payment options from the order and stored cards by delegating to
 * CheckoutPaymentSelectionViewModel.toPaymentOptions, which takes the two arguments in reverse
 * order.
 */
package com.melnolor.checkout.overview

import com.melnolor.checkout.payment.CheckoutPaymentSelectionViewModel
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCreditCardStored

internal fun paymentOptions(
    order: RefactorOrder,
    storedCards: List<RestCreditCardStored>
) = CheckoutPaymentSelectionViewModel.toPaymentOptions(storedCards, order)
