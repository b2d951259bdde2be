/*
 * Wishlist add request wrapping a non-null product id, sent under the JSON key storeproduct_id.
 */
package com.norvotec.refactorrequest

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RefactorAddToWishlistRequest(
    @Json(name = "storeproduct_id") val productId: String
) : Parcelable
