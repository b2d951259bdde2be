package com.melnolor.checkout.overview

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object CheckoutOrderBreakdownLambda2 : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave this group as it is
        if (changed and 0xB == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Always renders the fixed OrderBreakdownSamples.content, so the same breakdown
            // appears on every call.
            OrderBreakdownLayout.breakdownSection(
                null,
                OrderBreakdownSamples.content,
                composer,
                48,
                1
            )
        }
    }
}
