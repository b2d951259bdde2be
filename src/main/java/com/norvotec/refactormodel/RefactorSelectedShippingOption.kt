/*
 * Holds a chosen shipping option as three nullable strings, each defaulting to null.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RefactorSelectedShippingOption(
  public val option: String? = null,
  public val prefix: String? = null,
  public val title: String? = null,
)
