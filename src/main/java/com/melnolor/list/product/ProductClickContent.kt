/*
 * Replays a stored call to ProductTile or LightProductCard with the same product, modifier and
 * click handler, and with forced change flags.
 */
package com.melnolor.list.product

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.norvotec.refactormodel.RefactorProduct

/**
 * The constructor is private, so variant can only be 0 or 1, as set by one of the two public
 * constructors.
 */
class ProductClickContent private constructor(
    val variant: Int,
    val product: RefactorProduct,
    val modifier: Modifier,
    val onClicked: () -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    constructor(product: RefactorProduct, modifier: Modifier, onClicked: () -> Unit, changed: Int) :
        this(0, product, modifier, onClicked, changed)

    /**
     * This constructor differs from the one above only in argument order, with onClicked before
     * modifier. That order selects LightProductCard instead of ProductTile.
     */
    constructor(product: RefactorProduct, onClicked: () -> Unit, modifier: Modifier, changed: Int) :
        this(1, product, modifier, onClicked, changed)

    override fun invoke(composer: Composer, force: Int) {
        when (variant) {
            0 -> {
                ProductTile(updateChangedFlags(changed or 1), composer, modifier, product, onClicked)
            }
            else -> {
                LightProductCard(updateChangedFlags(changed or 1), composer, modifier, product, onClicked)
            }
        }
    }
}
