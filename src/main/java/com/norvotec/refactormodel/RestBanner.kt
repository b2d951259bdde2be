/*
 * Describes a banner parsed from JSON with every field optional. It derives analytics key-value
 * pairs from its fields for a given position. It also supplies a content description from its text
 * fields.
 */
package com.norvotec.refactormodel

import api.adapter.ProductSummary
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import image.DescribedImage as ContentDescriptionProvider

@JsonClass(generateAdapter = true)
data class RestBanner(
    val headline: String? = null,
    val byline: String? = null,
    @Json(name = "url")
    val url: String? = null,
    val text: String? = null,
    @Json(name = "image")
    override val imageUrl: String? = null,
    val subtext: String? = null,
    val type: String? = null,
    val slug: String? = null,
    @Json(name = "tile_size")
    val tileSize: String? = null,
) : ProductSummary,
    ContentDescriptionProvider {

    /**
     * location_id joins tileSize and position; tile_size "large" at position 2 gives large_2, and
     * a null tileSize yields null_2, so this pair is never null.
     */
    fun trackingParams(position: Int) =
        listOf(
            "creative_name" to headline,
            "creative_slot" to slug,
            "location_id" to "${tileSize}_$position",
        )

    /**
     * The tracking params of this banner at [position] for promotion events, without null values.
     */
    fun analyticsData(position: Int): List<Pair<String, Any>> =
        trackingParams(position).mapNotNull { (key, value) -> value?.let { key to it } }

    /**
     * Falls back to byline when headline is null, and is null when both are.
     */
    override val contentDescription: String? get() = this.headline ?: this.byline
}
