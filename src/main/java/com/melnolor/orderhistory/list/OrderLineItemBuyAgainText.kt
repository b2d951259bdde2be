/*
 * Content lambda that passes R.string.buy_again and the composer to a.c0, then hands the result to
 * b7_2.b with nulls and zeros elsewhere.
 */
package com.melnolor.orderhistory.list

import androidx.compose.material3.b7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import com.melnolor.R
import kotlin.jvm.internal.Lambda

internal object OrderLineItemBuyAgainText : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        content: Composer,
        changed: Int,
    ) {
        // Skips the content when nothing changed and the composer may skip
        if ((changed and 0xb) == 2) {
            // With the mask 0xb, changed 2 or 6 reaches this skip check, while 3 gives 3 and
            // always runs the call below.
            val composerImpl = content as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        b7_2.b(
            kotlin.reflect.full.a.c0(
                R.string.buy_again,
                content,
            ),
            null, 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, content, 0, 0, 131070,
        )
    }
}
