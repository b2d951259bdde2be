/*
 * Renders a single AcknowledgementItem from fixed literal values, with a callback that discards
 * both of its String arguments, so the item can be shown without real data.
 */
package com.melnolor.account.acknowledge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/** Sample acknowledgement item. */
internal object AcknowledgementScreenLambda3 : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 0x2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }

        // Most arguments are Strings, so swapping two of them still compiles but mislabels the
        // item. Keep the order AcknowledgementItem declares.
        AcknowledgementItem(
            { _: String, _: String -> },
            "ABC Library",
            "Google",
            "MIT License",
            "10.4.0",
            "",
            "",
            null,
            composer,
            1797558,
            0x80
        )
    }
}
