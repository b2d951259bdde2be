/*
 * Adapts a callback that takes a PaymentMethod into a no-argument function that calls it with the
 * stored option.
 */
package com.melnolor.checkout.payment

import com.melnolor.expresscheckout.model.PaymentMethod
import kotlin.jvm.internal.Lambda

internal class ExpressCheckoutMethodClick(
    @JvmField val onMethodClick: (PaymentMethod) -> Unit,
    @JvmField val option: PaymentMethod,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onMethodClick(option)
    }
}
