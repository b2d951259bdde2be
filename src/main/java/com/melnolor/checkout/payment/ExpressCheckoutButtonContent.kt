/*
 * Supplies the row body of an express checkout button as a three-argument composable lambda bound
 * to an icon resource id and its description. The generic invoke casts its arguments to RowScope,
 * Composer and an Int of change flags, then hands them to the typed invoke. The typed invoke
 * passes the "Checkout with" label, then a painter loaded from icon together with iconDescription.
 */
package com.melnolor.checkout.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.text.v_2
import androidx.compose.material3.Typography
import androidx.compose.material3.b7_2
import androidx.compose.material3.t7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import functions.ComposableFunction3
import kotlin.jvm.internal.Lambda

internal class ExpressCheckoutButtonContent(
    @JvmField val icon: Int,
    @JvmField val iconDescription: String,
) : Lambda<Unit>(3), ComposableFunction3 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // When the masked change flags match and the composer reports skipping, the body returns
        // early and nothing below runs.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The Typography comes from consume on the current composer, so the label style follows
        // whatever theme encloses this row.
        val localTypography = t7_2.a
        b7_2.b(
            "Checkout with", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            ((composer as ComposerImpl).consume(localTypography) as Typography).m, composer, 6, 0, 65534,
        )
        androidx.compose.foundation.layout.a.d(l1_2.s(Modifier, 8f), composer, 6)
        val painter = v_2.U(icon, composer)
        val modifier = l1_2.b(Modifier, 0f, 24f, 1)
        val contentScale = androidx.compose.ui.layout.h_2.c
        // The description passed here is the iconDescription this lambda was built with, which may
        // be an empty string.
        androidx.compose.foundation.g_2.c(painter, iconDescription, modifier, null, contentScale, 0f, null, composer, 24968, 104)
    }
}
