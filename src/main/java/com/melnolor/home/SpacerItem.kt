package com.melnolor.home

import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Both variants run identical code, so alternateInstance and defaultInstance render the same
 * spacer.
 */
class SpacerItem(val variant: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The body is skipped only when the masked flags equal 16 and the composer allows
                // skipping. The scope is never read.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    k_2.d(composer, o0_2.r(Modifier, 0))
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    k_2.d(composer, o0_2.r(Modifier, 0))
                }
            }
        }
    }

    companion object {
        @JvmField
        val alternateInstance = SpacerItem(0)

        @JvmField
        val defaultInstance = SpacerItem(1)
    }
}
