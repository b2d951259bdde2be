/*
 * Holds deal listing metadata: the raw display type string and a page size that defaults to 0.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorDealsMeta(
    @Json(name = "display_type") val displayTypeApiString: String?,
    @Json(name = "per_page"
    ) @NullToZeroInt val perPage: Int = 0
) {
    enum class DisplayType { Cheap, Best, None }

    /**
     * Exact, case-sensitive match, so null or any other string, such as "cheap", gives None.
     */
    fun getDisplayType(): DisplayType {
        return when (displayTypeApiString) {
            "CHEAP" -> DisplayType.Cheap
            "BEST" -> DisplayType.Best
            else -> DisplayType.None
        }
    }
}
