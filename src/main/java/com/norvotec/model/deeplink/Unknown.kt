/*
 * Fallback destination holding a required name and optional arbitrary parameters.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Unknown(
    val destination: String,
    val parameters: Map<String, Any>?
): DeepLinkDestination
