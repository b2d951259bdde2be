/*
 * Holds one department filter; its JSON data key fills categories, and each property's default
 * applies when its key is absent.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorDepartmentFilter(
    @NullToFalseBoolean val active: Boolean = false,
    val title: String? = null,
    val field: String? = null,
    val widget: String? = null,
    @Json(name = "data") val categories: List<RefactorDepartmentFilterCategory>? = null
)
