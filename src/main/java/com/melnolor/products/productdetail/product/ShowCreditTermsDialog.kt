/*
 * A ProductDetailAction that holds a title and a terms text.
 */
package com.melnolor.products.productdetail.product

data class ShowCreditTermsDialog(val title: String, val terms: String) : ProductDetailAction
