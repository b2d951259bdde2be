/*
 * Carries an optional title and description, both defaulting to null when the JSON omits them.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelnolorGuarantee(
    @Json(name = "title")
	val title: String? = null,
    @Json(name = "description")
	val description: String? = null,
)
