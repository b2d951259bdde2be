/*
 * Follows the same belt item flow as LightProductBeltItem but ends in ProductCard, sized by the
 * captured TallProductSize state. Change tracking on product and position decides between skipping
 * and recomposing. Two remembered lambdas are rebuilt only when their callback, the product or the
 * position changes: one for the launch effect passed to J_2.d and one for clicks.
 */
package com.melnolor.list.product

import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.J_2
import androidx.compose.ui.Modifier
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.CoroutineScope

class ProductBeltItem(val onProductLaunched: (RefactorProduct, Int) -> Unit, val onProductClicked: (RefactorProduct, Int) -> Unit, val state: TallProductSize) : Function4<RefactorProduct, Int, Composer, Int, Unit> {
    override fun invoke(product: RefactorProduct, position: Int, composer: Composer, changed: Int) {
        // Bits 1-3 of the changed mask describe the product, bits 4-6 the position.
        var dirty = changed
        if ((changed and 14) == 0) {
            dirty = (if (composer.changed(product)) 4 else 2) or changed
        }
        // Position uses 16 and 32 the same way product uses 2 and 4, giving 32 when the position
        // differs from the last composition.
        if ((changed and 112) == 0) {
            dirty = dirty or if (composer.changed(position)) 32 else 16
        }
        // A set force bit defeats the skip. changed = 129 with both values unchanged gives dirty
        // 147, and 147 and 731 is 147, not 146.
        if ((dirty and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-1931568577)
            val productChanged = dirty and 14
            val positionChanged = dirty and 112
            val launchInvalid = composer.changed(onProductLaunched) or (productChanged == 4) or (positionChanged == 32)
            var launchBlock = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, so the first composition always creates
            // the block.
            if (launchInvalid || launchBlock === Composer.Empty) {
                val block: suspend CoroutineScope.() -> Unit = { onProductLaunched(product, position) }
                launchBlock = block
                composer.updateRememberedValue(launchBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val launchEffect = launchBlock as suspend CoroutineScope.() -> Unit
            composer.endReplaceableGroup()
            J_2.d(composer, Unit, launchEffect)
            val modifier = o0_2.r(Modifier, 150f)
            composer.startReplaceableGroup(-1931563498)
            val clickInvalid = (productChanged == 4) or composer.changed(onProductClicked) or (positionChanged == 32)
            var clickHandler = composer.rememberedValue()
            if (clickInvalid || clickHandler === Composer.Empty) {
                val handler: () -> Unit = { onProductClicked(product, position) }
                clickHandler = handler
                composer.updateRememberedValue(clickHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onClicked = clickHandler as () -> Unit
            composer.endReplaceableGroup()
            // Only the product's change field of dirty is forwarded, combined with 384, which is
            // 128 + 256.
            ProductCard(product, onClicked, modifier, state, composer, productChanged or 384, 0)
        }
    }
}
