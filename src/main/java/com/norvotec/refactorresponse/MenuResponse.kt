/*
 * Holds the menu items read from the JSON key "pills", which is required.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RestMenuItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuResponse(
        @Json(name = "pills") val menu: List<RestMenuItem>
)
