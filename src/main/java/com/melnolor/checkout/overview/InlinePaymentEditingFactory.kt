/*
 * Produces, on each invocation, a payment selection view model that reads the shared payment
 * options flow within the given scope.
 */
package com.melnolor.checkout.overview

import com.melnolor.checkout.payment.CheckoutPaymentSelectionViewModel
import com.melnolor.checkout.payment.PaymentOption
import com.melnolor.common.utils.ResourceResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class InlinePaymentEditingFactory(
    private val scope: CoroutineScope,
    private val resolver: ResourceResolver,
    private val paymentOptions: StateFlow<List<PaymentOption>>
) : () -> CheckoutPaymentSelectionViewModel {
    /**
     * Each instance gets its own new MutableStateFlow holding null, so it starts with no
     * selection; the last two arguments are fixed to null and false.
     */
    override fun invoke(): CheckoutPaymentSelectionViewModel =
        CheckoutPaymentSelectionViewModel(
            scope,
            resolver,
            paymentOptions,
            MutableStateFlow(null),
            null,
            false
        )
}
