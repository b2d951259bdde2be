/*
 * Describes a menu entry whose strings default to empty and whose highlighted flag defaults to
 * false.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestMenuItem(
  val url: String = "",
  val title: String = "",
  @Json(name = "short_title")
  val shortTitle: String = "",
  val icon: String = "",
  val highlighted: Boolean = false
)
