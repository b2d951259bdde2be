package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Two keys use snake_case names, display_text and next_question. All properties default to null.
 */
@JsonClass(generateAdapter = true)
data class ResolutionAnswer(
  val id: String? = null,
  val title: String? = null,
  @Json(name = "display_text")
  val displayText: String? = null,
  val resolution: Resolution? = null,
  @Json(name = "next_question")
  val nextQuestion: ResolutionQuestion? = null,
)
