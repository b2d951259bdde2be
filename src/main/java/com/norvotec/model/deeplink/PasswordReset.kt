/*
 * Deep link destination carrying a required password target and optional query parameters, with
 * each parameter name mapping to a list of values.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordReset(
    @Json(name = "password_target")
    val passwordTarget: PasswordTarget,
    @Json(name = "query_params")
    val queryParams: Map<String, List<String>>?
): DeepLinkDestination
