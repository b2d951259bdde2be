/*
 * Adapts TitledSection to a composable invocation: the captured modifier, texts and flag words are
 * forwarded to it each time the instance is invoked.
 */
package com.melnolor.cart.shipping

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.util2.TitledSection

class CartShippingSheetContent(
    val modifier: Modifier?,
    val message: String?,
    val title: String,
    val learnMoreText: String?,
    val changedFlags: Int,
    val changedFlags2: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The first flag word is sent with its lowest bit set, through updateChangedFlags; the
        // second goes through unchanged.
        TitledSection(
            modifier,
            message,
            title,
            learnMoreText,
            composer,
            updateChangedFlags(changedFlags or 1),
            changedFlags2
        )
    }
}
