/*
 * Replays a stored b_2.g call with the product, flag, modifier and defaults mask it was built
 * with.
 */
package com.melnolor.list.product

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.google.firebase.b_2
import com.norvotec.refactormodel.RefactorProduct

class ProductFlagContent(val product: RefactorProduct, val flag: Boolean, val modifier: Modifier?, val changed: Int, val defaults: Int, val variant: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // In each branch, the stored changed mask gets value 1 ORed in and passes through
        // updateChangedFlags before the call.
        when (variant) {
            0 -> {
                b_2.g(product, flag, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            else -> {
                b_2.g(product, flag, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
        }
    }
}
