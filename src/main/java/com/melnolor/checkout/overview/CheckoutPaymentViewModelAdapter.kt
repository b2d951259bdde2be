/*
 * Exposes a PaymentSelectionHolder as a PaymentSectionSource without adding any behaviour.
 */
package com.melnolor.checkout.overview

import com.melnolor.checkout.payment.PaymentSelectionHolder

internal class CheckoutPaymentViewModelAdapter(
    val paymentViewModel: PaymentSelectionHolder,
) : PaymentSectionSource
