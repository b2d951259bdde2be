/*
 * Describes a finance option with four optional strings. Moshi maps logo_url and flat_page_url to
 * the camel-case properties and title to title.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class RestFinanceOption(
	val id: String? = null,
	@Json(name = "logo_url")
	val logoUrl: String? = null,
	@Json(name = "flat_page_url")
	val flatPageUrl: String? = null,
	@Json(name = "title")
	val title: String? = null
)
