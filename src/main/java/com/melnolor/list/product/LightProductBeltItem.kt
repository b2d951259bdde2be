/*
 * Composes one product at a given position in a belt. It folds product and position changes into a
 * dirty mask and skips when nothing changed. Otherwise it remembers two lambdas that capture the
 * current product and position: a suspend block calling onProductLaunched, passed to J_2.d with
 * key Unit, and a click handler calling onProductClicked, passed with an o0_2.r modifier to
 * LightProductCard.
 */
package com.melnolor.list.product

import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.J_2
import androidx.compose.ui.Modifier
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.CoroutineScope

class LightProductBeltItem(val onProductLaunched: (RefactorProduct, Int) -> Unit, val onProductClicked: (RefactorProduct, Int) -> Unit) : Function4<RefactorProduct, Int, Composer, Int, Unit> {
    override fun invoke(product: RefactorProduct, position: Int, composer: Composer, changed: Int) {
        // Bits 1-3 of the changed mask describe the product, bits 4-6 the position.
        var dirty = changed
        // A zero field means the caller gave no change information, so the composer is asked; 4
        // then marks a changed product and 2 an unchanged one.
        if ((changed and 14) == 0) {
            dirty = (if (composer.changed(product)) 4 else 2) or changed
        }
        if ((changed and 112) == 0) {
            dirty = dirty or if (composer.changed(position)) 32 else 16
        }
        // 731 masks the force bit and both parameter fields, and 146 is 2 + 16 + 128. With changed
        // = 128 and neither value changed, dirty becomes 146 and the body is skipped.
        if ((dirty and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-1050596879)
            val productChanged = dirty and 14
            val positionChanged = dirty and 112
            // Infix or evaluates every operand, so composer.changed runs on each pass and the
            // remembered slots stay aligned between compositions.
            val launchInvalid = composer.changed(onProductLaunched) or (productChanged == 4) or (positionChanged == 32)
            var launchBlock = composer.rememberedValue()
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
            composer.startReplaceableGroup(-1050591640)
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
            LightProductCard(productChanged or 384, composer, modifier, product, onClicked)
        }
    }
}
