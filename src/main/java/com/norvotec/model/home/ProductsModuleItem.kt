/*
 * Home module item holding a required id and slug plus an optional title.
 */
package com.norvotec.model.home

import app.adapters.HomeModuleItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsModuleItem(
    override val id: String,
    val title: String?,
    val slug: String,
) : HomeModuleItem
