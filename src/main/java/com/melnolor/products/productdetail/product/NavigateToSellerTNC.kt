/*
 * A ProductDetailAction that carries only a url string.
 */
package com.melnolor.products.productdetail.product

data class NavigateToSellerTNC(val url: String) : ProductDetailAction
