/*
 * Data model whose four nullable texts all default to null; `menu_handle` and `icon` are renamed
 * JSON keys.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorFeature(
    val title: String? = null,
    val description: String? = null,
    @Json(name = "menu_handle") val menuHandle: String? = null,
    @Json(name = "icon") val iconUrl: String? = null,
)
