/*
 * Holds one product decoded from a JSON payload. Every constructor parameter has a default, so any
 * subset of fields can be supplied. Three computed properties are derived from stored ones: a
 * sold-out flag from the stock text, the image description from the title, and the last path
 * segment of the url.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroLong as ZeroLongAnnotation
import com.norvotec.api.adapter.NullToFalseBoolean as NullToFalse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import image.DescribedImage
import com.norvotec.api.adapter.NullToZeroDouble as ZeroDoubleAnnotation
import java.util.Locale

/**
 * Price, timestamp and flag properties are non-nullable and default to 0.0, 0L or false, while the
 * rest default to null; the class and its properties are open, so a subclass may override what the
 * decoder stores.
 */
@JsonClass(generateAdapter = true)
open class RefactorLightProduct(
    @Json(name = "average_rating") open val averageRating: Float? = null,
    @Json(name = "saving_text") open val saveText: String? = null,
    @Json(name = "id") open val id: Int? = null,
    open val department: String? = null,
    @Json(name = "your_price") @ZeroDoubleAnnotation open val customersPrice: Double = 0.0,
    @Json(name = "category_url") open val categoryUrl: String? = null,
    @Json(name = "department_url") open val departmentUrl: String? = null,
    open val title: String? = null,
    open val brand: String? = null,
    open val url: String? = null,
    @Json(name = "image") override val imageUrl: String? = null,
    @Json(name = "num_ratings") open val numRatings: Int? = null,
    @Json(name = "sku") open val prodSku: String? = null,
    @Json(name = "was_price_text") open val wasPriceText: String? = null,
    @Json(name = "was_price") open val wasPrice: Double? = null,
    @Json(name = "saving") open val savePrice: Double? = null,
    @Json(name = "future_price") open val futurePrice: Double? = null,
    @Json(name = "future_melnolor_first_price") open val futureMelnolorFirstPrice: Double? = null,
    @Json(name = "future_price_date") @ZeroLongAnnotation open val futurePriceTimestamp: Long = 0L,
    @Json(name = "free_shipping") @NullToFalse open val freeShipping: Boolean = false,
    @Json(name = "in_stock") @NullToFalse open val inStock: Boolean = false,
    open val type: String? = null,
    @Json(name = "full_image") open val fullImageUrl: String? = null,
    @Json(name = "tile_size") open val tileSize: String? = null,
    @Json(name = "was_price_display_type") open val wasPriceDisplayType: String? = null,
    @Json(name = "was_price_text_after") open val wasPriceTextAfter: String? = null,
    @Json(name = "stock") open val stockStatus: String? = null,
    @Json(name = "fast_dispatch") @NullToFalse open val fastDispatch: Boolean = false,
    @Json(name = "melnolor_club_eligible") @NullToFalse open val isMelnolorFirstEligible: Boolean = false,
    @Json(name = "melnolor_first_price") open val melnolorFirstPrice: Double? = null,
    @Json(name = "is_physical") @NullToFalse open val isPhysical: Boolean = false,
    @Json(name = "is_marketplace") @NullToFalse open val isMarketplace: Boolean = false,
    @Json(name = "is_sponsored") @NullToFalse open val isSponsored: Boolean = false
): DescribedImage {
    // Upper-casing the stock text makes the comparison ignore case, so "Sold out" gives true; a
    // null stock text gives false.
    val isSoldOut: Boolean
        get() = "SOLD OUT" == stockStatus?.uppercase(Locale.getDefault())

    // Final, so subclasses cannot change it even though title itself may be overridden.
    final override val contentDescription: String?
        get() = title

    // Last path segment of the product url.
    val urlSlug: String?
        get() {
            val parts = url?.split("/")?.toTypedArray()
            // For "a/b/c" the split gives [a, b, c] and "c" is returned; a url with no slash is
            // returned whole, one ending in a slash returns the empty piece after it, and a null
            // url returns null.
            return parts?.get(parts.size - 1)
        }
}
