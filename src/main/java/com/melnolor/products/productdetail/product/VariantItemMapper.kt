package com.melnolor.products.productdetail.product

import com.norvotec.refactormodel.RefactorVariant
import com.norvotec.refactormodel.RefactorVariantItem
import app.format.PriceFormatter

/**
 * Maps a [RefactorVariantItem] to a [HorizontalVariantItemState], or null when the item has
 * no id or a blank facet value. The facet image is kept only for image variants whose
 * applicable stores, if given, include [storeCode].
 */
internal class VariantItemMapper(
    private val selectedVariantId: Int,
    private val priceVisible: Boolean,
    private val personalised: Boolean,
    private val variant: RefactorVariant,
    private val storeCode: String,
) : (RefactorVariantItem) -> HorizontalVariantItemState? {

    override fun invoke(item: RefactorVariantItem): HorizontalVariantItemState? {
        val id = item.id ?: return null
        // Items with a blank facet value are dropped because they would have no text to show.
        val facetValue = item.facetValue?.takeUnless { it.isBlank() } ?: return null
        // Selection is matched by id alone.
        val isSelected = id == selectedVariantId
        val grayedOut = !item.inStock
        // Order matters: a hidden, non-personalised price shows the loading line even for an
        // out-of-stock item.
        val priceLineStatus = when {
            !priceVisible && !personalised -> LoadingVariantType
            !item.inStock -> EmptyVariantType
            else -> Normal(
                PriceFormatter.formatPrice(false, item.effectivePrice),
                isK1 = item.melnolorFirstPrice != null,
            )
        }
        // The image is kept only for Image display type with a non-blank url. A null store list
        // allows every store.
        val imageItem = item.facetImage
            ?.takeIf { it.url.orEmpty().isNotBlank() && variant.displayContentType == RefactorVariant.DisplayContentType.Image }
            ?.takeIf { variant.displayTypeApplicableStores?.contains(storeCode) != false }
        return HorizontalVariantItemState(
            id = id,
            selected = isSelected,
            grayedOut = grayedOut,
            priceLineStatus = priceLineStatus,
            text = facetValue,
            image = imageItem,
        )
    }
}
