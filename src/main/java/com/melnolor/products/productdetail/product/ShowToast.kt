package com.melnolor.products.productdetail.product

/**
 * Action that shows the generic "something went wrong" toast on the product page.
 */
object ShowToast : ProductDetailAction
