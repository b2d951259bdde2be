package com.melnolor.products.productdetail.price

/**
 * Shorter names the buy box and the composable lambdas use for the product detail states.
 */
typealias ShippingState = ProductDetailMelnolorFirstShippingViewState

typealias MelnolorFirstBenefitsState = ProductDetailMelnolorFirstBenefitsState
