/*
 * Emits two b7_2.b calls in order: a long product title that repeats the same name twice, then a
 * price string. Both calls pass identical trailing arguments. They run only when the p1 bit test
 * or E() allows; otherwise only Y() is called.
 */
package com.melnolor.checkout.overview

import androidx.compose.material3.b7_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

internal object CheckoutOrderBreakdownLambda1 : Lambda<Unit>(2), ComposableFunction2<j_2, Int, Unit> {
    override fun invoke(p0: j_2, p1: Int) {
        // The body runs unless p1 and 0xb equals 2 and E() also returns true. For example, p1 = 0
        // gives 0 and runs both calls.
        if ((p1 and 0xb) != 2 || !(p0 as o_2).E()) {
            // Each inner quote in the title is escaped, so the string ends right after the second
            // "(1920 x 1080)".
            b7_2.b(
                "Acme 27\" Curved Full HD 75Hz FreeSync Gaming Monitor (1920 x 1080) Acme 27\" Curved Full HD 75Hz FreeSync Gaming Monitor (1920 x 1080)",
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
                6,
                0,
                131070,
            )
            // A $ followed by a digit is not a Kotlin template, so this renders the literal text
            // "$99999.99".
            b7_2.b(
                "$99999.99",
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
                6,
                0,
                131070,
            )
            // Returning skips Y(), which runs only when the calls above were not made.
            return
        }
        (p0 as o_2).Y()
    }
}
