/*
 * Inputs to the product detail view model; every field except productIdSlug may be null.
 */
package com.melnolor.products.productdetail.product

data class ProductDetailViewModelInjectionArgs(
    val productIdSlug: String,
    val clickId: String?,
    val influencer: String?,
    val source: String?,
)
