package com.melnolor.products.productdetail.product

/**
 * Action that asks for the delivery postcode (the postcode row of the shipping section was tapped).
 */
object ShowLocationDialog : ProductDetailAction
