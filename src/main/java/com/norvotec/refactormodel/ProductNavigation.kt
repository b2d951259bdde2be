/*
 * Navigation entry model parsed by ProductNavigationJsonAdapter: href, title, image and order are
 * required, while navigationType and columnNavigationType default to null.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductNavigation(
    val href: String,
    val title: String,
    val image: String,
    @Json(name = "navigation_type")
    val navigationType: ProductNavigationType? = null,
    val order: Int,
    @Json(name = "column_navigation_type")
    val columnNavigationType: String? = null
)
