package com.melnolor.products.productdetail.buybox

/**
 * Buy box slot for a product without a title or image: there is nothing to show.
 */
object BuyBoxNone : BuyBoxSlot
