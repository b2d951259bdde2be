/*
 * Holds one message entry; only extra_tags may be missing or null, and every other key is
 * required.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestMessage(
    @Json(name = "extra_tags")
    val extraTags: String? = null,
    val level: Int,
    @Json(name = "level_name")
    val levelName: String,
    val message: String,
    val tags: String
)
