/*
 * Renders one lazy-list row: it looks up the item at the given index and passes it, with the
 * index, to the wrapped item content, or skips the row when nothing changed and the composer
 * allows skipping.
 */
package com.melnolor.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

class HomeBeltItemContentLambda(
    private val items: List<Any?>,
    private val itemContent: (Any?, Int, Composer, Int) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {

        var flags = changed
        // When the caller left the scope's change bits unset, the composer is asked and its answer
        // is stored in flags; the next check does the same for the index.
        if (changed and 14 == 0) {
            flags = changed or if (composer.changed(scope)) 4 else 2
        }

        if (changed and 112 == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }

        // Skip when nothing relevant changed and the composer allows skipping
        if (flags and 731 != 146 || !composer.skipping) {
            val item = this.items[index]
            (composer as ComposerImpl).X(-1190834017)
            this.itemContent.invoke(item, index, composer, flags and 112)
            composer.t(false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
