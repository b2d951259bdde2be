package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

// For Adadpter
@JsonClass(generateAdapter = true)
data class FeedbackRatingRequest(val items: List<FeedbackRatingItem>)
