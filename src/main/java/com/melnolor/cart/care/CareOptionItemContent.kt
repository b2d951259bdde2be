package com.melnolor.cart.care

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.adapter.CallbackDispatcher
import app.util4.ExtendedCareOptionRow

/**
 * Renders the row for options[index]; an index outside options throws.
 */
class CareOptionItemContent(
    val options: List<ExtendedCareOption>,
    val onOptionClick: CallbackDispatcher
) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        it: LazyItemScope,
        index: Int,
        c: Composer,
        changed: Int
    ) {
        // Only record the index change when the caller has not already done so
        val changed = if (changed and 112 == 0) {
            changed or (if (c.changed(index)) 32 else 16)
        } else {
            changed
        }
        // Skips only when the masked flags equal 144 and the composer allows skipping, so the
        // previous row stays as it was.
        if (changed and 721 == 144 && c.skipping) {
            c.skipToGroupEnd()
            return
        }
        ExtendedCareOptionRow(options[index], onOptionClick, c, 0)
    }
}
