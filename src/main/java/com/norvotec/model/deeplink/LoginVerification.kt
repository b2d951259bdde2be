/*
 * Deep-link destination carrying required target and verification strings plus optional query
 * parameters from the JSON key query_params.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginVerification(
    val target: String,
    val verification: String,
    @Json(name = "query_params") val queryParams: Map<String, List<String?>?>?,
) : DeepLinkDestination
