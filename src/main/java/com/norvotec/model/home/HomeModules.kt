/*
 * Top-level container holding the ordered list of home module items.
 */
package com.norvotec.model.home

import app.adapters.HomeModuleItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeModules(
    val modules: List<HomeModuleItem>
)
