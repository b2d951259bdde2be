/*
 * Deep-link destination naming a deals slug and a store code, both required.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DealsDestination(
    val slug: String,
    @Json(name = "store_code") val storeCode: String
) : DeepLinkDestination
