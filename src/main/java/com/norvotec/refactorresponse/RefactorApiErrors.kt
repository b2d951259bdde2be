/*
 * Holds the list under the JSON key __all__, which is null when the key is absent.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorApiErrors(
  @Json(name = "__all__") val errors: List<String>? = null
)
