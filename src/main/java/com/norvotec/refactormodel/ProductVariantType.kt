/*
 * Variant display styles that Moshi reads from the JSON name set on each constant.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json

enum class ProductVariantType {
    @Json(name = "dropdown") DROPDOWN,
    @Json(name = "horizontal_filter") HORIZONTAL
}
