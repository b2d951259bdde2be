package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

/**
 * Membership savings breakdown.
 *
 * @property total Total amount saved.
 * @property shipping Shipping savings broken down by shipping option.
 * @property products Product savings.
 */
@JsonClass(generateAdapter = true)
data class RestCartMelnolorFirstSavings(
    val total: Double? = null,
    val shipping: RestCartMelnolorFirstSavingsShipping? = null,
    val products: RestCartMelnolorFirstSavingsProducts? = null
)
