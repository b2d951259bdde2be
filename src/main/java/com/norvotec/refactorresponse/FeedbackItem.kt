/*
 * Defines a feedback entry that Moshi reads through a generated adapter, plus a helper that scales
 * a 0–10 quality score to stars; for example, quality 7 gives 7 / 10 * 5 = 3.5.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Properties with a default may be absent from the JSON. id, complete and publish must appear.
 * quality has no default but is nullable, so an absent quality reads as null.
 */
@JsonClass(generateAdapter = true)
data class FeedbackItem(
    val id: String,
    val sku: String? = null,
    val title: String? = null,
    val image: String? = null,
    val complete: Boolean,
    val quality: Int?,
    @Json(name = "quality_summary")
    val qualitySummary: String? = null,
    @Json(name = "quality_reason")
    val qualityReason: String? = null,
    val publish: Boolean,
    @Json(name = "store_product")
    val storeProduct: String? = null
)

/** Feedback quality is scored 0-10; the rating bar shows 0-5 stars. */
fun Int.toProductRating(): Float = this / 10f * 5
