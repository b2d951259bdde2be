/*
 * Holds product display data read by RefactorProductDisplayJsonAdapter. Every property is nullable
 * with no default, so a missing key yields null, and textBanners maps to the links key.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.ProductNavigation
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactormodel.RestTextBanner
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorProductDisplay(
    val banners: List<RestBanner>?,
    @Json(name = "links") val textBanners: List<RestTextBanner>?,
    val navigations: List<ProductNavigation>?,
    @Json(name = "attribute_title") val attributeTitle: String?,
    val extra: Map<String, Any>?
)
