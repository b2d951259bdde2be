/*
 * Holds the melnolor_first cart object as an immutable data class whose properties all default to
 * false or null, so any missing JSON key can fall back to a default.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RestCartMelnolorFirst(

    @param:NullToFalseBoolean val active: Boolean = false,

    @param:Json(name = "in_cart")
    val inCart: String? = null,

    @param:Json(name = "offer_title")
    val offerTitle: String? = null,

    @param:Json(name = "offer_subtitle")
    val offerSubtitle: String? = null,

    val savings: RestCartMelnolorFirstSavings? = null,
)
