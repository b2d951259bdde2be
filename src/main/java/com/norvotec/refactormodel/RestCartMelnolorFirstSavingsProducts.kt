package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

/**
 * Membership savings breakdown for products.
 *
 * @property exclusive Amount saved on exclusive prices.
 */
@JsonClass(generateAdapter = true)
data class RestCartMelnolorFirstSavingsProducts(
    val exclusive: Double? = null
)
