/*
 * Packs the arguments of one of four composable calls into a single (Composer, Int) function so
 * the call can be replayed later. Each public constructor puts its arguments into the generic
 * slots target, flag, text, secondary and tertiary and fixes a type code from 0 to 3. invoke
 * switches on that code and casts the slots back to the types that constructor stored. The
 * Composer is forwarded, while the changed argument is not used.
 */
package com.melnolor.cart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.glance.appwidget.protobuf.E0_2
import com.melnolor.products.productdetail.price.PriceSection
import com.melnolor.products.productdetail.price.ProductDetailShipping
import com.melnolor.products.productdetail.price.PromotionPriceState
import com.melnolor.products.productdetail.price.SupplierViewState
import com.melnolor.products.productdetail.price.WasPriceState
import com.melnolor.products.productdetail.product.ProductDetailViewModel

// Recomposition lambda shared by several composables; type selects which one is called.
@Suppress("UNCHECKED_CAST")
class CartComposableLambda private constructor(
    private val type: Int,
    private val target: Any?,
    private val flag: Boolean,
    private val text: String?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Type 0: the modifier is the target, and title, content and terms fill text, secondary and
     * tertiary for InfoRow.
     */
    constructor(
        modifier: Modifier, flag: Boolean,
        title: String, content: String,
        terms: String, changedFlags: Int
    ) : this(0, modifier, flag, title, content, terms, changedFlags)

    constructor(
        primaryText: String?, secondaryText: String?,
        tertiaryText: String?, flag: Boolean,
        onClick: () -> Unit, changedFlags: Int
    ) : this(1, onClick, flag, primaryText, secondaryText, tertiaryText, changedFlags)

    /**
     * Type 2 stores wasPriceState in secondary and promotionPriceState in tertiary, so invoke must
     * read them back from those same slots.
     */
    constructor(
        onIconClick: (Any?) -> Unit, wasPriceState: WasPriceState,
        flag: Boolean, text: String?,
        promotionPriceState: PromotionPriceState, changedFlags: Int
    ) : this(2, onIconClick, flag, text, wasPriceState, promotionPriceState, changedFlags)

    /**
     * Type 3 puts the supplier state in tertiary and secondText in secondary, the reverse of their
     * parameter order.
     */
    constructor(
        viewModel: ProductDetailViewModel, flag: Boolean,
        supplierViewState: SupplierViewState, firstText: String?,
        secondText: String?, changedFlags: Int
    ) : this(3, viewModel, flag, firstText, secondText, supplierViewState, changedFlags)

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The constructor that takes the type is private and the public ones set only 0 to 3, so
        // the else branch handles type 3 alone.
        when(type) {
            0 -> CartComposables2.InfoRow(target as Modifier, flag, text as String, secondary as String, tertiary as String, composer, updateChangedFlags(changedFlags or 1))
            1 -> E0_2.g(text, secondary as String?, tertiary as String?, flag, target as () -> Unit, composer, updateChangedFlags(changedFlags or 1))
            2 -> PriceSection(target as (Any?) -> Unit, secondary as WasPriceState, flag, text, tertiary as PromotionPriceState, composer, updateChangedFlags(changedFlags or 1))
            else -> ProductDetailShipping(target as ProductDetailViewModel, flag, tertiary as SupplierViewState, text, secondary as String?, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
