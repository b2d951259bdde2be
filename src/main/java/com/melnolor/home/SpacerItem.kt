/*
 * Emits a zero-width Spacer as a lazy list item; both variants run the same code.
 */
package com.melnolor.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SpacerItem(val variant: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * changed is not read; spacer always passes 0 as flags.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The scope is never read.
                spacer(composer)
            }
            else -> {
                spacer(composer)
            }
        }
    }

    private fun spacer(composer: Composer) {
        // The composable lambda is invoked directly through its (Composer, Int) form, using the
        // caller's composer.
        val body: @Composable () -> Unit = { Spacer(Modifier.width(0.dp)) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * alternateInstance and defaultInstance differ only in variant, so they render identically.
     */
    companion object {
        @JvmField
        val alternateInstance = SpacerItem(0)

        @JvmField
        val defaultInstance = SpacerItem(1)
    }
}
