/*
 * Captures the methods list, click callback and change flags of an ExpressCheckout call so that
 * call can be repeated with the same arguments. The generic invoke casts its arguments and
 * forwards them.
 */
package com.melnolor.checkout.payment

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import com.melnolor.expresscheckout.model.PaymentMethod
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

internal class ExpressCheckoutRecompose(
    @JvmField val methods: List<PaymentMethod>,
    @JvmField val onMethodClick: (PaymentMethod) -> Unit,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), ComposableFunction2 {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // The argument order differs from the fields: flags first, then composer, methods and
        // callback. The incoming changed value is not used.
        ExpressCheckout(v_2.f0(changedFlags or 1), composer, methods, onMethodClick)
    }
}
