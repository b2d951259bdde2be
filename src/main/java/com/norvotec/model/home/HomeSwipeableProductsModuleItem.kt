/*
 * Swipeable products entry of the home modules: required id and an optional title.
 */
package com.norvotec.model.home

import app.adapters.HomeModuleItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeSwipeableProductsModuleItem(
    override val id: String,
    val title: String?
) : HomeModuleItem
