/*
 * Renders SelectedPaymentOption.Content for the PaymentOption in p1 when its Boolean is true. The
 * composer and 8 are passed through, and there is no bit test and no Y() call.
 */
package com.melnolor.checkout.payment

import androidx.compose.animation.f_2
import androidx.compose.runtime.j_2
import functions.ComposableFunction4
import kotlin.jvm.internal.Lambda

internal object CheckoutPaymentOptionsLambda1 : Lambda<Unit>(4),
    ComposableFunction4<f_2, Pair<Boolean, PaymentOption?>, j_2, Int, Unit> {
    override fun invoke(
        p0: f_2,
        p1: Pair<Boolean, PaymentOption?>,
        p2: j_2,
        p3: Int,
    ) {
        // Nothing is emitted for false with any option, or for true with a null option. For
        // example, Pair(true, null) shows nothing.
        val (isLoading, viewModel) = p1
        if (isLoading && viewModel != null) {
            SelectedPaymentOption.Content(
                viewModel,
                p2,
                8,
            )
        }
    }
}
