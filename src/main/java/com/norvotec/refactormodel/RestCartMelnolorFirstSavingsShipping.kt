package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

/**
 * Membership savings breakdown for shipping, by shipping option.
 *
 * @property standard Amount saved on standard shipping.
 * @property express Amount saved on express shipping.
 * @property premium Amount saved on premium shipping.
 */
@JsonClass(generateAdapter = true)
data class RestCartMelnolorFirstSavingsShipping(
    val standard: Double? = null,
    val express: Double? = null,
    val premium: Double? = null
)
