/*
 * Brands entry of the home modules: required id and url, optional title.
 */
package com.norvotec.model.home

import app.adapters.HomeModuleItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandsModuleItem(
    override val id: String,
    val title: String?,
    val url: String
) : HomeModuleItem
