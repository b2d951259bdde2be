/*
 * Holds the arguments of one TimeUnitRow call so that Compose can invoke it again with a given
 * Composer.
 */
package com.melnolor.products.productdetail.promotion

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class PromotionCountDownTimeLambda(
    private val hour: String,
    private val minute: String,
    private val second: String,
    private val millisecond: String,
    private val timeMillis: Long,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // changed gets its lowest bit set before updateChangedFlags adjusts it.
        TimeUnitRow(hour, minute, second, millisecond, timeMillis, composer, updateChangedFlags(changed or 1))
    }
}
