package com.melnolor.products.productdetail

/**
 * The upsells view's product click listener. It only carries the product page, which navigates
 * to a tapped recommendation and tracks the click (see UpsellRecommendationClickAction).
 */
class ProductDetailUpsellClickListener(val fragment: ProductDetailFragment) : ProductDetailEvents
