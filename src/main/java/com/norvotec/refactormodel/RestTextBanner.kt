/*
 * Model of a text banner read from JSON, with "href" mapped to url and "short_title" mapped to
 * shortTitle. buildTrackingParams pairs the title and slug with a location id, for example
 * "text_3" for position 3.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RestTextBanner(
    @Json(name = "href") val url: String?,

    @Json(name = "short_title") val shortTitle: String?,

    val title: String?,

    val slug: String?
) {
    // Tracking parameters for this banner at the given position
    fun buildTrackingParams(position: Int): List<Pair<String, String?>> = listOf(
        "creative_name" to title,
        "creative_slot" to slug,
        "location_id" to "text_${position}"
    )
}
