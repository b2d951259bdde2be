/*
 * Home module item with a required id and optional title and type strings.
 */
package com.norvotec.model.home

import app.adapters.HomeModuleItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnknownModuleItem(
    override val id: String,
    val title: String?,
    val type: String?,
) : HomeModuleItem
