/*
 * Holds the arguments of one ExpressCheckoutButton call so the button can be composed again with
 * the same icon, description, click handler, colors and flags.
 */
package com.melnolor.checkout.payment

import androidx.compose.foundation.text.v_2
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

internal class ExpressCheckoutButtonRecompose(
    @JvmField val icon: Int,
    @JvmField val iconDescription: String,
    @JvmField val onClick: () -> Unit,
    @JvmField val colors: ButtonColors,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), ComposableFunction2 {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // The stored changedFlags are OR-ed with 1 before going through v_2.f0, whatever changed
        // value this call receives.
        ExpressCheckoutButton(icon, iconDescription, onClick, colors, composer, v_2.f0(changedFlags or 1))
    }
}
