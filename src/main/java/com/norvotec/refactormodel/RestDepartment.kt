/*
 * Describes a department with four optional strings. Moshi maps display_position to
 * displayPosition and reads the rest by property name.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class RestDepartment(
	@Json(name = "display_position")
	val displayPosition: String? = null,
	val link: String? = null,
	val slug: String? = null,
	val title: String? = null
)
