/*
 * Model of a shipping choice; all three properties are nullable and default to null.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestShippingOption(
    val option: String? = null,
    val title: String? = null,
    val description: String? = null
)
