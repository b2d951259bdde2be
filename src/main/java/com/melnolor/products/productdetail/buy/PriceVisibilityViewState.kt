/*
 * Price display states that share showPrice plus primary and secondary price fields, and each
 * subclass maps its own prices onto them.
 */
package com.melnolor.products.productdetail.buy

sealed class PriceVisibilityViewState(val showPrice: Boolean, val primaryPrice: CharSequence?, val secondaryPrice: CharSequence?) {

    object PriceIsVisible : PriceVisibilityViewState(false, "", "")

    data class StandardPrice(val standardPrice: CharSequence?, val wasPrice: CharSequence?) :
        PriceVisibilityViewState(true, standardPrice, wasPrice)

    /**
     * Here the MelnolorFirst price is primary and the standard price becomes secondary, while
     * StandardPrice puts the was price second.
     */
    data class MelnolorFirstPrice(val melnolorFirstPrice: CharSequence?, val standardPrice: CharSequence?) :
        PriceVisibilityViewState(true, melnolorFirstPrice, standardPrice)
}
