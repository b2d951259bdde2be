/*
 * Renders CheckoutConfirmationContent.Content for an OrderHistoryRepository built from fixed
 * values: a RefactorOrder filled by position with an email, a country, a masked string, an empty
 * list and a few numbers, an AddToCartResultEvent wrapping a Context taken from the composer, and
 * true. The same bit test on p1 as the sibling lambdas decides whether that content runs or only
 * Y() is called.
 */
package com.melnolor.checkout.confirmation

import android.content.Context
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.platform.j0_2
import com.melnolor.common.utils.AddToCartResultEvent
import com.norvotec.refactormodel.RefactorOrder
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

internal object CheckoutConfirmationScreenLambda1 : Lambda<Unit>(2), ComposableFunction2<j_2, Int, Unit> {
    override fun invoke(p0: j_2, p1: Int) {
        // When p1 and 0xb differs from 2, the content runs and E() is never called. For example,
        // p1 = 3 gives 3 and runs the content. p1 = 2 gives 2, so E() returning false is what lets
        // the content run.
        if ((p1 and 0xb) != 2 || !(p0 as o_2).E()) {
            // The RefactorOrder arguments are matched only by position. Adding, removing or
            // reordering one shifts every later value into a different parameter. The value
            // returned by m(j0_2.b) is cast to Context, so any other type would throw
            // ClassCastException.
            CheckoutConfirmationContent.Content(
                OrderHistoryRepository(
                    RefactorOrder(
                        null,
                        null,
                        "user@shop.example",
                        null,
                        null,
                        null,
                        null,
                        null,
                        "Australia",
                        0.0,
                        0.0,
                        0.0,
                        null,
                        null,
                        null,
                        "XXXXXX",
                        listOf(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0.0,
                        null,
                        false,
                        10.0,
                        0.0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        1.33,
                        true,
                        null,
                    ),
                    AddToCartResultEvent(
                        (p0 as o_2).m(j0_2.b) as Context
                    ),
                    true,
                ),
                p0,
                8,
            )
            // Returning here means Y() runs only on the path where the content was skipped.
            return
        }
        (p0 as o_2).Y()
    }
}
