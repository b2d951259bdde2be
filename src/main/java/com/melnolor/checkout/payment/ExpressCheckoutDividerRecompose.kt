/*
 * Composes ExpressCheckoutDivider again from the stored change flags, OR-ed with 1 and passed
 * through v_2.f0. The changed argument it is given is ignored, and the generic invoke only casts
 * and forwards.
 */
package com.melnolor.checkout.payment

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

internal class ExpressCheckoutDividerRecompose(
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), ComposableFunction2 {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        ExpressCheckoutDivider(composer, v_2.f0(changedFlags or 1))
    }
}
