/*
 * Title, slug and type default to null, but both nullable form flags have no default and must be
 * passed.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResolutionAction(
  val title: String? = null,
  val slug: String? = null,
  val type: String? = null,
  @Json(name = "show_text_form")
  val showTextForm: Boolean?,
  val show_address_form: Boolean?,
)
