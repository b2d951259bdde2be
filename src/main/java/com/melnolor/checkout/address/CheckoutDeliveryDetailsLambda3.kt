/*
 * Composable singleton that calls CheckoutAddressUi.deliveryDetails with the state returned by
 * CheckoutAddressUi.rememberUiState, unless the change-mask check returns early.
 */
package com.melnolor.checkout.address

import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

internal object CheckoutDeliveryDetailsLambda3 : Lambda<Any?>(2), ComposableFunction2 {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        invoke(o1 as j_2, (o2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: j_2, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 11) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        // The state is computed before deliveryDetails is called, since it is the first argument.
        // The remaining arguments are null, false, 8 and 6.
        CheckoutAddressUi.deliveryDetails(CheckoutAddressUi.rememberUiState(composer), null, false, composer, 8, 6)
    }
}
