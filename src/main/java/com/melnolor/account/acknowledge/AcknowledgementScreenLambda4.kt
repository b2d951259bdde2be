package com.melnolor.account.acknowledge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/** Acknowledgements list without any entries. */
internal object AcknowledgementScreenLambda4 : (Composer, Int) -> Unit {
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
        // The empty list shows the state with no entries; the callback ignores both strings it
        // receives.
        AcknowledgementsList(
            0x36,
            composer,
            emptyList(),
            { _: String, _: String -> },
        )
    }
}
