/*
 * Menu entry of the home modules: required id, url and height, optional title.
 */
package com.norvotec.model.home

import app.adapters.HomeModuleItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuModuleItem(
    override val id: String,
    val title: String?,
    val url: String,
    val height: Float
) : HomeModuleItem
