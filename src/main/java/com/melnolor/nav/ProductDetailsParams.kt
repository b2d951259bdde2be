/*
 * Parcelable product arguments keyed by id or slug; the one-argument constructor leaves influencer
 * and source null and uses empty query parameters.
 */
package com.melnolor.nav

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDetailsParams(
    val idOrSlug: String,
    val influencer: String?,
    val source: String?,
    val params: QueryParams
) : Parcelable {

    constructor(idOrSlug: String) : this(idOrSlug, null, null, QueryParams.EMPTY)
}
