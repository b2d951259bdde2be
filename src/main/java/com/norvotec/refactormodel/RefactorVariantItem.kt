package com.norvotec.refactormodel

import android.os.Parcelable
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One choice of a RefactorVariant; "pk" is the product id the choice leads to.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RefactorVariantItem(
    @Json(name = "facet_value") val facetValue: String? = null,
    @Json(name = "facet_image") val facetImage: VariantImageItem? = null,
    val order: Int? = null,
    @NullToFalseBoolean @Json(name = "in_stock") val inStock: Boolean = false,
    @Json(name = "pk") val id: Int? = null,
    @Json(name = "melnolor_first_price") val melnolorFirstPrice: Double? = null,
    @Json(name = "your_price") val yourPrice: Double? = null,
) : Parcelable {
    val sortOrder: Int? get() = order

    // The Melnolor First price when there is one, else the customer price.
    val effectivePrice: Double get() = melnolorFirstPrice ?: yourPrice ?: 0.0
}
