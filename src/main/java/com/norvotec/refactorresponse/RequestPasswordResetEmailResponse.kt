/*
 * Password reset email result: success flag defaulting to false, optional error text.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestPasswordResetEmailResponse(
    val success: Boolean = false,
    val errors: String? = null
)
