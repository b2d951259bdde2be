/*
 * Groups the price, benefits and shipping states for a product that does not win the buy box;
 * CartActionRunner reads only its productId.
 */
package com.melnolor.products.productdetail.buybox

import com.melnolor.products.productdetail.price.MelnolorFirstBenefitsState
import com.melnolor.products.productdetail.price.ProductDetailPriceState
import com.melnolor.products.productdetail.price.ShippingState

data class BuyBoxLoserProductState(
    val productId: Int?,
    val productDetailPriceState: ProductDetailPriceState,
    val k1BenefitState: MelnolorFirstBenefitsState,
    val shippingState: ShippingState
)
