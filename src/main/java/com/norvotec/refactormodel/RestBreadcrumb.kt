package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

/**
 * One breadcrumb of a product page.
 */
@JsonClass(generateAdapter = true)
data class RestBreadcrumb(
    @JvmField val title: String? = null,
    @JvmField val url: String? = null,
)
