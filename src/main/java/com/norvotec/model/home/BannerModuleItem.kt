/*
 * Banner entry of the home modules: required id and slug, optional title, auto-scroll off unless
 * given.
 */
package com.norvotec.model.home

import app.adapters.HomeModuleItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerModuleItem(
    override val id: String,
    val slug: String,
    val title: String?,
    val isAutoScrolling: Boolean = false
) : HomeModuleItem
