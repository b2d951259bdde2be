/*
 * Deep-link destination pairing a required PasswordTarget with optional query parameters, read
 * from the keys password_target and query_params.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTPLogin(
    @Json(name = "password_target") val passwordTarget: PasswordTarget,
    @Json(name = "query_params") val queryParams: Map<String, List<String?>?>?,
) : DeepLinkDestination
