/*
 * Shows a single b7_2.b whose text comes from c0 with R.string.button_confirm_and_pay and the
 * composer. The trailing arguments match the save-button lambda. It runs under the same p1 bit
 * test and E() fallback, with Y() called otherwise.
 */
package com.melnolor.checkout.payment

import androidx.compose.material3.b7_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import com.melnolor.R
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

internal object CheckoutEnterCVNScreenLambda1 : Lambda<Unit>(2), ComposableFunction2<j_2, Int, Unit> {
    override fun invoke(p0: j_2, p1: Int) {
        if ((p1 and 0xb) != 2 || !(p0 as o_2).E()) {
            // Changing the resource id here changes only the label; every other argument stays at
            // its default-looking value.
            b7_2.b(
                kotlin.reflect.full.a.c0(R.string.button_confirm_and_pay, p0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                p0,
                0,
                0,
                131070,
            )
            return
        }
        (p0 as o_2).Y()
    }
}
