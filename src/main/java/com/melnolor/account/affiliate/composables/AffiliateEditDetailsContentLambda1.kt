/*
 * Supplies the placeholder label for the shop description field. When not skipped, it passes the
 * result of c0 for R.string.shop_description_placeholder to b7_2.b, with the remaining arguments
 * null, zero or false.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.material3.b7_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import com.melnolor.R
import kotlin.jvm.internal.Lambda

internal class AffiliateEditDetailsContentLambda1 : Lambda<Unit>(2), (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        // Both changed = 2 and changed = 6 mask to 2 with 0xb, so either value leaves E() to
        // decide whether Y() runs and the method returns early.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        b7_2.b(kotlin.reflect.full.a.c0(R.string.shop_description_placeholder, composer), null, 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }

    companion object {
        @JvmField
        val INSTANCE = AffiliateEditDetailsContentLambda1()
    }
}
