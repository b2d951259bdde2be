/*
 * Holds the member price and the standard price as a BuyMessage, with value equality over those
 * two fields only; the boolean passed to BuyMessage is ignored. Because BuyViewModel's viewState
 * skips equal messages, a repeated pair of prices is not delivered again.
 */
package com.melnolor.products.productdetail.buy

import android.text.SpannedString

class MelnolorFirstPriceState(
    melnolorFirstPrice: SpannedString?,
    standardPrice: String?,
) : BuyMessage(
    melnolorFirstPrice,
    standardPrice,
    true
) {
    val melnolorFirstPrice: CharSequence? = melnolorFirstPrice
    val standardPrice: CharSequence? = standardPrice

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelnolorFirstPriceState) return false

        if (melnolorFirstPrice != other.melnolorFirstPrice) return false
        if (standardPrice != other.standardPrice) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so two nulls hash to 0 and otherwise the hash is 31 times the
        // first hash plus the second.
        var result = melnolorFirstPrice?.hashCode() ?: 0
        result = 31 * result + (standardPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MelnolorFirstPrice(melnolorFirstPrice=$melnolorFirstPrice, standardPrice=$standardPrice)"
    }
}
