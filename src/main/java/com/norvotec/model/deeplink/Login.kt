/*
 * Deep-link destination for login, holding an optional next URL and optional multi-valued query
 * parameters.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Login(
    @Json(name = "next") val nextUrl: String?,
    @Json(name = "query_params") val queryParams: Map<String, List<String>>?
) : DeepLinkDestination
