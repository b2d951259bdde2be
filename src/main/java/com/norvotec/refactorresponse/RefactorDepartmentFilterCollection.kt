/*
 * Groups department filters under a count and a title; the JSON data key fills filters, and each
 * default (0, null or false) covers an absent key.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorDepartmentFilterCollection(
    @NullToZeroInt val count: Int = 0,
    val title: String? = null,
    val field: String? = null,
    @NullToFalseBoolean val active: Boolean = false,
    @Json(name = "data") val filters: List<RefactorDepartmentFilter>? = null
)
