/*
 * Describes the leading offer in the buy box: its identifiers, plus the price, membership-benefit
 * and shipping states built for it by the view model's mapper.
 */
package com.melnolor.products.productdetail.buybox

import com.melnolor.products.productdetail.price.MelnolorFirstBenefitsState
import com.melnolor.products.productdetail.price.ProductDetailPriceState
import com.melnolor.products.productdetail.price.ShippingState

data class BuyBoxWinnerProductState(
    val productSlug: String?,
    val productBrand: String?,
    val productId: Int?,
    val productDetailPriceState: ProductDetailPriceState,
    val k1BenefitState: MelnolorFirstBenefitsState,
    val shippingState: ShippingState
)
