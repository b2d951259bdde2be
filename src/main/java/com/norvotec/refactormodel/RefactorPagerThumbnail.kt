/*
 * Carries one optional product_detail string from JSON into productDetail.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorPagerThumbnail(
    @Json(name = "product_detail")
    val productDetail: String?
)
