package com.norvotec.refactormodel

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * visual is non-null with no default, unlike the other properties.
 */
@JsonClass(generateAdapter = true)
data class RefactorFacet(
    val value: String? = null,
    val name: String? = null,
    val unit: String? = null,
    val visual: FacetVisual,
) {
    /**
     * How the facet is shown.
     *
     * A missing, blank or unknown JSON value reads as [INVISIBLE], which is written back as an empty string.
     */
    enum class FacetVisual {
        VISIBLE,
        INVISIBLE;

        /**
         * Moshi calls these methods through their annotations once this object is added to a Moshi
         * builder.
         */
        @Suppress("unused")
        object FacetVisualAdapter {
            @FromJson
            fun fromJson(visual: String?): FacetVisual {
                return if (visual.isNullOrBlank()) {
                    INVISIBLE
                } else {
                    // We want to parse this string into a [FacetVisual] format that we expect
                    try {
                        // uppercase() is locale-independent, so "visible" and "Visible" both match
                        // VISIBLE on any device.
                        valueOf(visual.uppercase())
                    } catch (_: IllegalArgumentException) {
                        INVISIBLE // Fall back to INVISIBLE if the json doesn't match any value
                    }
                }
            }

            @ToJson
            fun toJson(visual: FacetVisual): String {
                // VISIBLE is written as "visible", which fromJson reads back through uppercase().
                return if (visual == INVISIBLE) "" else visual.name.lowercase()
            }
        }
    }
}
