/*
 * Holds one review entry; the @Json annotations map its snake_case JSON keys onto camelCase
 * properties.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id, complete, reviewSource and publish have no defaults, so the JSON must supply them; every
 * other property falls back to null or an empty list when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class FeedbackReviewItem(
    val id: String,
    val sku: String? = null,
    val title: String? = null,
    val image: String? = null,
    val complete: Boolean,
    @Json(name = "review_source")
    val reviewSource: String,
    val quality: Int? = null,
    @Json(name = "quality_summary")
    val qualitySummary: String? = null,
    @Json(name = "quality_reason")
    val qualityReason: String? = null,
    val publish: Boolean,
    @Json(name = "legal_disclaimer")
    val legalDisclaimer: Int? = null,
    @Json(name = "help_mark_count")
    val helpMarkCount: Int? = null,
    @Json(name = "store_product")
    val storeProduct: String? = null,
    @Json(name = "help_mark_users")
    val helpMarkUsers: List<String> = emptyList()
)
