/*
 * Holds a breadcrumb's url and title, both nullable and null by default.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestListBreadcrumb(
  val url: String? = null,
  val title: String? = null
)
