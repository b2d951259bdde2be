package com.norvotec.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Promotional pill: optional label text and optional palette.
 */
@JsonClass(generateAdapter = true)
data class PromoPillData(
    val text: String? = null,
    /** Optional icon and palette colour. */
    val palette: PromoPillPalette? = null,
) {
    /**
     * Unlike the outer fields, icon and color have no defaults, so a palette object lacking either
     * fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class PromoPillPalette(
        val icon: PromoPillIcon,
        /** JSON: palette_name. */
        @Json(name = "palette_name")
        val color: PromoPillColor,
    )
}
