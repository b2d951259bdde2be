/*
 * Holds an API error body with four optional fields, each read through the ErrorString qualifier.
 */
package com.melnolor.common.errors

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @ErrorString val error: String? = null,
    @ErrorString val errors: String? = null,
    @ErrorString val message: String? = null,
    @ErrorString val detail: String? = null,
)
