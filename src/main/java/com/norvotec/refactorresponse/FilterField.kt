/*
 * Maps filter field names to fixed enum values, keeping unrecognised names as Unknown instead of
 * failing. The Adapter lets Moshi route both directions through fromString and value.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

sealed interface FilterField {
    val value: String

    enum class Known(override val value: String) : FilterField {
        MelnolorFirst("melnolor_first"),
        Category("category"),
        Brand("brand"),
        Price("price"),
        Dispatch("dispatch"),
        DealsFrom("deals_from"),
    }

    data class Unknown(override val value: String) : FilterField

    class Adapter {
        @FromJson
        fun fromJson(value: String): FilterField = fromString(value)

        @ToJson
        fun toJson(field: FilterField): String = field.value
    }

    companion object {
        /**
         * Case is ignored: "BRAND" gives Known.Brand and is written back as "brand", while
         * "colour" gives Unknown("colour").
         */
        fun fromString(value: String): FilterField =
            Known.values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: Unknown(value)

        fun String.toField(): FilterField = fromString(this)
    }
}
