/*
 * A ProductDetailAction that holds one message string.
 */
package com.melnolor.products.productdetail.product

data class ShowInformationDialog(val message: String) : ProductDetailAction
