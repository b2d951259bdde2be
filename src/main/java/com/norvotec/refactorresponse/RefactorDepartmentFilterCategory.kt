/*
 * Holds one category of a department filter; the value key fills slug, has_results fills
 * hasResults, and defaults apply to absent keys.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorDepartmentFilterCategory(
    val title: String? = null,
    @Json(name = "value") val slug: String? = null,
    @NullToFalseBoolean val active: Boolean = false,
    @Json(name = "has_results") @NullToFalseBoolean val hasResults: Boolean = false
)
