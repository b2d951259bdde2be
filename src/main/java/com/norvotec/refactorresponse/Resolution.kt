/*
 * Nullable resolution fields, all defaulting to null, so a JSON object may omit any of them.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resolution(
  val id: Int? = null,
  val title: String? = null,
  val headerTitle: String? = null,
  val actions: List<ResolutionAction>? = null,
  val slug: String? = null,
)
