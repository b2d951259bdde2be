package com.melnolor.products.productdetail.product

/**
 * Action that opens the Melnolor First join screen from the product page.
 */
object JoinKfEvent : ProductDetailAction
