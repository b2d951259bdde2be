/*
 * Provides the shop-now label for the redeem gift card screen. It passes the result of c0 for
 * R.string.shop_now as the first argument to b7_2.b, with the other arguments null, zero or false.
 */
package com.melnolor.account.redeem

import androidx.compose.material3.b7_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import com.melnolor.R
import kotlin.jvm.internal.Lambda

internal class RedeemGiftCardScreenLambda7 : Lambda<Unit>(2), (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        // Both changed = 2 and changed = 6 mask to 2, which leaves the early return up to E().
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        b7_2.b(kotlin.reflect.full.a.c0(R.string.shop_now, composer), null, 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }

    companion object {
        @JvmField
        val INSTANCE = RedeemGiftCardScreenLambda7()
    }
}
