package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 评分信息
 */
@JsonClass(generateAdapter = true)
data class RestCustomerRatings(
    @Json(name = "average_rating") val averageRating: Float? = null,
    @Json(name = "num_ratings") val numRatings: Int? = null
)
