package com.melnolor.account.acknowledge

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/** Acknowledgement section shown as an item of the lazy list. */
internal object AcknowledgementScreenLambda2 : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        var value: Int
        // Record whether the item scope changed (4) or not (2)
        if ((changed and 0xe) == 0x0) {
            // The scope is compared here only when bits 0xe of changed are clear; otherwise the
            // caller's bits are kept.
            value = 0x2
            if ((composer as ComposerImpl).g(scope)) {
                value = 0x4
            }
            value = value or changed
        } else {
            value = changed
        }
        // Nothing changed since the last composition: skip this group
        if ((value and 0x5b) == 0x12) {
            // Example: changed = 0x10 with an unchanged scope gives 0x12, and 0x12 and 0x5b =
            // 0x12, so skipping is tried; a changed scope gives 0x14 and is composed.
            val composerImpl = composer as ComposerImpl
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        // Only the scope bits (0xe) are passed on.
        AcknowledgementSection(scope, composer, value and 0xe)
    }
}
