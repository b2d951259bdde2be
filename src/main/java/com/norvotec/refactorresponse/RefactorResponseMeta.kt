/*
 * Holds counts, the has_next and has_prev flags, limit, offset, page and an optional params map of
 * QueryParameterValue. Every parameter has a default, so absent keys become 0, false or null, and
 * the Int fields carry NullToZeroInt.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.norvotec.model.QueryParameterValue

@JsonClass(generateAdapter = true)
data class RefactorResponseMeta(
    @NullToZeroInt val count: Int = 0,
    @param:NullToFalseBoolean @param:Json(name = "has_next") val hasNext: Boolean = false,
    @param:NullToFalseBoolean @param:Json(name = "has_prev") val hasPrevious: Boolean = false,
    @NullToZeroInt val limit: Int = 0,
    @NullToZeroInt val offset: Int = 0,
    @NullToZeroInt val page: Int = 0,
    val params: Map<String, @JvmWildcard QueryParameterValue>? = null,
)
