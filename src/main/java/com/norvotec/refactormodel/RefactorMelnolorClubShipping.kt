/*
 * Holds four shipping amounts as doubles, each 0.0 when not supplied.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorMelnolorClubShipping(
    val qls: Double = 0.0,
    val express: Double = 0.0,
    val base: Double = 0.0,
    val exclusive: Double = 0.0
)
