/*
 * Deep-link destination carrying a password target, optional multi-valued query parameters and a
 * required verification string.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AffiliateOTPLogin(
    @Json(name = "password_target") val passwordTarget: PasswordTarget,
    @Json(name = "query_params") val queryParams: Map<String, List<String>>?,
    val verification: String
) : DeepLinkDestination
