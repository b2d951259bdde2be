package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One variant group of a product (for example "Size"). Every field may be absent or null; the
 * "variants" key holds the items.
 */
@JsonClass(generateAdapter = true)
data class RefactorVariant(
    val title: String? = null,
    val facet: String? = null,
    @Json(name = "display_type") val displayType: ProductVariantType? = null,
    @Json(name = "display_content_type") val displayContentType: DisplayContentType? = null,
    @Json(name = "display_type_applicable_stores") val displayTypeApplicableStores: List<String>? = null,
    @Json(name = "variants") val variantItems: List<RefactorVariantItem>? = null,
) {
    enum class DisplayContentType {
        @Json(name = "text") Text,
        @Json(name = "image") Image
    }
}
