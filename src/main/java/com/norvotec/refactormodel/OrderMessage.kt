/*
 * Holds a single required message string, converted to and from JSON through Moshi.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderMessage(
    val message: String
)
