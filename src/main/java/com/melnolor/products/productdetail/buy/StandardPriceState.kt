/*
 * Holds the current price and the former price as a BuyMessage, comparing and hashing by those two
 * fields alone, so viewState's distinct filter drops a repeat of the same prices.
 */
package com.melnolor.products.productdetail.buy

import android.text.SpannedString
import androidx.compose.ui.text.AnnotatedString

class StandardPriceState(
    standardPrice: SpannedString?,
    wasPrice: AnnotatedString?,
) : BuyMessage(
    standardPrice,
    wasPrice,
    true
) {
    val standardPrice: CharSequence? = standardPrice
    val wasPrice: CharSequence? = wasPrice

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandardPriceState) return false

        if (standardPrice != other.standardPrice) return false
        if (wasPrice != other.wasPrice) return false

        return true
    }

    override fun hashCode(): Int {
        // Follows the same formula as MelnolorFirstPriceState: 31 times the first hash plus the
        // second, with null as 0.
        var result = standardPrice?.hashCode() ?: 0
        result = 31 * result + (wasPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StandardPrice(standardPrice=$standardPrice, wasPrice=$wasPrice)"
    }
}
