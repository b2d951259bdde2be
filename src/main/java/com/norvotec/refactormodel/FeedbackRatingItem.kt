package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// For Adadpter
@JsonClass(generateAdapter = true)
data class FeedbackRatingItem(
  val id: String,
  val quality: Int,
  @Json(name = "review_source") val reviewSource: String)
