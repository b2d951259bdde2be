/*
 * Holds an optional postcode that is null when the JSON leaves it out.
 */
package com.norvotec.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MiniCart(
  val postcode: String? = null,
)
