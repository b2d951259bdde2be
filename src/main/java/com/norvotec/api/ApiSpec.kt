package com.norvotec.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents an API specification containing a URL and optional HTTP parameters.
 *
 * @property url The API endpoint URL.
 * @property useJsonPostBody Flag to indicate if the POST body should be in JSON format.
 * @property httpParameters A map of HTTP parameters to be included in the request.
 */
@JsonClass(generateAdapter = true)
internal data class ApiSpec(
    val url: String,
    @Json(name = "useJSONPostBody")
    val useJsonPostBody: Boolean = false,
    val httpParameters: Map<String, String> = mapOf()
)
