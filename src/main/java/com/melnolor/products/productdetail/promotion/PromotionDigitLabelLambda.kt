/*
 * Captures one TimeUnitCell call's arguments so Compose can invoke it again with a Composer.
 */
package com.melnolor.products.productdetail.promotion

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PromotionDigitLabelLambda(
    private val modifiers: Modifier,
    private val digits: String,
    private val label: String,
    private val showLabel: Boolean,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // defaults is passed unchanged, while changed gets its lowest bit set.
        TimeUnitCell(modifiers, digits, label, showLabel, composer, updateChangedFlags(changed or 1), defaults)
    }
}
