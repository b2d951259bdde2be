package com.norvotec.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Palette key from the API. JSON values are matched against [apiKey] ignoring case
 * after trimming. Unknown values fall back to [BrandRed].
 */
enum class PromoPillColor(val apiKey: String) {
    BrandRed("melnolor-red"),
    Black("melnolor-charcoal"),
    Yellow("melnolor-yellow"),
    ShippingGreen("melnolor-green"),
    Purple("melnolor-purple"),
    Blue("melnolor-blue");

    object PromoPillColorAdapter {
        @FromJson
        fun fromJson(json: String): PromoPillColor {
            val key = json.trim()
            // Matching is exact after trimming and ignoring case, so " Melnolor-Blue " gives Blue.
            // Any other value, even a partial match, gives BrandRed.
            return entries.find { it.apiKey.equals(key, ignoreCase = true) } ?: BrandRed
        }

        /** Writes the [apiKey]. */
        @ToJson
        fun toJson(color: PromoPillColor): String = color.apiKey
    }
}
