/*
 * Replays one of three composables (ProductThumbnail, ProductInfo or ProductSection) from four
 * untyped fields whose meaning depends on variant.
 */
package com.melnolor.list.product

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.melnolor.home.HomeViewModel
import com.melnolor.home.ProductSection
import com.norvotec.refactormodel.RefactorProduct
import productviews.ProductThumbnail
import home.model.HomeSection

/**
 * For variants 0 and 1 the fields hold the product, a nullable modifier, the changed mask and the
 * defaults mask. For variant 2 they hold the section, the view model, the section index and the
 * changed mask.
 */
class ProductSectionContent private constructor(
    val variant: Int,
    val productOrSection: Any,
    val modifierOrViewModel: Any?,
    val changedOrIndex: Int,
    val defaultsOrChanged: Int
) : Function2<Composer, Int, Unit> {

    /**
     * variant must be 0 or 1 here. Any other value reaches the else branch, which casts the
     * product to HomeSection and the modifier to HomeViewModel.
     */
    constructor(product: RefactorProduct, modifier: Modifier?, changed: Int, defaults: Int, variant: Int) :
        this(variant, product, modifier, changed, defaults)

    constructor(section: HomeSection, index: Int, viewModel: HomeViewModel, changed: Int) :
        this(2, section, viewModel, index, changed)

    override fun invoke(composer: Composer, force: Int) {
        when (variant) {
            0 -> {
                ProductThumbnail(
                    productOrSection as RefactorProduct,
                    modifierOrViewModel as Modifier?,
                    composer,
                    updateChangedFlags(changedOrIndex or 1),
                    defaultsOrChanged
                )
            }
            1 -> {
                ProductInfo(
                    productOrSection as RefactorProduct,
                    modifierOrViewModel as Modifier?,
                    composer,
                    updateChangedFlags(changedOrIndex or 1),
                    defaultsOrChanged
                )
            }
            else -> {
                // Here changedOrIndex is passed as the index, and only defaultsOrChanged gets the
                // force bit.
                ProductSection(
                    productOrSection as HomeSection,
                    changedOrIndex,
                    modifierOrViewModel as HomeViewModel,
                    composer,
                    updateChangedFlags(defaultsOrChanged or 1)
                )
            }
        }
    }
}
