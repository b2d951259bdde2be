package com.norvotec.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Display icon for [PromoPillData.palette].
 *
 * A JSON value is trimmed and first matched against each [apiKey] ignoring case.
 * Failing that, the first icon whose [apiKey] occurs in the value (ignoring case)
 * is used, e.g. a CDN URL or asset file name.
 *
 * If nothing matches, [Lightning] is used as a safe default.
 */
enum class PromoPillIcon(
    val apiKey: String,
) {
    Sun("sun"),
    Percentage("percentage"),
    Lightning("lightning"),
    Dollar("dollar"),
    LowStock("arrow-down-left"),
    Heart("heart"),

    FreeShipping("delivery"),
    Star("star"),
    Presale("timer"),
    ExclusiveOffer("exclusive-offer");

    object PromoPillIconJsonAdapter {
        @FromJson
        fun fromJson(json: String): PromoPillIcon {
            val key = json.trim()
            entries.firstOrNull { it.apiKey.equals(key, ignoreCase = true) }?.let { return it }
            // Declaration order decides the substring fallback: "sun-star.png" has no exact match,
            // contains both "sun" and "star", and yields Sun.
            return entries.firstOrNull { key.contains(it.apiKey, ignoreCase = true) } ?: Lightning
        }

        @ToJson
        fun toJson(icon: PromoPillIcon): String = icon.apiKey
    }
}
