/*
 * Holds what one variant item in a horizontal row shows: its id, whether it is selected or grayed
 * out, its price line, its label and an optional image.
 */
package com.melnolor.products.productdetail.product

import com.norvotec.refactormodel.VariantImageItem

data class HorizontalVariantItemState(
    val id: Int,
    val selected: Boolean,
    val grayedOut: Boolean,
    val priceLineStatus: ProductDetailEvent,
    val text: String,
    val image: VariantImageItem?
)
