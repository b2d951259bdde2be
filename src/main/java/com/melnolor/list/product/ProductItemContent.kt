/*
 * Replays a stored f_2.i call for one product and modifier as a restartable composable body.
 */
package com.melnolor.list.product

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.work.impl.model.f_2
import com.norvotec.refactormodel.RefactorProduct

class ProductItemContent(val product: RefactorProduct, val modifier: Modifier, val changed: Int, val variant: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed mask gets value 1 ORed in and goes through updateChangedFlags, so the
        // replay is forced.
        when (variant) {
            0 -> {
                f_2.i(product, modifier, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                f_2.i(product, modifier, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
