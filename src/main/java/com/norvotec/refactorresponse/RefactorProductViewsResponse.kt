/*
 * Holds a view count read from JSON key views, defaulting to 0 when absent.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RefactorProductViewsResponse(
    @param:Json(name = "views") val numberOfViews: Int = 0,
)
